// Stand-in for the stark apis library's ApiManager (not served by any registry): hands out the
// vision AI service, whose remote server can't be had (see VisionAiApi).
package stark.common.apis;

import stark.common.apis.visionai.VisionAiApi;

public class ApiManager {

    private static final VisionAiApi VISION_AI_API = new VisionAiApi();

    public static VisionAiApi visionAiApi() {
        return VISION_AI_API;
    }
}
