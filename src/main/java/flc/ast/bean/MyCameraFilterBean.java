package flc.ast.bean;

import androidx.annotation.Keep;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * Plain holder for one camera filter choice in a list: a color string, the filter object, and
 * whether this entry is the selected one.
 */
@Keep
public class MyCameraFilterBean {

    private String color;
    private Filter filter;
    private boolean isSelect;

    public MyCameraFilterBean(String color, Filter filter, boolean isSelect) {
        this.color = color;
        this.filter = filter;
        this.isSelect = isSelect;
    }

    public String getColor() {
        return color;
    }

    public Filter getFilter() {
        return filter;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
