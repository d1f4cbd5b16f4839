/*
 * Sends the picture at imgPath to the vision AI old-photo repair call when the screen opens and
 * shows the repaired bitmap. While the contrast button is held, the original picture is shown;
 * releasing it brings back the repaired one, but only after a repair result exists. Replace opens
 * SelPicActivity with a "Replace" extra. Save captures the displayed picture, writes it to the
 * album and to a generated file, then opens HomeActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.shimei.top.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityPicRepairBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.apis.ApiManager;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

/**
 * 照片修复
 */
public class PicRepairActivity extends BaseAc<ActivityPicRepairBinding> {
    /**
     * Set by the caller; read by repair and by the contrast button.
     */
    public static String imgPath;
    /**
     * Becomes true only when the repair callback delivers a bitmap, and it gates the contrast
     * button.
     */
    private boolean hasOpenSpecialEffect = false;
    /**
     * Repaired bitmap, put back on release of the contrast button.
     */
    private Bitmap mSpecialEffectBmp;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_repair;
    }

    @Override
    public void initData() {
        repair();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> onBackClick(v));
        mDataBinding.ivReplacePicture.setOnClickListener(this);
        mDataBinding.ivSavePicture.setOnClickListener(this);
        mDataBinding.ivContrast.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are consumed but ignored until a repaired bitmap exists.
                if (!hasOpenSpecialEffect) {
                    return true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Glide.with(mContext).load(imgPath).into(mDataBinding.ivPicture);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cancels a load of the original that has not finished yet.
                        Glide.with(mContext).clear(mDataBinding.ivPicture);
                        mDataBinding.ivPicture.setImageBitmap(mSpecialEffectBmp);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivReplacePicture:
                Intent intent = new Intent(this, SelPicActivity.class);
                intent.putExtra("Replace", "Replace");
                startActivity(intent);
                break;

            case R.id.ivSavePicture:
                saveImg();
                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /*照片修复*/
    private void repair() {
        showDialog(getString(R.string.loading));
        // The repair call takes a Uri, so the stored path is converted first.
        Uri imgUri = UriUtil.path2Uri(mContext, imgPath);
        ApiManager.visionAiApi().repairOldPhoto(this, imgUri, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable Bitmap bitmap) {
                dismissDialog();
                // The service message is shown on success and on failure alike.
                ToastUtils.showShort(msg);
                // A null bitmap leaves the view unchanged and keeps contrast disabled.
                if (bitmap != null) {
                    mDataBinding.ivPicture.setImageBitmap(bitmap);
                    mSpecialEffectBmp = bitmap;
                    hasOpenSpecialEffect = true;
                }
            }
        });
    }

    /*保存图片*/
    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        // The capture starts 1000 ms after the saving dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Captures the view as drawn, so the output has the view's size rather
                        // than the repaired bitmap's own resolution.
                        Bitmap finishBitmap = ImageUtils.view2Bitmap(mDataBinding.ivPicture);
                        File file = ImageUtils.save2Album(finishBitmap, Bitmap.CompressFormat.PNG);
                        // A second copy goes to a generated "/myRecord" .png path; only the album
                        // save decides success.
                        String path = FileUtil.generateFilePath("/myRecord", ".png");
                        ImageUtils.save(finishBitmap, path, Bitmap.CompressFormat.PNG);
                        emitter.onNext(file == null ? null : file.getPath());
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        // A null path means the album save returned no file.
                        if (path == null) {
                            ToastUtils.showShort(R.string.save_fail);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }
}
