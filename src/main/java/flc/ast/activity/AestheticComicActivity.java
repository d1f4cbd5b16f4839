/*
 * Shows a cartoon-style rendering of the picture at the static imgPath, which must be set before
 * this screen starts. initData turns the path into a Uri and calls cartoon(). After a delay,
 * cartoon() decodes the picture to fit the cartoon view and sets it as the view's source. After a
 * second delay it asks CartoonsController to apply its model, and only when that reports done does
 * pressing the touch view reveal the original. onDestroy releases the controller and nulls it,
 * which the delayed task checks before using it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.shimei.top.R;
import com.stark.cartoonutil.lib.BaseController;
import com.stark.cartoonutil.lib.CartoonsController;
import com.stark.cartoonutil.lib.utils.ImgUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAestheticComicBinding;

import java.io.InputStream;
import java.util.Objects;

import stark.common.basic.event.EventStatProxy;

public class AestheticComicActivity extends BaseAc<ActivityAestheticComicBinding> {
    public static String imgPath;

    /**
     * -1 means the cartoon view's size has not been read yet; the first delayed run records it and
     * later runs keep that size.
     */
    private int defWidth = -1;
    private int defHeight = -1;
    private CartoonsController cartoonsController;

    /**
     * Becomes true only in the controller's onApplied callback; until then every touch is consumed
     * and ignored.
     */
    private boolean hasOpenSpecialEffect;
    private Uri imgUri;

    @Override
    public int onCreate() {
        return R.layout.activity_aesthetic_comic;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.adContainer);

        mDataBinding.backButton.setOnClickListener(this::backClick);
        mDataBinding.replacePictureButton.setOnClickListener(this);
        mDataBinding.savePictureButton.setOnClickListener(this);
        // Pressing shows the original picture and hides the cartoon view, and lifting or
        // cancelling swaps them back; returning true keeps the rest of the gesture coming to this
        // listener.
        mDataBinding.touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!hasOpenSpecialEffect) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.originalImage.setVisibility(View.VISIBLE);
                        mDataBinding.cartoonView.setVisibility(View.GONE);
                        Glide.with(mContext).load(imgUri).into(mDataBinding.originalImage);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mDataBinding.originalImage.setVisibility(View.GONE);
                        mDataBinding.cartoonView.setVisibility(View.VISIBLE);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        imgUri = UriUtils.file2Uri(FileUtils.getFileByPath(imgPath));
        cartoon();
    }

    private void cartoon() {
        mDataBinding.originalImage.setVisibility(View.GONE);
        mDataBinding.cartoonView.setVisibility(View.VISIBLE);
        cartoonsController = new CartoonsController(mContext, mDataBinding.cartoonView);
        showDialog(getString(R.string.loading));
        // Runs on the main thread 500 ms after posting, and reads whatever size the view has been
        // laid out to by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (defWidth < 0) {
                    defWidth = mDataBinding.cartoonView.getWidth();
                    defHeight = mDataBinding.cartoonView.getHeight();
                }
                //按控件大小解码图片，并按EXIF方向旋转
                Bitmap bitmap = null;
                try {
                    int degree = 0;
                    // Only the three plain rotations are mapped to degrees; any other orientation
                    // value, mirrored ones included, leaves degree at 0.
                    InputStream exifStream = ImgUtil.Companion.getInputStream(imgPath, false);
                    if (exifStream != null) {
                        int orientation = new ExifInterface(exifStream).getAttributeInt(
                                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            degree = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            degree = 90;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            degree = 270;
                        }
                        exifStream.close();
                    }

                    // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
                    // Each pass opens its own stream, because the previous one has already been
                    // read.
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    boundsOptions.inJustDecodeBounds = true;
                    InputStream boundsStream = ImgUtil.Companion.getInputStream(imgPath, false);
                    BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                    if (boundsStream != null) {
                        boundsStream.close();
                    }

                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Integer ratio of the raw image to the view, taken before any rotation. For
                    // example, a 4000x3000 photo for a 1000x800 view gives max(4, 3) = 4, so it
                    // decodes at 1000x750.
                    decodeOptions.inSampleSize = Math.max(boundsOptions.outWidth / defWidth,
                            boundsOptions.outHeight / defHeight);
                    InputStream pixelStream = ImgUtil.Companion.getInputStream(imgPath, false);
                    Bitmap decoded = BitmapFactory.decodeStream(pixelStream, null, decodeOptions);
                    if (pixelStream != null) {
                        pixelStream.close();
                    }

                    if (degree != 0) {
                        Matrix rotateMatrix = new Matrix();
                        rotateMatrix.postRotate(degree);
                        Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                                rotateMatrix, true);
                        // createBitmap can hand back its source when nothing changes, so the
                        // source is recycled only when a new bitmap was made.
                        if (!Objects.equals(decoded, rotated)) {
                            decoded.recycle();
                        }
                        decoded = rotated;
                    }

                    // CENTER scales both axes by the same factor so the picture fits inside the
                    // view. Continuing the example, 1000x750 into 1000x800 gives min(1.0, 1.067) =
                    // 1.0, so the result stays 1000x750.
                    Matrix scaleMatrix = new Matrix();
                    scaleMatrix.setRectToRect(new RectF(0f, 0f, decoded.getWidth(), decoded.getHeight()),
                            new RectF(0f, 0f, defWidth, defHeight), Matrix.ScaleToFit.CENTER);
                    float[] values = new float[9];
                    scaleMatrix.getValues(values);
                    bitmap = Bitmap.createScaledBitmap(decoded, (int) (decoded.getWidth() * values[Matrix.MSCALE_X]),
                            (int) (decoded.getHeight() * values[Matrix.MSCALE_Y]), true);
                    if (!Objects.equals(bitmap, decoded)) {
                        decoded.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A picture that could not be read or decoded leaves the screen without an effect.
                if (bitmap == null) {
                    dismissDialog();
                    return;
                }
                // The view is resized to the bitmap so the effect covers exactly the picture, with
                // no empty margins.
                ViewGroup.LayoutParams layoutParams = mDataBinding.cartoonView.getLayoutParams();
                layoutParams.width = bitmap.getWidth();
                layoutParams.height = bitmap.getHeight();
                mDataBinding.cartoonView.setLayoutParams(layoutParams);

                // The view receives a copy with the same config and mutability, not the scaled
                // bitmap itself.
                mDataBinding.cartoonView.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);
                // The effect is applied only after another 500 ms, once the new source and size
                // are in place.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Null once the screen has been closed.
                        if (cartoonsController == null) {
                            return;
                        }
                        cartoonsController.applyCartoonsModel(new BaseController.ApplyCallback() {
                            @Override
                            public void onApplied() {
                                dismissDialog();
                                hasOpenSpecialEffect = true;
                            }
                        });
                    }
                }, 500);
            }
        }, 500);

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

    /**
     * After cartoon() the view's size equals the bitmap's, so this ratio is the picture's own
     * aspect ratio.
     */
    private void saveCartoon() {
        showDialog(getString(R.string.save_ing));
        float ratio = (float) mDataBinding.cartoonView.getWidth() / mDataBinding.cartoonView.getHeight();
        cartoonsController.save(ratio, new BaseController.SaveCallback() {
        });
    }

    /**
     * Nulling the controller after release makes a delayed task that fires later return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cartoonsController != null) {
            cartoonsController.release();
            cartoonsController = null;
        }
    }

    private void backClick(View v) {
        onBackPressed();
    }
}
