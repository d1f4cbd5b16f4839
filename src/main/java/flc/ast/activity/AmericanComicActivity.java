/*
 * Shows the picture at the static imgPath through a GPUImage view with a Sobel edge-detection
 * filter, which turns it into line art. A seek bar sets the filter's line width and redraws the
 * image. Pressing the touch view shows the original picture while the finger is down. Saving
 * captures the rendered frame off the main thread and writes it as PNG both to the app's record
 * folder and to the system album.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.shimei.top.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAmericanComicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class AmericanComicActivity extends BaseAc<ActivityAmericanComicBinding> {
    public static String imgPath;

    /**
     * Becomes true as soon as the filter is attached; touches before that are ignored.
     */
    private boolean hasOpenSpecialEffect;

    @Override
    public int onCreate() {
        return R.layout.activity_american_comic;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(this::backClick);
        mDataBinding.replacePictureButton.setOnClickListener(this);
        mDataBinding.savePictureButton.setOnClickListener(this);

        mDataBinding.lineSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((GPUImageSobelEdgeDetectionFilter) mDataBinding.imageView.getFilter()).setLineSize(calLineSize(progress));
                mDataBinding.imageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mDataBinding.touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!hasOpenSpecialEffect) {
                    return true;
                }
                // Pressing shows the original file over the filtered view, and lifting or
                // cancelling restores the filtered view.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.originalImage.setVisibility(View.VISIBLE);
                        mDataBinding.imageView.setVisibility(View.GONE);
                        Glide.with(mContext).load(imgPath).into(mDataBinding.originalImage);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mDataBinding.originalImage.setVisibility(View.GONE);
                        mDataBinding.imageView.setVisibility(View.VISIBLE);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        cartoon();
    }

    private void cartoon() {
        mDataBinding.originalImage.setVisibility(View.GONE);
        mDataBinding.imageView.setVisibility(View.VISIBLE);
        mDataBinding.imageView.setImage(FileUtils.getFileByPath(imgPath));//加载bitmap
        GPUImageSobelEdgeDetectionFilter blackWhiteLineFilter = new GPUImageSobelEdgeDetectionFilter(); //添加滤镜
        mDataBinding.imageView.setFilter(blackWhiteLineFilter);
        hasOpenSpecialEffect = true;
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivReplacePicture://替换照片
                Intent intent = new Intent(this, SelPicActivity.class);
                intent.putExtra("Replace", "Replace");
                startActivity(intent);
                break;
            case R.id.ivSavePicture://保存照片
                saveCartoon();
                break;
        }
    }

    private void saveCartoon() {
        showDialog(getString(R.string.save_ing));
        // capture() runs inside doBackground. If it is interrupted, the bitmap that is still null
        // is emitted.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = null;
                try {
                    bitmap = mDataBinding.imageView.capture();
                    emitter.onNext(bitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    emitter.onNext(bitmap);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // The image is written both to the app's record folder and to the system album as
                // PNG; it is saved only when both writes succeed.
                boolean saved = ImageUtils.save(bitmap, FileUtil.generateFilePath("/myRecord", ".png"), Bitmap.CompressFormat.PNG);
                // The album save runs before "&& saved", so it happens even when the first write
                // failed.
                saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null && saved;

                ToastUtils.showShort(getString(saved ? R.string.save_success : R.string.save_fail));
            }
        });
    }

    /**
     * Linear map from seek-bar progress to line width: 0 gives 0, 50 gives 2.5 and 100 gives 5.0.
     */
    private float calLineSize(int progress) {
        return 5.0f * progress / 100.0f;
    }

    private void backClick(View v) {
        onBackPressed();
    }
}
