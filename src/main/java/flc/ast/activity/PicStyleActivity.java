/*
 * Shows a picture converted into one of two art styles by a remote vision AI call and lets the
 * user save the result. initView must run before initData, because initData fills the style
 * adapter created there and then starts the conversion for style 0. Each conversion result is
 * shown, kept in mSpecialEffectBmp and unlocks the compare view: holding a finger there shows the
 * original from imgPath, and lifting it restores the styled bitmap. Saving captures the displayed
 * image after a one-second delay.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.StyleAdapter;
import flc.ast.bean.MyStyleBean;
import flc.ast.databinding.ActivityPicStyleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PicStyleActivity extends BaseAc<ActivityPicStyleBinding> {

    /**
     * Path of the picture to style. It must be set before this activity starts, because both the
     * conversion and the compare view read it.
     */
    public static String imgPath;

    private StyleAdapter styleAdapter;
    /**
     * Index of the highlighted style. It starts at 0 to match the entry preselected in initData.
     */
    private int oldPosition;

    //特效图 bitmap、是否开启好了特效
    private Bitmap mSpecialEffectBmp;
    /**
     * Stays false until the first conversion returns a bitmap and is never reset, so a later
     * failed conversion keeps the previous styled bitmap for comparison.
     */
    private boolean hasOpenSpecialEffect = false;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_style;
    }

    @Override
    public void initData() {
        List<MyStyleBean> myStyleBeanList = new ArrayList<>();
        // List order is the style index: the position is passed to ImgStyleType.get, so a new
        // entry needs a matching style type at the same index.
        myStyleBeanList.add(new MyStyleBean(R.drawable.ajianzhifg,getString(R.string.style_1)));
        myStyleBeanList.add(new MyStyleBean(R.drawable.ayouhuafengg,getString(R.string.style_2)));
        myStyleBeanList.get(0).setSelected(true);
        styleAdapter.setList(myStyleBeanList);
        style(0);
    }

    @Override
    public void initView() {
        mDataBinding.ivPicStyleBack.setOnClickListener(this::goBack);
        mDataBinding.ivSavePicture.setOnClickListener(this);

        mDataBinding.rvStyleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        styleAdapter = new StyleAdapter();
        mDataBinding.rvStyleList.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(this);
        //给 ivImgCompare 设置 OnTouchListener，实现对原图和特效图的对比，touch 时展示原图，放开显示特效图
        mDataBinding.ivImgCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true here still consumes the touch, so presses do nothing before a
                // styled image exists.
                if (!hasOpenSpecialEffect) {
                    //还没开启特效，不处理 Image View 的触摸事件
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        //返回到原图
                        Glide.with(mContext).load(imgPath).into(mDataBinding.ivPicStyleImg);
                        break;
                    }
                    // Releasing or a cancelled gesture restores the styled bitmap.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        //返回到特效图
                        // Cancels a load of the original that has not finished yet.
                        Glide.with(mContext).clear(mDataBinding.ivPicStyleImg);
                        mDataBinding.ivPicStyleImg.setImageBitmap(mSpecialEffectBmp);
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSavePicture:
                saveImg();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only two items change their flag, but the whole list is redrawn. Clicking the selected
        // item again still runs a new conversion. For example, from style 0, tapping 1 clears item
        // 0, sets oldPosition to 1 and converts with ImgStyleType.get(1).
        styleAdapter.getItem(oldPosition).setSelected(false);
        oldPosition=position;
        styleAdapter.getItem(position).setSelected(true);
        styleAdapter.notifyDataSetChanged();
        style(position);
    }

    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        // The capture and save start one second after the saving dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {

                        // The bitmap is whatever the image view shows at this moment.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.ivPicStyleImg);
                        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        // A second PNG copy goes to a generated /myRecord path. Its result is
                        // ignored, and only the album save decides success.
                        ImageUtils.save(bitmap, FileUtil.generateFilePath("/myRecord", ".png"), Bitmap.CompressFormat.PNG);
                        emitter.onNext(file == null ? null : file.getPath());
                    }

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
                });
            }
        }, 1000);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    private void style(int pos) {
        // The loading dialog stays until the callback returns, success or not.
        showDialog(getString(R.string.loading));
        // The file path is turned into a Uri, and pos picks the style type, so pos must be a valid
        // index for ImgStyleType.
        ApiManager.visionAiApi().imgStyleConversion(this, UriUtil.path2Uri(mContext, imgPath), ImgStyleType.get(pos), new ResultCallback<Bitmap>() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable Bitmap bmp) {
                dismissDialog();
                // msg is toasted on every result, failures included.
                ToastUtils.showShort(msg);
                // A null bitmap leaves the current image and the stored effect as they were.
                if (bmp != null) {
                    mDataBinding.ivPicStyleImg.setImageBitmap(bmp);
                    //保存特效图 bitmap
                    mSpecialEffectBmp = bmp;
                    hasOpenSpecialEffect = true;
                }
            }
        });
    }
}
