package flc.ast.bean;

import com.lanridor.drawingview.brush.drawing.ShapeBrush;

/**
 * One entry of the drawing screen's shape list: the brush it selects, its icon and its mark.
 */
public class PolygonBean {

    /**
     * Brush and icon are fixed at construction; only the selection mark changes, starting
     * unselected.
     */
    private final ShapeBrush shapeBrush;
    private final int icon;
    private boolean selected;

    public PolygonBean(ShapeBrush shapeBrush, int icon) {
        this.shapeBrush = shapeBrush;
        this.icon = icon;
    }

    public ShapeBrush getShapeBrush() {
        return shapeBrush;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
