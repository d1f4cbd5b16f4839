package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Holder for one sticker list entry: a drawable id plus a selection flag the list toggles.
 */
@Keep
public class MyStickerBean {

    /**
     * Drawable resource id, passed straight to setImageResource; a setSelect change shows only
     * after the row rebinds.
     */
    private int img;
    private boolean isSelect;

    public MyStickerBean(int img, boolean isSelect) {
        this.img = img;
        this.isSelect = isSelect;
    }

    public int getImg() {
        return img;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
