/*
 * Base dialog whose onCreate inflates the subclass's layout, looks up the matching data binding
 * and shows the view. It then lets the subclass initialise its views, applies the subclass's
 * window attributes and sets the outside-touch cancel behaviour, in that order.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shimei.top.DataBinderMapperImpl;

/**
 * A dialog showing the layout of getLayoutId() through its binding; the subclass sizes and places
 * the window.
 */
public abstract class BaseNoModelDialog<DB extends ViewDataBinding> extends Dialog {

    protected DB mDataBinding;

    public BaseNoModelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract int getGravity();

    protected abstract boolean canceledOnTouchOutside();

    protected abstract WindowManager.LayoutParams configWindowAttribute();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        // The binding is found from the already inflated view by layout id. The cast to DB is
        // unchecked, so getLayoutId must name a layout whose binding is of type DB.
        mDataBinding = (DB) DataBinderMapperImpl.getDataBinder(null, view, getLayoutId());
        setContentView(view);
        initView(view);
        // The attributes are set after setContentView and initView, so they apply to the window
        // that already holds the content.
        getWindow().setAttributes(configWindowAttribute());
        setCanceledOnTouchOutside(canceledOnTouchOutside());
    }
}
