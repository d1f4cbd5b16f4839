/*
 * Loads the device's images into a three-column grid once permission is granted. The chosen paths
 * go to the target screen through that screen's static fields, and then the target starts.
 * initView fixes multi mode once from target, which also decides whether the confirm button shows.
 * In single mode a tap opens the target at once; in multi mode taps only toggle the selection.
 */
package flc.ast.activity;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.databinding.ActivitySelPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Picks the photos for the screen in target, which the caller sets before starting this picker.
 * Puzzle and stitching take several photos and a confirm; the other screens take the tapped one.
 * With the "Replace" extra the picked photo reopens target in place of the one that asked.
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {
    /**
     * Static and set by the caller before this screen starts; initView reads it once to fix multi.
     */
    public static Class<? extends Activity> target;
    private SelPictureAdapter pictureAdapter;
    private boolean multi;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        multi = target == PuzzleActivity.class || target == OriActivity.class;
        pictureAdapter = new SelPictureAdapter();
        mDataBinding.picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.picList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        mDataBinding.confirmButton.setVisibility(multi ? View.VISIBLE : View.GONE);
        mDataBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Images load only from onGranted; on denial a toast shows and the grid stays empty.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isNeverAsk) {
                        ToastUtils.showShort(R.string.no_permission);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    private void getData() {
        // Loading runs in doBackground, and accept puts the emitted list in place of the adapter's
        // contents.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                pictureAdapter.setList(list);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = pictureAdapter.getItem(position).getPath();
        // In multi mode a tap never opens anything; it only changes selPaths and redraws that one
        // cell.
        if (multi) {
            // A second tap takes the photo out again.
            if (!pictureAdapter.selPaths.remove(path)) {
                pictureAdapter.selPaths.add(path);
            }
            pictureAdapter.notifyItemChanged(position);
            return;
        }
        // The path is left in the target's static imgPath before open() starts it.
        if (target == PicEnhanceActivity.class) {
            PicEnhanceActivity.imgPath = path;
        } else if (target == PicRepairActivity.class) {
            PicRepairActivity.imgPath = path;
        } else if (target == PicStyleActivity.class) {
            PicStyleActivity.imgPath = path;
        } else if (target == AestheticComicActivity.class) {
            AestheticComicActivity.imgPath = path;
        } else if (target == AmericanComicActivity.class) {
            AmericanComicActivity.imgPath = path;
        } else if (target == PicMosaicActivity.class) {
            PicMosaicActivity.imgPath = path;
        } else if (target == PicStickerActivity.class) {
            PicStickerActivity.imgPath = path;
        } else if (target == PicDoodleActivity.class) {
            PicDoodleActivity.imgPath = path;
        }
        open();
    }

    @Override
    public void onClickCallback(View view) {
        // An empty selection is ignored, so confirm does nothing until at least one photo is
        // toggled on.
        if (view.getId() == R.id.btnSelPicConfirm && !pictureAdapter.selPaths.isEmpty()) {
            // Copied so the list handed on is a separate list from the adapter's own collection.
            List<String> paths = new ArrayList<>(pictureAdapter.selPaths);
            if (target == PuzzleActivity.class) {
                PuzzleActivity.listPath = paths;
            } else {
                OriActivity.listPath = paths;
            }
            open();
        }
    }

    private void open() {
        // With Replace, open instances of target are closed and this picker finishes; finish()
        // does not end this method, so a fresh target still starts below.
        if (getIntent().hasExtra("Replace")) {
            ActivityUtils.finishActivity(target);
            finish();
        }
        startActivity(target);
    }
}
