/*
 * Lets the user draw over the picture at imgPath with a pen or an eraser, and saves the combined
 * view to the album. initData loads the picture and, only when a path is set, fills the colour
 * palette and builds penBrush. onClickCallback switches between pen and eraser and reapplies the
 * width that each mode keeps. The palette click handler moves the single selection and recolours
 * the brush. Saving renders the rlDoodleSave view to a bitmap, so the saved PNG shows what that
 * view displays.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.lanridor.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.FrameAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.ActivityPicDoodleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PicDoodleActivity extends BaseAc<ActivityPicDoodleBinding> {

    /**
     * Picture to draw on. An empty value skips all palette and brush setup in initData.
     */
    public static String imgPath = "";
    /**
     * One brush is shared by pen and eraser; its mode and size are switched on it rather than
     * swapping brushes.
     */
    private PenBrush penBrush;

    /**
     * Widths are remembered per mode so that switching modes restores each one. 15 matches the
     * seek bars' starting progress of 5.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    private FrameAdapter colorAdapter;
    /**
     * Index of the selected palette entry. It starts at 0 because initData marks the first colour
     * as selected.
     */
    private int oldPosition = 0;


    /**
     * Resets both tool icons to their unselected images and hides both seek bars and the palette.
     * The palette becomes INVISIBLE and keeps its space, while the bars become GONE.
     */
    private void clearSelection() {
        mDataBinding.ivDoodleBrush.setImageResource(R.drawable.ahuabi);
        mDataBinding.ivDoodleEraser.setImageResource(R.drawable.axiangpi);
        mDataBinding.sbBrush.setVisibility(View.GONE);
        mDataBinding.rvDoodleColorList.setVisibility(View.INVISIBLE);
        mDataBinding.sbEraser.setVisibility(View.GONE);

    }

    private void initPen() {
        // The brush starts white, matching the palette's preselected first colour.
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#FFFFFF"));
        penBrush.setSize(paintWidth);
        mDataBinding.myDrawingView.setBrush(penBrush);

        mDataBinding.sbBrush.setMax(50);
        mDataBinding.sbBrush.setProgress(5);
        mDataBinding.sbBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Width = 5 + 2 × progress, so the 0..50 bar gives 5..105; progress 5 gives 15.
                paintWidth = 5 + progress * 2;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbEraser.setMax(50);
        mDataBinding.sbEraser.setProgress(5);
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = 5 + progress * 2;
                // This bar resizes the shared brush directly. onClickCallback shows it only in
                // eraser mode, and picking the pen again restores paintWidth.
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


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
                        // Captures rlDoodleSave as it is currently drawn. The path of the album
                        // file, or null when saving failed, picks the toast.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rlDoodleSave);
                        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(file == null ? null : file.getPath());
                    }
                });
            }
        }, 1000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_doodle;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.ivPicDoodleBack.setOnClickListener(view -> onBackPressed());

        mDataBinding.ivPicDoodleSave.setOnClickListener(this);
        mDataBinding.ivDoodleBrush.setOnClickListener(this);
        mDataBinding.ivDoodleEraser.setOnClickListener(this);

        // Nine columns, so the 18 palette entries fill two rows.
        mDataBinding.rvDoodleColorList.setLayoutManager(new GridLayoutManager(mContext, 9));
        colorAdapter = new FrameAdapter();
        mDataBinding.rvDoodleColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(imgPath)) {
            Glide.with(this).load(imgPath).into(mDataBinding.ivPicDoodleImg);
            // The picture is fitted to the screen and zooming is turned off.
            mDataBinding.ivPicDoodleImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            mDataBinding.ivPicDoodleImg.setScaleEnabled(false);

            // Each hex string is passed to Color.parseColor when picked, so every entry must be a
            // valid colour string.
            List<FrameBean> colors = new ArrayList<>();
            colors.add(new FrameBean("#FFFFFF"));
            colors.add(new FrameBean("#000000"));
            colors.add(new FrameBean("#FFDF8D"));
            colors.add(new FrameBean("#3A52BD"));
            colors.add(new FrameBean("#9BA9DE"));
            colors.add(new FrameBean("#00B8AB"));
            colors.add(new FrameBean("#63CDC3"));
            colors.add(new FrameBean("#CDA163"));
            colors.add(new FrameBean("#CDA163"));
            colors.add(new FrameBean("#FF6159"));
            colors.add(new FrameBean("#FF5592"));
            colors.add(new FrameBean("#D990DE"));
            colors.add(new FrameBean("#8455C7"));
            colors.add(new FrameBean("#4C78FF"));
            colors.add(new FrameBean("#00E9FF"));
            colors.add(new FrameBean("#BEE29E"));
            colors.add(new FrameBean("#9AFFDA"));
            colors.add(new FrameBean("#9AFFDA"));
            colors.get(0).setSelected(true);
            colorAdapter.setList(colors);
            initPen();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDoodleBrush:
                clearSelection();
                mDataBinding.ivDoodleBrush.setImageResource(R.drawable.ahuabixuanz);
                mDataBinding.sbBrush.setVisibility(View.VISIBLE);
                mDataBinding.rvDoodleColorList.setVisibility(View.VISIBLE);

                // Leaves eraser mode and restores paintWidth, since the eraser bar may have
                // changed the shared brush size.
                penBrush.setIsEraser(false);
                penBrush.setSize(paintWidth);
                break;
            case R.id.ivDoodleEraser:
                clearSelection();
                mDataBinding.ivDoodleEraser.setImageResource(R.drawable.axiangpicaxuanz);
                mDataBinding.sbEraser.setVisibility(View.VISIBLE);
                // Turns eraser mode on and applies eraserWidth, undoing any size the pen bar set.
                penBrush.setIsEraser(true);
                penBrush.setSize(eraserWidth);
                break;
            case R.id.ivPicDoodleSave:
                saveImg();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Deselects the old entry before selecting the new one, so tapping the selected colour
        // leaves it selected. Only the two affected rows are redrawn.
        colorAdapter.getItem(oldPosition).setSelected(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelected(true);
        colorAdapter.notifyItemChanged(position);
        // The brush takes the new colour in either mode.
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).getFrameColor()));
    }
}
