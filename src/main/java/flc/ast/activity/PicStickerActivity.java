/*
 * Lets the user place stickers over the picture at imgPath and save the combined image. initView
 * sets up the horizontal sticker list; initData, which uses the adapter made there, loads the
 * picture fit-to-screen with scaling disabled and fills the list with twenty drawable stickers.
 * Each tap on a list item highlights that item and adds a new sticker to the sticker view. Saving
 * works only when at least one sticker exists: it hides the sticker view's helper tool, waits 1000
 * ms, captures the rlSaveImg view to the album, then opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;
import com.stark.imgedit.view.StickerItem;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.MyStickerBean;
import flc.ast.databinding.ActivityPicStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * 照片贴纸
 */
public class PicStickerActivity extends BaseAc<ActivityPicStickerBinding> {
    /**
     * Created in initView before initData fills it.
     */
    private StickerAdapter stickerAdapter;
    /**
     * Defaults to 0, and no item starts selected, so the first tap's clearing of item 0 changes
     * nothing.
     */
    private int oldPosition;
    /**
     * Set by the caller; when empty, initData loads no picture and no stickers.
     */
    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    @Override
    public void initData() {
        // An empty path leaves both the picture and the sticker list empty.
        if (!TextUtils.isEmpty(imgPath)) {
            Glide.with(this).load(imgPath).into(mDataBinding.ivPicStickerImg);
            mDataBinding.ivPicStickerImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            mDataBinding.ivPicStickerImg.setScaleEnabled(false);

            // Twenty drawable resources, none selected at first.
            List<MyStickerBean> list = new ArrayList<>();
            list.add(new MyStickerBean(R.drawable.b1, false));
            list.add(new MyStickerBean(R.drawable.b2, false));
            list.add(new MyStickerBean(R.drawable.b3, false));
            list.add(new MyStickerBean(R.drawable.b4, false));
            list.add(new MyStickerBean(R.drawable.b5, false));
            list.add(new MyStickerBean(R.drawable.b6, false));
            list.add(new MyStickerBean(R.drawable.b7, false));
            list.add(new MyStickerBean(R.drawable.b8, false));
            list.add(new MyStickerBean(R.drawable.b9, false));
            list.add(new MyStickerBean(R.drawable.b10, false));
            list.add(new MyStickerBean(R.drawable.b11, false));
            list.add(new MyStickerBean(R.drawable.b12, false));
            list.add(new MyStickerBean(R.drawable.b13, false));
            list.add(new MyStickerBean(R.drawable.b14, false));
            list.add(new MyStickerBean(R.drawable.b15, false));
            list.add(new MyStickerBean(R.drawable.b16, false));
            list.add(new MyStickerBean(R.drawable.b17, false));
            list.add(new MyStickerBean(R.drawable.b18, false));
            list.add(new MyStickerBean(R.drawable.b19, false));
            list.add(new MyStickerBean(R.drawable.b20, false));
            stickerAdapter.setList(list);
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivPicStickerBack.setOnClickListener(v -> onBackClick(v));
        mDataBinding.ivPicStickerSave.setOnClickListener(this);

        mDataBinding.rvStickerList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvStickerList.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPicStickerSave:
                // only save when at least one sticker was added
                LinkedHashMap<Integer, StickerItem> stickerMap = mDataBinding.ivStickerView.stickerMap;
                if (stickerMap != null && stickerMap.size() > 0) {
                    // The helper tool is hidden before the capture so the sticker view is drawn
                    // without it.
                    mDataBinding.ivStickerView.setShowHelpToolFlag(false);
                    saveImg();
                }
                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Highlights move from the old item to the tapped one; tapping the same item again keeps
        // it highlighted.
        stickerAdapter.getItem(oldPosition).setSelect(false);
        stickerAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;

        stickerAdapter.getItem(position).setSelect(true);
        stickerAdapter.notifyItemChanged(position);

        // The resource is decoded again on every tap, so tapping one item twice adds two separate
        // stickers.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).getImg());

        mDataBinding.ivStickerView.addSticker(bitmap);
    }

    /*保存*/
    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        // The capture starts 1000 ms after the dialog appears and after the helper tool is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Captures the rlSaveImg view as drawn at that moment, so the output has
                        // that view's size.
                        Bitmap finishBitmap = ImageUtils.view2Bitmap(mDataBinding.rlSaveImg);
                        File file = ImageUtils.save2Album(finishBitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(file == null ? null : file.getPath());
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        // A null path means save2Album returned no file, so the screen stays open.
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
