package flc.ast.dialog;

import java.util.List;

import flc.ast.bean.FrameBean;

/**
 * Fills the colour dialogs' palettes: each call appends one swatch of the given colour string.
 */
public class FrameDataFactory {

    /**
     * Appends to the end, so call order sets swatch order. The list must be mutable.
     */
    public static void add(String color, List<FrameBean> list) {
        list.add(new FrameBean(color));
    }
}
