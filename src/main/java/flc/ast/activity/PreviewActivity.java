/*
 * Shows the bitmap left in the static resultImg and, on the save button, writes it to the album as
 * PNG, with a toast reporting success or failure.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shimei.top.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewBinding;

public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    // Set by the cameras before they start this screen.
    public static Bitmap resultImg;

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        // The back label acts like the system back key.
        mDataBinding.tvPreviewBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvPreviewSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.ivPreviewImg.setImageBitmap(resultImg);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvPreviewSave) {
            // save2Album returns null when saving fails, so any non-null result counts as success.
            boolean saved = ImageUtils.save2Album(resultImg, Bitmap.CompressFormat.PNG) != null;
            ToastUtils.showShort(saved ? R.string.save_success : R.string.save_fail);
        }
    }
}
