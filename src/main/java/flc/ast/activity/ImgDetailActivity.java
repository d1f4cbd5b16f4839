/*
 * Shows one image whose location is passed through the static path field, and deletes it on
 * request. The static isLocal field chooses how deletion works. When it is false, the file at path
 * is deleted on a background thread. When it is true, the image goes through the MediaStore: on
 * Android 11 and later a system confirmation is requested and the screen closes in
 * onActivityResult once the user accepts, while on older releases the content resolver deletes at
 * once. Callers must set both fields before starting the activity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.shimei.top.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityImgDetailBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class ImgDetailActivity extends BaseAc<ActivityImgDetailBinding> {
    /**
     * Used as a Glide source, as a file path for plain deletion, as the DATA value in getUri and,
     * on older releases, as a URI string.
     */
    public static String path;
    public static boolean isLocal;

    @Override
    public int onCreate() {
        return R.layout.activity_img_detail;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(v -> goBack(v));
        mDataBinding.deleteButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(path).into(mDataBinding.imageView);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void onClickCallback(View view) {
        // Only the view with this ID starts a deletion; isLocal then picks the MediaStore route or
        // the plain file route.
        if (view.getId() == R.id.ivDetailDelete) {
            if (isLocal) {
                deletePicture();
            } else {
                delete();
            }
        }
    }

    private void delete() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Runs off the main thread; the screen reports success and closes after the
                // emitted value arrives in accept, whatever the delete call returned.
                FileUtils.delete(path);
                emitter.onNext("");
            }

            @Override
            public void accept(Object o) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.delete_suc));
                finish();
            }
        });
    }


    /**
     * Request code that links the system delete confirmation to the check in onActivityResult.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    private void deletePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> uris = new ArrayList<Uri>();
            uris.add(getUri());

            // On Android 11 and later the app builds a system confirmation request for the
            // matching media item instead of deleting it directly.
            PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(), uris);
            try {
                startIntentSenderForResult(
                        pi.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.e("TAG", "startIntentSender error:" + e.toString());
            }
        } else {
            // Here path is parsed as a URI and deleted through the content resolver, and the
            // screen closes without waiting for any result.
            getContentResolver().delete(Uri.parse(path), null, null);
            finish();
        }
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    /**
     * 获取图片uri
     */
    private Uri getUri() {
        // Looks up the media row whose DATA column equals path and reads only its _ID.
        Cursor cursor = MediaStore.Images.Media.query(this.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            cursor.close();
            // The row ID is appended to the external images URI to form the content URI that the
            // delete request needs; when no row matches, the method returns null.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only after the user has confirmed the system delete dialog; a cancel keeps the
        // screen open.
        if (requestCode == REQUEST_CODE_DELETE_IMAGE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
