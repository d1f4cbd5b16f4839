package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.shimei.top.R;

import flc.ast.activity.DrawActivity.DrawColorListener;
import flc.ast.adapter.FrameAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.DialogColorBinding;

import java.util.ArrayList;
import java.util.List;

public class ColorDialog extends BaseSmartDialog<DialogColorBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnItemClickListener {

    private static final String COLOR_STRING_FORMAT = "";

    private int red;
    private int green;
    private int blue;

    private List<FrameBean> mFrameBeanList;
    private int tmpFramePos;
    private FrameAdapter mFrameAdapter;
    private ColorPickListener listener;

    public ColorDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    private void getFrameData() {
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        FrameDataFactory.add("", mFrameBeanList);
        mFrameAdapter.setList(mFrameBeanList);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        red = 255;
        green = 0;
        blue = 0;
        mFrameBeanList = new ArrayList<>();
        tmpFramePos = 0;
        mDataBinding.h.setProgress(red);
        mDataBinding.d.setProgress(green);
        mDataBinding.a.setProgress(blue);
        mDataBinding.g.setBackgroundColor(Color.rgb(red, green, blue));
        mDataBinding.c.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.h.setOnSeekBarChangeListener(this);
        mDataBinding.d.setOnSeekBarChangeListener(this);
        mDataBinding.a.setOnSeekBarChangeListener(this);
        mDataBinding.c.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    mDataBinding.g.setBackgroundColor(Color.parseColor("" + String.format(COLOR_STRING_FORMAT, red, green, blue)));
                }
            }
        });

        mDataBinding.j.setLayoutManager(new GridLayoutManager(getContext(), 8));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.j.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);

        getFrameData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_color;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivColorConfirm) {
            String etColor = mDataBinding.c.getText().toString();
            if (TextUtils.isEmpty(etColor)) {
                ToastUtils.b(R.string.et_color_tips);
                return;
            }
            if (etColor.length() < 6) {
                ToastUtils.b(R.string.color_tips2);
                return;
            }
            dismiss();
            if (listener != null) {
                ((DrawColorListener) listener).onColorSelected("" + etColor);
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FrameBean currentItem = mFrameAdapter.getItem(position);
        mFrameAdapter.getItem(tmpFramePos).setSelected(false);
        currentItem.setSelected(true);
        tmpFramePos = position;
        mFrameAdapter.notifyDataSetChanged();
        mDataBinding.c.setText(currentItem.getFrameColor().replace("", ""));
        mDataBinding.g.setBackgroundColor(Color.parseColor(currentItem.getFrameColor()));
        dismiss();
        if (listener != null) {
            ((DrawColorListener) listener).onColorSelected(currentItem.getFrameColor());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        if (seekBar.getId() == R.id.redSeekBar) {
            red = progress;
            mDataBinding.i.setText("" + red);
        } else if (seekBar.getId() == R.id.greenSeekBar) {
            green = progress;
            mDataBinding.e.setText("" + green);
        } else if (seekBar.getId() == R.id.blueSeekBar) {
            blue = progress;
            mDataBinding.b.setText("" + blue);
        }
        mDataBinding.g.setBackgroundColor(Color.rgb(red, green, blue));
        mDataBinding.c.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface ColorPickListener {
    }

    public void setListener(ColorPickListener listener) {
        this.listener = listener;
    }
}
