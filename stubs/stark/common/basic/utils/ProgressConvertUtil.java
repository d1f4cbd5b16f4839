// Stand-in for the stark basic library's ProgressConvertUtil (not served by any registry): maps a
// slider position linearly onto a value range.
package stark.common.basic.utils;

public class ProgressConvertUtil {

    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
