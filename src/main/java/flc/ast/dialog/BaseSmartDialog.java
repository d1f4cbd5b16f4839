/*
 * Sizes and places a data-bound dialog window using the root layout params of the dialog's own
 * layout resource, so subclasses supply only a layout id and, if they want, a gravity.
 * configWindowAttribute turns the root's declared width and margins into a window width and takes
 * the position from getGravity, which centers the window unless a subclass overrides it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.utils.DensityUtil;

public abstract class BaseSmartDialog<DB extends ViewDataBinding> extends BaseNoModelDialog<DB> {
    public BaseSmartDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public WindowManager.LayoutParams configWindowAttribute() {
        // The layout is inflated against a throwaway FrameLayout parent without attaching it, so
        // its root keeps FrameLayout.LayoutParams with the XML width and margins; without a parent
        // the params would be null and the cast and margin reads would fail.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutInflater().inflate(getLayoutId(), new FrameLayout(getContext()), false).getLayoutParams();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (layoutParams.width == FrameLayout.LayoutParams.MATCH_PARENT) {
            // Example: a reported width of 1080 with 40 px left and right margins gives a 1000 px
            // window.
            params.width = DensityUtil.getWith(getContext()) - layoutParams.leftMargin - layoutParams.rightMargin;
        } else if (layoutParams.width == FrameLayout.LayoutParams.WRAP_CONTENT) {
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else {
            params.width = layoutParams.width;
        }
        params.gravity = getGravity();
        return params;
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
