/*
 * Runs a camera screen with picture and video modes, a cartoon filter toggle, a torch, a lens
 * switch, an exposure slider and a thumbnail of the latest gallery item. initData asks for camera
 * permission, and only a grant configures the CameraView and registers its listener. That listener
 * keeps the CameraOptions the exposure slider needs, passes each captured bitmap to
 * PreviewActivity through a static field, and starts or stops the recording timer. The isShoot
 * flag decides whether the start button takes a picture or toggles recording. mHandler and
 * mUpdateRecordTimeTask share mRecordTime to show the elapsed seconds.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.shimei.top.R;
import com.stark.camera.kit.filter.customfilter.CartoonFilter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityComicCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;
import java.util.Locale;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class ComicCameraActivity extends BaseAc<ActivityComicCameraBinding> {
    /**
     * Camera capabilities, set in onCameraOpened and cleared to null on close or error, so they
     * are non-null only while the camera is open.
     */
    private CameraOptions mCameraOptions;
    /**
     * Posts the once-per-second timer task; it is created in initView, before any recording can
     * start.
     */
    private Handler mHandler;
    /**
     * Elapsed recording time in whole seconds; startRecordTime resets it to 0 and each timer tick
     * adds one.
     */
    private int mRecordTime;
    //闪光灯是否打开，默认未打开
    private boolean isFlash = false;
    //默认屏幕亮度
    private float myBrightness = 1;
    //是否为拍摄视频，默认拍照
    private boolean isShoot;
    //是否展示亮度调节进度条
    private boolean isShowBrightness;
    //是否为卡通
    private boolean isCartoon;

    @Override
    public int onCreate() {
        return R.layout.activity_comic_camera;
    }

    @Override
    public void initData() {
        //权限获取
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivCameraBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivCameraFlash.setOnClickListener(this);
        mDataBinding.ivCameraBrightness.setOnClickListener(this);
        mDataBinding.ivCameraReversal.setOnClickListener(this);
        mDataBinding.tvCameraPicture.setOnClickListener(this);
        mDataBinding.tvCameraVideo.setOnClickListener(this);
        mDataBinding.ivCameraStart.setOnClickListener(this);
        mDataBinding.ivCameraFilter.setOnClickListener(this);
        mDataBinding.ivCameraPicture.setOnClickListener(this);

        //监听亮度变化
        mDataBinding.sbCameraBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Before the camera first opens, or after it closes or fails, slider moves are
                // ignored and exposure stays as it was.
                if (mCameraOptions != null) {
                    // Converts the slider position, from 0 up to the bar's max, into a value
                    // inside the exposure correction range this camera reports.
                    float value = ProgressConvertUtil.progress2value(progress, mCameraOptions.getExposureCorrectionMinValue(),
                            mCameraOptions.getExposureCorrectionMaxValue(),
                            seekBar.getMax());
                    mDataBinding.cameraView.setExposureCorrection(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // startRecordTime and stopRecordTime use this handler, so it must exist before the first
        // recording event.
        mHandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void onClickCallback(View view) {
        // Picks the action from the id of the view the user tapped; ids that match no branch do
        // nothing.
        int id = view.getId();
        if (id == R.id.ivCameraFilter) {
            openFilter();
        } else if (id == R.id.ivCameraFlash) {
            openFlash();
        } else if (id == R.id.ivCameraReversal) {
            reversalLens();
        } else if (id == R.id.ivCameraBrightness) {
            showBrightness();
        } else if (id == R.id.tvCameraVideo) {
            // Video mode is switched on only after both camera and microphone access are granted;
            // the UI changes happen in the grant callback.
            getRecordPermission();
        } else if (id == R.id.tvCameraPicture) {
            // Returning to picture mode needs no new permission; it also hides the recording bar
            // and shows the video tab again.
            isShoot = false;
            mDataBinding.llCameraRecord.setVisibility(View.GONE);
            mDataBinding.tvCameraPicture.setVisibility(View.INVISIBLE);
            mDataBinding.tvCameraVideo.setVisibility(View.VISIBLE);
            mDataBinding.ivCameraStart.setImageResource(R.drawable.apaizhao);
            mDataBinding.tvCameraMode.setText(R.string.shoot_picture);
            mDataBinding.cameraView.setMode(Mode.PICTURE);
        } else if (id == R.id.ivCameraPicture) {
            getPicPermission();
        } else if (id == R.id.ivCameraStart) {
            startShot();
        }
    }

    //获取最新图片
    private void getData() {
        // Loads media in doBackground and hands the list to accept, where the thumbnail is set.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                // With an empty list the thumbnail keeps whatever image it showed before.
                if (list.size() > 0) {
                    //展示最新一张
                    Glide.with(mContext).load(list.get(0).getPath()).into(mDataBinding.ivCameraPicture);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));
            }
        });
    }

    //获取相机权限
    private void getPermission() {
        // If this is denied, only a toast appears, and the camera view is never given a mode, size
        // or listener.
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.get_camera_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean isAllDenied) {
                ToastUtils.showShort(R.string.no_permission);
            }

            @Override
            public void onGranted() {
                initCameraView();
            }
        }).request();
    }

    //获取相册权限
    private void getPicPermission() {
        // On a grant the gallery screen opens; on a denial only a toast is shown.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_camera_pic_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean isAllDenied) {
                ToastUtils.showShort(R.string.no_permission);
            }

            @Override
            public void onGranted() {
                //跳转到相册
                startActivity(AlbumActivity.class);
            }
        }).request();
    }

    //获取录像权限
    private void getRecordPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.get_record_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean isAllDenied) {
                ToastUtils.showShort(R.string.no_permission);
            }

            @Override
            public void onGranted() {
                // With isShoot true, startShot starts or stops recording instead of taking a
                // picture.
                isShoot = true;
                mDataBinding.tvRecordTime.setText("00:00");
                mDataBinding.tvCameraPicture.setVisibility(View.VISIBLE);
                mDataBinding.tvCameraVideo.setVisibility(View.INVISIBLE);
                mDataBinding.ivCameraStart.setImageResource(R.drawable.aluzhiship);
                mDataBinding.tvCameraMode.setText(R.string.shoot_video);
                mDataBinding.cameraView.setMode(Mode.VIDEO);
                // Audio is turned on here because initCameraView set it off for picture mode.
                mDataBinding.cameraView.setAudio(Audio.ON);
            }
        }).request();
    }

    //初始化cameraView
    private void initCameraView() {
        //设置模式
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        //设置不录制声音
        mDataBinding.cameraView.setAudio(Audio.OFF);
        //设置当前生命周期
        mDataBinding.cameraView.setLifecycleOwner(this);
        //尺寸和手机屏幕匹配
        int w = DensityUtil.getWith(mContext);
        // Picture sizes must satisfy both rules: area no larger than the screen's and width
        // exactly the screen width. On a 1080x2340 screen that means width 1080 and area at most
        // 2,527,200.
        SizeSelector maxSize = SizeSelectors.maxArea(DensityUtil.getHeight(mContext) * w);
        SizeSelector widthMatch = SizeSelectors.withFilter(size -> size.getWidth() == w);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxSize, widthMatch));
        //设置监听
        mDataBinding.cameraView.addCameraListener(new CameraListener() {

            //清空相机参数
            @Override
            public void onCameraClosed() {
                // Clearing the options makes the exposure slider stop changing the camera.
                mCameraOptions = null;
            }

            //相机异常
            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;
            }

            //保存相机参数
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                mCameraOptions = options;
            }

            //相机拍照返回
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // A capture whose area is larger than the screen's is reduced to screen bounds.
                // For example, 4000x3000 (12,000,000) on a 1080x2340 screen (2,527,200) is
                // requested as 1080x2340.
                int w = result.getSize().getWidth();
                int h = result.getSize().getHeight();
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                if (w * h > screenWidth * screenHeight) {
                    w = screenWidth;
                    h = screenHeight;
                }
                //用Cameraview提供的方法将 Result -> Bitmap
                result.toBitmap(w, h, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // The bitmap is stored before PreviewActivity starts so that screen can
                        // read it; the callback can pass null.
                        PreviewActivity.resultImg = bitmap;
                        startActivity(PreviewActivity.class);
                    }
                });
            }

            //结束录像
            @Override
            public void onVideoRecordingEnd() {
                // Brings back the function bar, resets the display to 00:00 and stops the timer
                // chain, whatever ended the recording.
                mDataBinding.llCameraFunction.setVisibility(View.VISIBLE);
                mDataBinding.llCameraRecord.setVisibility(View.GONE);
                mDataBinding.ivCameraStart.setImageResource(R.drawable.aluzhiship);
                mDataBinding.tvRecordTime.setText("00:00");
                stopRecordTime();
            }

            //开始录像
            @Override
            public void onVideoRecordingStart() {
                // The timer starts only after the camera reports that recording has begun, not
                // when the button is tapped.
                startRecordTime();
            }

            //录像成功
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // startShot always records through takeVideo(File), so the result is expected to
                // carry a file.
                File file = result.getFile();
                if (file == null) {
                    throw new RuntimeException("File is only available when takeVideo(File) is used.");
                }
                // Copies the finished recording from the app's private path to public storage.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, file.getPath());
            }
        });
    }

    //切换卡通滤镜
    private void openFilter() {
        // Each tap flips between the cartoon filter and a fresh instance of the first Filters
        // entry, and swaps the button icon to match.
        if (isCartoon) {
            //恢复默认滤镜
            isCartoon = false;
            mDataBinding.ivCameraFilter.setImageResource(R.drawable.amanhualvj);
            mDataBinding.cameraView.setFilter(Filters.values()[0].newInstance());
        } else {
            isCartoon = true;
            mDataBinding.ivCameraFilter.setImageResource(R.drawable.azhengchangxiangj);
            mDataBinding.cameraView.setFilter(new CartoonFilter());
        }
    }

    //开关闪光灯
    private void openFlash() {
        // TORCH keeps the light on during preview and recording, not only at the moment of
        // capture.
        if (isFlash) {
            isFlash = false;
            mDataBinding.ivCameraFlash.setImageResource(R.drawable.ashanguangdg);
            mDataBinding.cameraView.setFlash(Flash.OFF);
        } else {
            isFlash = true;
            mDataBinding.ivCameraFlash.setImageResource(R.drawable.ashangd);
            mDataBinding.cameraView.setFlash(Flash.TORCH);
        }
    }

    //反转镜头
    private void reversalLens() {
        // Any facing other than BACK is switched to BACK, so repeated taps alternate between the
        // two lenses.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    //显示亮度调节
    private void showBrightness() {
        // Only the slider's visibility changes; the exposure already set stays in effect.
        if (isShowBrightness) {
            isShowBrightness = false;
            mDataBinding.ivCameraBrightness.setImageResource(R.drawable.aliangdu);
            mDataBinding.sbCameraBrightness.setVisibility(View.GONE);
        } else {
            isShowBrightness = true;
            mDataBinding.ivCameraBrightness.setImageResource(R.drawable.aliangdk);
            mDataBinding.sbCameraBrightness.setVisibility(View.VISIBLE);
        }
    }

    //开始录像计时
    private void startRecordTime() {
        // Hides the function bar and shows the recording bar while recording is active.
        mDataBinding.llCameraFunction.setVisibility(View.GONE);
        mDataBinding.llCameraRecord.setVisibility(View.VISIBLE);
        mDataBinding.ivCameraStart.setImageResource(R.drawable.aluzhizhong);
        mRecordTime = 0; // reset
        // Removing any pending tick before posting keeps a single timer chain, so seconds are not
        // counted twice. The first tick lands after one second and shows 00:01.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    //结束录像计时
    private void stopRecordTime() {
        // Removing the pending tick ends the self-reposting chain; mRecordTime stays at its last
        // value until the next start.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    //开始拍照或录制
    private void startShot() {
        // While a picture is still being taken, further taps are ignored so captures cannot
        // overlap.
        if (!isShoot) {
            //拍照
            if (mDataBinding.cameraView.isTakingPicture()) {
                return;
            }
            mDataBinding.cameraView.takePicture();
        } else {
            //录制视频
            if (mDataBinding.cameraView.isTakingVideo()) {
                // The same button stops an active recording; onVideoRecordingEnd then restores the
                // controls.
                mDataBinding.cameraView.stopVideo();
            } else {
                String videoPath = WorkPathUtil.generateVideoFilePath(null);
                // If no video path can be generated, the tap does nothing.
                if (videoPath != null) {
                    mDataBinding.cameraView.takeVideo(new File(videoPath));
                }
            }
        }
    }

    /**
     * Each run adds one second and shows minutes:seconds. For example, 75 seconds shows 01:15;
     * minutes are not capped, so 3600 seconds shows 60:00.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            ++mRecordTime;
            //设置录像时间
            mDataBinding.tvRecordTime.setText(String.format(Locale.ROOT, "%02d:%02d", mRecordTime / 60, mRecordTime % 60));
            //循环
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    @Override
    public void onResume() {
        // The thumbnail is reloaded on every resume, so it also picks up items saved while another
        // screen was open.
        super.onResume();
        //更新数据
        getData();
    }
}
