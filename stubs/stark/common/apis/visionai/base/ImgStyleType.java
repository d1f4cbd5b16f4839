// Stand-in for the stark apis library's ImgStyleType (not served by any registry): the styles of the
// vision AI style conversion, in the order of PicStyleActivity's list (paper cut, oil painting).
package stark.common.apis.visionai.base;

public enum ImgStyleType {
    PAPER_CUT,
    OIL_PAINTING;

    public static ImgStyleType get(int index) {
        return values()[index];
    }
}
