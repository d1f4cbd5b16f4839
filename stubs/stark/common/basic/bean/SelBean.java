// Stand-in for the stark basic library's SelBean (not served by any registry): a bean with a
// selection mark.
package stark.common.basic.bean;

public class SelBean {

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
