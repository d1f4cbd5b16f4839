/*
 * Gives each screen a typed binding and a shared start-up order. The subclass's layout id is set
 * as content, the inflated root is wrapped through DataBinderMapperImpl, and the status bar text
 * colour is set. Only then do initView() and initData() run, so both can use mDataBinding. Clicks
 * reach subclasses through overridable callbacks, and one progress dialog is reused.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.shimei.top.DataBinderMapperImpl;

/**
 * Base of the screens: binds the layout given by onCreate(), then runs initView() and initData().
 * It is the click listener of its views and adapters.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    /**
     * Must return the same layout id on every call, since onCreate(Bundle) calls it twice: once to
     * set the content and once to pick the binding.
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // What blankj's UtilsFileProvider does at start on a device (there is no manifest merger here).
        Utils.init(getApplication());
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(onCreate());
        // The first child of the content frame is the root that setContentView just inflated.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        mDataBinding = (DB) DataBinderMapperImpl.getDataBinder(null, root, onCreate());
        BarUtils.setStatusBarLightMode(this, isStatusBarTextDark());
        initView();
        initData();
    }

    /**
     * Subclasses return false for light status bar text.
     */
    protected boolean isStatusBarTextDark() {
        return true;
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    protected void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Creates the dialog on first use and then reuses it, only changing the message.
     */
    protected void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    /**
     * Does nothing if showDialog was never called.
     */
    protected void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
