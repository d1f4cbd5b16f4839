// Stand-in for the stark basic library's StkPermissionHelper (not served by any registry): a builder
// handing the request on to blankj PermissionUtils; "stark.permission.ACCESS_IMAGE_VIDEO" stands for
// the image read permission of the device's SDK level.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

public class StkPermissionHelper {

    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        String[] real = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            real[i] = !ACCESS_IMAGE_VIDEO.equals(permissions[i]) ? permissions[i]
                    : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return new StkPermissionHelper(real);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Tells the callback at once when everything is granted; otherwise shows the description and
     * asks the user.
     */
    public void request() {
        PermissionUtils.permission(permissions)
                .explain((activity, denied, shouldRequest) -> {
                    ToastUtils.showLong(desc);
                    shouldRequest.start(true);
                })
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {
                        callback.onGranted();
                    } else {
                        callback.onDenied(!deniedForever.isEmpty());
                    }
                })
                .request();
    }

    public static abstract class ACallback {
        public void onGranted() {
        }

        public void onDenied(boolean never) {
        }
    }
}
