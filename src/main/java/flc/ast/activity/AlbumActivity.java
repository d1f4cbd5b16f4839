/*
 * Lists the device's images in a three-column grid and opens the tapped one in ImgDetailActivity.
 * It hands over the picture by setting that activity's static fields before starting it. The list
 * is loaded in the background on every onResume, so coming back to this screen picks up images
 * added in the meantime. An empty result hides the grid and shows the no-data text instead.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.databinding.ActivityAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding> {
    private SelPictureAdapter pictureAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(this::backClick);

        pictureAdapter = new SelPictureAdapter();
        mDataBinding.picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.picList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The detail screen gets its input through static fields, so they are set before it
        // starts.
        ImgDetailActivity.isLocal = true;
        ImgDetailActivity.path = pictureAdapter.getItem(position).getPath();
        startActivity(ImgDetailActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, not only when it is first
        // created.
        getData();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // The loaded list is emitted from the background, and accept then updates the
                // views with it.
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List t) {
                // Exactly one of the grid and the empty-state text is visible after each load.
                if (t.size() > 0) {
                    pictureAdapter.setList(t);
                    mDataBinding.picList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.picList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A refusal shows the empty state, and a grant loads the images.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isNeverAsk) {
                        mDataBinding.picList.setVisibility(View.GONE);
                        mDataBinding.noDataText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    private void backClick(View view) {
        onBackPressed();
    }
}
