/*
 * Sends the picture at imgPath to the vision AI enhance service and shows the image it returns.
 * Holding the compare button swaps in the original picture for comparison. enhance runs once on
 * open, and a non-null result becomes mSpecialEffectBmp and unlocks the comparison. Saving
 * captures the image view, so it saves whichever picture that view is showing at that moment.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.shimei.top.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityPicEnhanceBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.apis.ApiManager;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PicEnhanceActivity extends BaseAc<ActivityPicEnhanceBinding> {

    public static String imgPath;

    /**
     * Enhanced image, kept so the view can be restored after a comparison.
     */
    private Bitmap mSpecialEffectBmp;
    /**
     * Stays false until an enhanced bitmap arrives; until then, touches on the compare button are
     * consumed with no effect.
     */
    private boolean hasOpenSpecialEffect = false;

    private void enhance() {
        showDialog(getString(R.string.loading));
        ApiManager.visionAiApi().enhancePhoto(this, UriUtil.path2Uri(mContext, imgPath), new ResultCallback<Bitmap>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Bitmap enhanceBmp) {
                dismissDialog();
                // The service's message is shown whether or not the call succeeded; the view
                // changes only when a bitmap came back.
                ToastUtils.showShort(msg);
                if (enhanceBmp != null) {
                    mDataBinding.ivPicEnhanceImg.setImageBitmap(enhanceBmp);
                    mSpecialEffectBmp = enhanceBmp;
                    hasOpenSpecialEffect = true;
                }
            }
        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        if (path == null) {
                            ToastUtils.showShort(R.string.save_fail);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The PNG goes both to the album and to a new file under /myRecord. Only
                        // the album result decides whether success or failure is reported.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.ivPicEnhanceImg);
                        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        final String myRecordPath = FileUtil.generateFilePath("/myRecord", ".png");
                        ImageUtils.save(bitmap, myRecordPath, Bitmap.CompressFormat.PNG);
                        emitter.onNext(file == null ? null : file.getPath());
                    }
                });
            }
        }, 1000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_enhance;
    }

    @Override
    public void initView() {
        mDataBinding.ivPicEnhanceBack.setOnClickListener(v -> onBackClick(v));
        mDataBinding.ivReplacePicture.setOnClickListener(this);
        mDataBinding.ivSavePicture.setOnClickListener(this);
        mDataBinding.ivImgCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!hasOpenSpecialEffect) {
                    return true;
                }

                switch (event.getAction()) {
                    // While the button is pressed, the original is loaded from imgPath into the
                    // same view.
                    case MotionEvent.ACTION_DOWN:
                        Glide.with(mContext)
                            .load(imgPath)
                            .into(mDataBinding.ivPicEnhanceImg);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cancels a load of the original that has not finished yet.
                        Glide.with(mContext).clear(mDataBinding.ivPicEnhanceImg);
                        // Releasing or cancelling puts the enhanced bitmap back into the view.
                        mDataBinding.ivPicEnhanceImg.setImageBitmap(mSpecialEffectBmp);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Enhancement starts as soon as the screen opens.
        enhance();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivReplacePicture:
                // Opens SelPicActivity with the "Replace" extra; this screen is not finished and
                // stays beneath it.
                Intent intent = new Intent(this, SelPicActivity.class);
                intent.putExtra("Replace", "Replace");
                startActivity(intent);
                break;
            case R.id.ivSavePicture:
                saveImg();
                break;
        }
    }
}
