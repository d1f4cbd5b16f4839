/*
 * Runs a still-photo camera screen on a CameraView preview, with a delay timer, torch, exposure
 * slider, lens switch and live filters. initView wires the clicks and the slider, and initData
 * asks for camera permission, which configures the camera once granted, then fills the filter
 * list. The camera's options are stored when it opens and cleared when it closes or fails, and the
 * slider only acts while they are set. A captured picture is decoded to a bitmap and handed to
 * PreviewActivity through its static field. On each resume a media thumbnail is loaded into the
 * album button, whose click asks for media permission and opens AlbumActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.shimei.top.R;
import com.stark.camera.kit.filter.customfilter.CartoonFilter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.CameraFilterAdapter;
import flc.ast.bean.MyCameraFilterBean;
import flc.ast.databinding.ActivityAnalogCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AnalogCameraActivity extends BaseAc<ActivityAnalogCameraBinding> {

    /**
     * Read by the brightness slider to get the exposure-correction range, so the slider has no
     * effect until the camera has opened.
     */
    private CameraOptions mCameraOptions;
    private CameraFilterAdapter filterAdapter;

    private boolean isFlash = false;
    /**
     * Delay in milliseconds before takePicture runs: 0, 3000 or 5000, as set by openDelayShot.
     */
    private int shotTime = 0;
    private float myBrightness = 1.0f;
    /**
     * True from an accepted shutter tap until the delayed takePicture runs, so taps during a
     * countdown are dropped.
     */
    private boolean isShoot = false;
    private boolean isShowBrightness = false;
    /**
     * Index of the highlighted filter row; starts at 0 to match the first list entry, which is
     * created selected.
     */
    private int oldFilterPos = 0;
    /**
     * Delay mode cycled by openDelayShot: 0 is off, 1 is three seconds, 2 is five seconds.
     */
    private int delayType = 0;
    /**
     * Seconds left on the countdown label, set from shotTime and decremented on each timer tick.
     */
    private int number;
    private Handler mHandler;
    private int mRecordTime;

    @Override
    public int onCreate() {
        return R.layout.activity_analog_camera;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackButtonClick(v));
        mDataBinding.ivCameraFlash.setOnClickListener(this);
        mDataBinding.ivCameraBrightness.setOnClickListener(this);
        mDataBinding.ivCameraReversal.setOnClickListener(this);
        mDataBinding.ivCameraDelay.setOnClickListener(this);
        mDataBinding.ivCameraStart.setOnClickListener(this);
        mDataBinding.ivCameraFilter.setOnClickListener(this);
        mDataBinding.ivCameraPicture.setOnClickListener(this);
        mDataBinding.ivFilterBack.setOnClickListener(this);

        // Progress is converted into the camera's exposure-correction range, which is read from
        // the current options on every change, so it follows whichever lens is open.
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mCameraOptions != null) {
                    float exposureCorrection = ProgressConvertUtil.progress2value(progress,
                        mCameraOptions.getExposureCorrectionMinValue(),
                        mCameraOptions.getExposureCorrectionMaxValue(), seekBar.getMax());
                    mDataBinding.cameraView.setExposureCorrection(exposureCorrection);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mHandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void initData() {
        getPermission();
        // The first eight rows take library filters by position in Filters.values(), so that
        // enum's order decides which filter each row applies; the last row uses CartoonFilter.
        List<MyCameraFilterBean> list = new ArrayList<>();
        list.add(new MyCameraFilterBean("#00000000", Filters.values()[0].newInstance(), true));
        list.add(new MyCameraFilterBean("#323333", Filters.values()[1].newInstance(), false));
        list.add(new MyCameraFilterBean("#C376F3", Filters.values()[2].newInstance(), false));
        list.add(new MyCameraFilterBean("#6F7171", Filters.values()[3].newInstance(), false));
        list.add(new MyCameraFilterBean("#505151", Filters.values()[4].newInstance(), false));
        list.add(new MyCameraFilterBean("#999999", Filters.values()[5].newInstance(), false));
        list.add(new MyCameraFilterBean("#513232", Filters.values()[6].newInstance(), false));
        list.add(new MyCameraFilterBean("#787A7A", Filters.values()[7].newInstance(), false));
        list.add(new MyCameraFilterBean("#00000000", new CartoonFilter(), false));
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        filterAdapter = new CameraFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        // Row taps are handled in onItemClickCallback, which moves the selection and applies the
        // filter.
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(list);
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClickCallback(View view) {
        // Back is wired separately in initView; every other clickable view registered there is
        // dispatched here by its id.
        switch (view.getId()) {
            case R.id.ivCameraStart:
                startShot();
                break;
            case R.id.ivCameraFlash:
                openFlash();
                break;
            case R.id.ivCameraReversal:
                reversalLens();
                break;
            case R.id.ivCameraBrightness:
                showBrightness();
                break;
            case R.id.ivCameraDelay:
                openDelayShot();
                break;
            case R.id.ivCameraFilter:
                mDataBinding.llFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.ivFilterBack:
                mDataBinding.llFilter.setVisibility(View.GONE);
                break;
            case R.id.ivCameraPicture:
                getPicPermission();
                break;
        }
    }

    private void getPermission() {
        // The camera is configured only on grant; on denial a toast is shown and the preview stays
        // unconfigured.
        StkPermissionHelper.permission("android.permission.CAMERA")
            .reqPermissionDesc(getString(R.string.get_camera_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean never) {
                    ToastUtils.showShort(R.string.no_permission);
                }

                @Override
                public void onGranted() {
                    initCameraView();
                }
            }).request();
    }

    private void getPicPermission() {
        // On grant the album screen opens; on denial only a toast is shown.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_camera_pic_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean never) {
                    ToastUtils.showShort(R.string.no_permission);
                }

                @Override
                public void onGranted() {
                    startActivity(AlbumActivity.class);
                }
            }).request();
    }

    private void initCameraView() {
        // Picture mode with audio off, and the lifecycle owner lets CameraView open and close
        // along with this activity.
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setAudio(Audio.OFF);
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(mContext);
        int screenHeight = DensityUtil.getHeight(mContext);
        // Picture sizes must fit within the screen area and also match the screen width exactly;
        // for a 1080x2340 screen, 1080x1920 passes both tests while 1440x1080 fails the width
        // test.
        int screenSize = screenWidth * screenHeight;
        SizeSelector sizeSelector = SizeSelectors.and(
            SizeSelectors.maxArea(screenSize),
            SizeSelectors.withFilter(size -> matchesPictureWidth(screenWidth, size)));
        mDataBinding.cameraView.setPictureSize(sizeSelector);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                // Saved options enable the exposure slider; onCameraClosed and onCameraError clear
                // them again.
                mCameraOptions = options;
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult event) {

            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // Example: a 3000x4000 shot has an area of 12,000,000, which is more than
                // 1080x2340 = 2,527,200, so the screen's dimensions are passed to toBitmap instead
                // of the capture's.
                Size resultSize = result.getSize();
                int width = resultSize.getWidth();
                int height = resultSize.getHeight();
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                int resultArea = width * height;
                int screenSize = screenWidth * screenHeight;
                // Cap the decoded bitmap at the screen size
                if (resultArea > screenSize) {
                    width = screenWidth;
                    height = screenHeight;
                }
                result.toBitmap(width, height, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // The bitmap may be null; it is stored as is in PreviewActivity's static
                        // field before that screen is started.
                        PreviewActivity.resultImg = bitmap;
                        startActivity(PreviewActivity.class);
                    }
                });
            }

            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;
            }

            @Override
            public void onVideoRecordingEnd() {

            }

            @Override
            public void onVideoRecordingStart() {

            }
        });
    }

    /**
     * Exact equality with no tolerance, so a size one pixel off the screen width is rejected.
     */
    private static boolean matchesPictureWidth(final int width, @NonNull final Size size) {
        return size.getWidth() == width;
    }

    private void startShot() {
        // Taps are ignored while a capture is already in progress or counting down.
        if (mDataBinding.cameraView.isTakingPicture() || isShoot) {
            return;
        }
        // The flag is set before any delay and cleared inside the posted runnable, just before
        // takePicture. With shotTime 0 the runnable is still posted, with no delay.
        isShoot = true;
        if (shotTime > 0) {
            delayNumber();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShoot = false;
                mDataBinding.cameraView.takePicture();
            }
        }, shotTime);
    }

    private void delayNumber() {
        // For 3000 ms the value is 3; each tick shows the current number and then decrements it,
        // and onFinish hides the label.
        number = shotTime / 1000;
        new CountDownTimer(shotTime, 1000) {
            @Override
            public void onTick(long l) {
                mDataBinding.tvCountDown.setVisibility(View.VISIBLE);
                mDataBinding.tvCountDown.setText("" + number--);
            }

            @Override
            public void onFinish() {
                mDataBinding.tvCountDown.setVisibility(View.GONE);
            }
        }.start();
    }

    private void openFlash() {
        // Turning it on uses TORCH, which keeps the light on continuously instead of firing only
        // during capture, and the icon is swapped to match.
        if (isFlash) {
            isFlash = false;
            mDataBinding.ivCameraFlash.setImageResource(R.drawable.ashanguangdengb);
            mDataBinding.cameraView.setFlash(Flash.OFF);
        } else {
            isFlash = true;
            mDataBinding.ivCameraFlash.setImageResource(R.drawable.ashanguangdendak);
            mDataBinding.cameraView.setFlash(Flash.TORCH);
        }
    }

    private void reversalLens() {
        // Any facing other than BACK switches to BACK.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    private void showBrightness() {
        // Toggles the exposure slider's visibility and swaps the icon; the slider keeps its
        // position while hidden.
        if (isShowBrightness) {
            isShowBrightness = false;
            mDataBinding.ivCameraBrightness.setImageResource(R.drawable.aliangdu2);
            mDataBinding.sbBrightness.setVisibility(View.GONE);
        } else {
            isShowBrightness = true;
            mDataBinding.ivCameraBrightness.setImageResource(R.drawable.aliangdu3);
            mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
        }
    }

    private void openDelayShot() {
        // Each tap moves to the next mode, 0 to 1 to 2 and back to 0, sets shotTime to match, and
        // flashes a tip.
        if (delayType == 2) {
            shotTime = 0;
            mDataBinding.ivCameraDelay.setImageResource(R.drawable.adinshib);
            delayType = 0;
            shotTipText(getString(R.string.delay_close));
        } else if (delayType == 0) {
            shotTime = 3 * 1000;
            mDataBinding.ivCameraDelay.setImageResource(R.drawable.adingshi3s);
            delayType = 1;
            shotTipText(getString(R.string.delay_open1));
        } else if (delayType == 1) {
            shotTime = 5 * 1000;
            mDataBinding.ivCameraDelay.setImageResource(R.drawable.adingshi5);
            delayType = 2;
            shotTipText(getString(R.string.delay_open2));
        }
    }

    /**
     * Each call posts its own hide runnable 500 ms later on a new main-thread Handler.
     */
    private void shotTipText(String str) {
        mDataBinding.tvShotTip.setText(str);
        mDataBinding.tvShotTip.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.tvShotTip.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row is deselected before the new one is selected, so tapping the row that is
        // already selected leaves it selected. The whole list is refreshed, then that row's filter
        // is applied to the preview.
        filterAdapter.getItem(oldFilterPos).setSelect(false);
        oldFilterPos = position;
        filterAdapter.getItem(position).setSelect(true);
        filterAdapter.notifyDataSetChanged();

        mDataBinding.cameraView.setFilter(filterAdapter.getItem(position).getFilter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thumbnail is reloaded on every resume, so media added while this screen was in the
        // background is picked up.
        getData();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The media is loaded off the main thread through RxUtil and the list is passed to
                // accept.
                List<SelectMediaEntity> list = MediaLoader.loadMedia(mContext, 1);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty list leaves the album button's current image unchanged; otherwise the
                // first entry's path is loaded with Glide.
                if (list.size() > 0) {
                    Glide.with(mContext).load(list.get(0).getPath()).into(mDataBinding.ivCameraPicture);
                }
            }
        });
    }
}
