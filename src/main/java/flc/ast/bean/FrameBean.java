package flc.ast.bean;

/**
 * A colour swatch: a colour string Color.parseColor accepts and a selection mark.
 */
public class FrameBean {
    /**
     * Not checked here; Color.parseColor throws IllegalArgumentException on a string it cannot
     * parse.
     */
    private String frameColor;
    private boolean selected;

    public FrameBean(String frameColor) {
        this.frameColor = frameColor;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
