// Stand-in for the stark basic library's WorkPathUtil (not served by any registry): paths for the
// app's private work files.
package stark.common.basic.utils;

public class WorkPathUtil {

    /**
     * A new video file path in the app's private "/workVideo" folder; ext is its ending (null means
     * ".mp4").
     */
    public static String generateVideoFilePath(String ext) {
        return FileUtil.generateFilePath("/workVideo", ext == null ? ".mp4" : ext);
    }
}
