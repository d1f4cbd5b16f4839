package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Holder for one style list entry: a drawable id, a name and a selection flag the list toggles.
 */
@Keep
public class MyStyleBean {

    private int img;
    private String name;
    private boolean isSelected;

    /**
     * Starts unselected; unlike MyStickerBean, the flag can only be changed through setSelected.
     */
    public MyStyleBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
