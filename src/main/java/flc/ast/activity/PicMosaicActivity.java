/*
 * Lets the user paint a chosen mosaic pattern over the picture at imgPath and save the result to
 * the album. initView creates the horizontal pattern list and wires the clicks. initData needs the
 * adapter that initView creates; it decodes the picture, fills the list from the "mosaic" asset
 * folder, selects the first pattern and calls initPen to set up the size bars and load that
 * pattern. The brush and eraser buttons switch the mosaic view between painting and erasing.
 * Saving draws the mosaic view's painted layer onto a copy of the picture through the inverse of
 * the displayed image matrix.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;
import com.stark.imgedit.utils.Matrix3;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MosaicAdapter;
import flc.ast.bean.MyMosaicBean;
import flc.ast.databinding.ActivityPicMosaicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 照片马赛克
 */
public class PicMosaicActivity extends BaseAc<ActivityPicMosaicBinding> {

    /**
     * Created in initView; initData, initPen and item clicks all read from it.
     */
    private MosaicAdapter mosaicAdapter;
    private static final String ASSET_MOSAIC_DIR = "mosaic";

    /**
     * Brush width sent to the mosaic view: 15 at start, then progress * 2 + 5 each time the brush
     * size bar moves.
     */
    private int paintWidth = 15;
    /**
     * Eraser width, set from the eraser size bar with the same progress * 2 + 5 rule.
     */
    private int eraserWidth = 15;
    /**
     * Index of the highlighted pattern, kept so the next click can clear it; 0 matches initData
     * selecting the first entry.
     */
    private int oldPosition = 0;
    /**
     * Set by the caller before this screen starts; when empty, initData loads no picture and no
     * patterns.
     */
    public static String imgPath = "";
    /**
     * Full-size decoded picture; saveImg paints onto a copy of it and reports failure when it is
     * null.
     */
    private Bitmap myBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_mosaic;
    }

    @Override
    public void initData() {

        // With an empty path the image and the pattern list stay empty, and initPen is not run.
        if (!TextUtils.isEmpty(imgPath)) {
            myBitmap = ImageUtils.getBitmap(imgPath);
            mDataBinding.ivPicMosaicImg.setImageBitmap(myBitmap);
            // Fit-to-screen with scaling disabled keeps the displayed image matrix fixed, and
            // saveImg inverts that matrix to map painted strokes back onto picture pixels.
            mDataBinding.ivPicMosaicImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            mDataBinding.ivPicMosaicImg.setScaleEnabled(false);

            // Each file path in the asset folder becomes one unselected pattern entry.
            List<String> pics = AssetUtil.getFilePathsWithAssetPrefix(mContext, ASSET_MOSAIC_DIR);
            List<MyMosaicBean> myMosaicBeanList = new ArrayList<>();
            for (String p : pics) {
                myMosaicBeanList.add(new MyMosaicBean(p, false));
            }
            // The folder must hold at least one file, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            myMosaicBeanList.get(0).setSelect(true);
            mosaicAdapter.setList(myMosaicBeanList);

            // initPen loads item 0 as the starting pattern, so the list must be set first.
            initPen();
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivPicMosaicBack.setOnClickListener(v -> onBackClick(v));
        // Save, brush and eraser clicks all reach onClickCallback, with this activity as the
        // listener.
        mDataBinding.ivPicMosaicSave.setOnClickListener(this);
        mDataBinding.ivPicMosaicBrush.setOnClickListener(this);
        mDataBinding.ivPicMosaicEraser.setOnClickListener(this);

        mDataBinding.rvPicMosaicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mosaicAdapter = new MosaicAdapter();
        mDataBinding.rvPicMosaicList.setAdapter(mosaicAdapter);
        // Pattern taps arrive in onItemClickCallback.
        mosaicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPicMosaicBrush:
                // clearSelection resets both icons and hides every panel, so only the panels for
                // the chosen tool are shown again below.
                clearSelection();
                mDataBinding.ivPicMosaicBrush.setImageResource(R.drawable.ahuabixuanz);
                mDataBinding.sbPicMosaicPaint.setVisibility(View.VISIBLE);
                mDataBinding.rvPicMosaicList.setVisibility(View.VISIBLE);
                mDataBinding.mosaicView.setEraser(false);
                break;

            // Erasing shows only the eraser size bar; the pattern list stays hidden because
            // clearSelection made it invisible.
            case R.id.ivPicMosaicEraser:
                clearSelection();
                mDataBinding.ivPicMosaicEraser.setImageResource(R.drawable.axiangpicaxuanz);
                mDataBinding.sbPicMosaicEraser.setVisibility(View.VISIBLE);
                mDataBinding.mosaicView.setEraser(true);
                break;

            case R.id.ivPicMosaicSave:
                saveImg();
                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before oldPosition moves on. Tapping the already selected item
        // clears it and then selects it again, so it stays highlighted and its pattern is
        // reloaded.
        mosaicAdapter.getItem(oldPosition).setSelect(false);
        mosaicAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;

        mosaicAdapter.getItem(position).setSelect(true);
        mosaicAdapter.notifyItemChanged(position);

        setMosaicBitmap(mosaicAdapter.getItem(position).getImg());
    }

    private void clearSelection() {
        mDataBinding.ivPicMosaicBrush.setImageResource(R.drawable.ahuabi);
        mDataBinding.ivPicMosaicEraser.setImageResource(R.drawable.axiangpi);

        mDataBinding.sbPicMosaicPaint.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the size bars
        // collapse.
        mDataBinding.rvPicMosaicList.setVisibility(View.INVISIBLE);
        mDataBinding.sbPicMosaicEraser.setVisibility(View.GONE);
    }

    private void initPen() {
        mDataBinding.mosaicView.setWidth(paintWidth);

        // Loads the first pattern, which initData has already marked as selected.
        setMosaicBitmap(mosaicAdapter.getItem(0).getImg());

        // Both bars run from 0 to 50, so widths range from 5 to 105. Progress is set before the
        // listener is attached, so this first value does not reach the view, and the starting
        // width stays 15, which is what progress 5 gives.
        mDataBinding.sbPicMosaicPaint.setMax(50);
        mDataBinding.sbPicMosaicPaint.setProgress(5);
        mDataBinding.sbPicMosaicPaint.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 20 gives 20 * 2 + 5 = 45.
                paintWidth = progress * 2 + 5;
                mDataBinding.mosaicView.setWidth(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbPicMosaicEraser.setMax(50);
        mDataBinding.sbPicMosaicEraser.setProgress(5);
        mDataBinding.sbPicMosaicEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = progress * 2 + 5;
                mDataBinding.mosaicView.setEraserWidth(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setMosaicBitmap(String img) {
        // Glide's submit().get() blocks, so the load runs in doBackground. An ExecutionException
        // or InterruptedException leaves the bitmap null, and accept then keeps the current
        // pattern.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(PicMosaicActivity.this).asBitmap().load(img).submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.mosaicView.setMosaicBitmap(bitmap);
                }
            }
        });
    }

    private void saveImg() {
        showDialog(getResources().getString(R.string.save_ing));
        // Shows the dialog first; the composite is built in doBackground, and accept closes the
        // dialog and reports the result.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Without a decoded picture there is nothing to save.
                if (myBitmap == null) {
                    emitter.onNext(false);
                    return;
                }
                // This matrix maps picture pixels to view coordinates, where the mosaic layer is
                // drawn; its inverse maps that layer back to picture pixels.
                Matrix matrix = mDataBinding.ivPicMosaicImg.getImageViewMatrix();
                // A mutable ARGB_8888 copy lets the Canvas draw without changing myBitmap.
                Bitmap bm = Bitmap.createBitmap(myBitmap).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bm);

                float[] matrixArr = new float[9];
                matrix.getValues(matrixArr);

                Matrix3 ms = new Matrix3(matrixArr).inverseMatrix();
                Matrix realMatrix = new Matrix();
                realMatrix.setValues(ms.getValues());
                float[] realMatrixValues = new float[9];
                realMatrix.getValues(realMatrixValues);

                // Only translation and scale are used, and the translation is cut to whole pixels.
                // Example: a picture shown at scale 0.5 with offset 100 has inverse scale 2 and
                // translation -200, so a layer point at x 300 lands at picture x 400.
                int dx = (int) realMatrixValues[Matrix.MTRANS_X];
                int dy = (int) realMatrixValues[Matrix.MTRANS_Y];
                float sx = realMatrixValues[Matrix.MSCALE_X];
                float sy = realMatrixValues[Matrix.MSCALE_Y];

                // save and restore limit the transform to the layer drawing.
                canvas.save();
                canvas.translate(dx, dy);
                canvas.scale(sx, sy);

                // With no painted layer, the unchanged copy is saved.
                if (mDataBinding.mosaicView.getPaintBit() != null) {
                    canvas.drawBitmap(mDataBinding.mosaicView.getPaintBit(), 0f, 0f, null);
                }
                canvas.restore();

                // Success means save2Album returned a file.
                emitter.onNext(ImageUtils.save2Album(bm, Bitmap.CompressFormat.PNG) != null);
            }

            @Override
            public void accept(Boolean saved) {
                dismissDialog();
                if (!saved) {
                    ToastUtils.showShort(R.string.save_fail);
                    return;
                }
                ToastUtils.showShort(R.string.save_suc);
                startActivity(HomeActivity.class);
            }
        });
    }
}
