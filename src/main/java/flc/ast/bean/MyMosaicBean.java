/*
 * Holds one selectable image entry for a list: an image string and a selection flag, both settable
 * after construction with no checks on either value.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

@Keep
public class MyMosaicBean {

    private String img;
    private boolean isSelect;

    public MyMosaicBean(String img, boolean isSelect) {
        this.img = img;
        this.isSelect = isSelect;
    }

    public String getImg() {
        return img;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
