/*
 * Stitches the images whose paths are in listPath into one picture, top-to-bottom or side-by-side,
 * shows it in a zoomable view and saves it to the album. doPinTu decodes each file, rotates it by
 * its recorded degree and folds it into a running bitmap with pintu (vertical) or horizontalPintu
 * (horizontal). The result lands in oriBitmap, which saveImg later writes out. initData stitches
 * vertically first, and each ivChange tap flips isVertical and stitches again from the files.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.shimei.top.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityOriBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class OriActivity extends BaseAc<ActivityOriBinding> {

    /**
     * Paths to stitch, in order. Entry 0 is the starting image, and doPinTu reads it before
     * looking at the size, so the list must hold at least one path.
     */
    public static List<String> listPath = new ArrayList<>();
    /**
     * Latest stitched result, set in doPinTu's accept and written out by saveImg; null when
     * stitching gave no picture.
     */
    private Bitmap oriBitmap;
    private boolean isVertical = true;
    /**
     * Set when decoding or joining ran out of memory during the last doPinTu run; reset at the
     * start of each run.
     */
    public boolean isPicTooLarge = false;

    /**
     * Joins bitmap2 to the right of bitmap1. The left image is first capped at 1024 px high,
     * keeping its aspect ratio, and the right one is scaled to that height, so the height stays at
     * most 1024 while the width grows with each join. Example: a 3000x2000 left becomes 1536x1024;
     * a 800x400 right becomes 2048x1024 (800*1024/400); the canvas is 3584x1024.
     */
    private Bitmap horizontalPintu(Bitmap bitmap1, Bitmap bitmap2) {
        if (bitmap1.getHeight() > 1024) {
            int width = bitmap1.getWidth() * 1024 / bitmap1.getHeight();
            bitmap1 = ImageUtils.scale(bitmap1, width, 1024, true);
        }

        int height = bitmap1.getHeight();
        Bitmap newBmp;
        // Scaling is skipped when the heights already match. The canvas width uses the same
        // integer expression as the scale call, so the scaled right image fills it exactly.
        if (bitmap2.getHeight() != height) {
            newBmp = Bitmap.createBitmap(
                bitmap2.getWidth() * height / bitmap2.getHeight() + bitmap1.getWidth(),
                height,
                Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            bitmap2 = ImageUtils.scale(bitmap2,
                bitmap2.getWidth() * height / bitmap2.getHeight(),
                height,
                true);
            cv.drawBitmap(bitmap1, 0, 0, null);// 在 0，0坐标开始画入第一张图
            cv.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
        } else {
            newBmp = Bitmap.createBitmap(bitmap1.getWidth() + bitmap2.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            cv.drawBitmap(bitmap1, 0, 0, null);// 在 0，0坐标开始画入第一张图
            cv.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
        }
        return newBmp;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Vertical counterpart of horizontalPintu: caps bitmap1 at 1024 px wide, scales bitmap2 to
     * that width and draws it below, so the height grows with each join. Example: a 1200x900 top
     * becomes 1024x768 (900*1024/1200); a 512x384 bottom scales to 1024x768; the result is
     * 1024x1536.
     */
    private Bitmap pintu(Bitmap bitmap1, Bitmap bitmap2) {
        if (bitmap1.getWidth() > 1024) {
            int height = bitmap1.getHeight() * 1024 / bitmap1.getWidth();
            bitmap1 = ImageUtils.scale(bitmap1, 1024, height, true);
        }

        int width = bitmap1.getWidth();
        Bitmap newBmp;
        if (bitmap2.getWidth() != width) {
            newBmp = Bitmap.createBitmap(width,
                bitmap2.getHeight() * width / bitmap2.getWidth() + bitmap1.getHeight(),
                Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            bitmap2 = ImageUtils.scale(bitmap2,
                width,
                bitmap2.getHeight() * width / bitmap2.getWidth(),
                true);
            cv.drawBitmap(bitmap1, 0, 0, null);// 在 0，0坐标开始画入第一张图
            cv.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        } else {//如果宽度相同
            newBmp = Bitmap.createBitmap(width, bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            cv.drawBitmap(bitmap1, 0, 0, null);// 在 0，0坐标开始画入第一张图
            cv.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        }
        return newBmp;
    }

    /**
     * Shows the saving dialog, waits one second on a Handler, then writes oriBitmap as a PNG into
     * the album. The emitted flag picks the toast, and on success the screen moves on to
     * HomeActivity.
     */
    private void saveImg() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void accept(Boolean saved) {
                        dismissDialog();
                        ToastUtils.showShort(saved ? R.string.save_success : R.string.save_fail);
                        // The save button is enabled again whichever way the save ended.
                        mDataBinding.ivOriSave.setEnabled(true);
                        if (saved) {
                            startActivity(HomeActivity.class);
                        }
                    }
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // oriBitmap is null when stitching produced no result; that is reported
                        // as a failed save, as is a failed album write.
                        boolean saved = false;
                        if (oriBitmap != null){
                            saved = ImageUtils.save2Album(oriBitmap, Bitmap.CompressFormat.PNG) != null;
                        }
                        emitter.onNext(saved);
                    }
                });
            }
        }, 1000);
    }

    // isShu 为 true 时竖向拼接，否则横向拼接
    public void doPinTu(boolean isShu) {
        // Decoding and joining happen in doBackground. accept shows the result, warns if memory
        // ran out and stores the emitted bitmap in oriBitmap, replacing any earlier result.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }
                if (bitmap != null) {
                    mDataBinding.subImgView.setImage(ImageSource.bitmap(bitmap));
                }
                oriBitmap = bitmap;
            }
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                isPicTooLarge = false;
                Bitmap bigBitmap = null;
                try {
                    bigBitmap = BitmapFactory.decodeFile(listPath.get(0));
                    // Rotates the decoded image by getRotateDegree of its file around its centre before
                    // joining. A file that does not decode gives no stitched picture (null).
                    bigBitmap = bigBitmap == null ? null : ImageUtils.rotate(bigBitmap,
                        ImageUtils.getRotateDegree(listPath.get(0)), bigBitmap.getWidth() / 2, bigBitmap.getHeight() / 2, true);
                    // Each later file is decoded, rotated the same way and joined onto the running
                    // bitmap. A file that fails to decode drops the whole result to null and ends
                    // the loop.
                    for (int i = 1; bigBitmap != null && i < listPath.size(); i++) {
                        Bitmap tempBitmap = BitmapFactory.decodeFile(listPath.get(i));
                        if (tempBitmap == null) {
                            bigBitmap = null;
                            break;
                        }
                        tempBitmap = ImageUtils.rotate(tempBitmap,
                            ImageUtils.getRotateDegree(listPath.get(i)), tempBitmap.getWidth() / 2, tempBitmap.getHeight() / 2, true);
                        if (!isShu) {
                            bigBitmap = horizontalPintu(bigBitmap, tempBitmap);
                        } else {
                            bigBitmap = pintu(bigBitmap, tempBitmap);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    // An OutOfMemoryError leaves bigBitmap at the value it last held, so a partly
                    // stitched image may be emitted along with the warning.
                    isPicTooLarge = true;
                }
                emitter.onNext(bigBitmap);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_ori;
    }

    @Override
    public void initView() {
        mDataBinding.ivOriBack.setOnClickListener(v -> onBackClick(v));
        mDataBinding.ivOriSave.setOnClickListener(this);
        mDataBinding.ivChange.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Stitches vertically on first open, because isVertical starts true.
        doPinTu(isVertical);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivChange:
                // isVertical true means vertical stitching, matching doPinTu's isShu; the icon shows
                // the mode to switch to.
                isVertical = !isVertical;
                if (isVertical) {
                    mDataBinding.ivChange.setImageResource(R.drawable.aqiehuanhentu2);
                } else {
                    mDataBinding.ivChange.setImageResource(R.drawable.aqiehuanshutu);
                }
                // Every toggle decodes all files again rather than rearranging the current bitmap.
                doPinTu(isVertical);
                break;
            case R.id.ivOriSave:
                saveImg();
                break;
        }
    }
}
