/*
 * A bottom-anchored color picker dialog in which the user sets a color with three RGB seek bars,
 * by typing in a text field, or by tapping one of sixteen preset swatches. The chosen color is
 * reported through ColorPickListener. initView starts on pure red, wires every listener and fills
 * the swatch grid. The seek-bar callback keeps the channel fields, tooltips, preview and text
 * field in step. The confirm button checks the typed text before dismissing and reporting, while a
 * swatch tap marks that swatch, updates the preview and reports at once.
 */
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

import flc.ast.adapter.FrameAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.DialogColorBinding;

import java.util.ArrayList;
import java.util.List;

public class ColorDialog extends BaseSmartDialog<DialogColorBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnItemClickListener {

    /**
     * Applied to the three channel values in initView and onProgressChanged to build the text
     * shown in the color field.
     */
    private static final String COLOR_STRING_FORMAT = "";

    /**
     * Current channel values, seeded in initView and changed only by onProgressChanged; Color.rgb
     * always reads all three together for the preview.
     */
    private int red;
    private int green;
    private int blue;

    private List<FrameBean> mFrameBeanList;
    /**
     * Adapter position of the swatch currently flagged selected; it starts at 0, so the first tap
     * clears the flag on item 0 whatever its prior state.
     */
    private int oldFramePos;
    private FrameAdapter mFrameAdapter;
    private ColorPickListener listener;

    public ColorDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Appends the sixteen presets to mFrameBeanList and hands the list to the adapter; it must run
     * after initView creates mFrameAdapter, or setList would dereference null.
     */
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
        // Seek bars, preview and text are seeded before the seek-bar listeners are attached below,
        // so these setProgress calls do not reach onProgressChanged.
        red = 255;
        green = 0;
        blue = 0;
        mFrameBeanList = new ArrayList<>();
        oldFramePos = 0;
        mDataBinding.redSeekBar.setProgress(red);
        mDataBinding.greenSeekBar.setProgress(green);
        mDataBinding.blueSeekBar.setProgress(blue);
        mDataBinding.llColorView.setBackgroundColor(Color.rgb(red, green, blue));
        mDataBinding.etColorContent.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
        mDataBinding.ivColorConfirm.setOnClickListener(this);
        mDataBinding.redSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.greenSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.blueSeekBar.setOnSeekBarChangeListener(this);
        // Typed text updates only the preview, never the seek bars or channel fields, and only at
        // exactly six characters; Color.parseColor throws IllegalArgumentException for text it
        // cannot parse, and this callback does not catch it. setText calls from onProgressChanged
        // and onItemClick also pass through here.
        mDataBinding.etColorContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    mDataBinding.llColorView.setBackgroundColor(Color.parseColor("" + s));
                }
            }
        });

        // Eight columns lay the sixteen presets out as two rows.
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(getContext(), 8));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.rvColor.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);

        // Runs last because it fills the adapter created just above.
        getFrameData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_color;
    }

    /**
     * An empty field and a field under six characters each get their own toast and leave the
     * dialog open; anything of six or more characters passes. The dialog is dismissed before the
     * listener is called, and a null listener just means nothing is reported.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivColorConfirm) {
            String etColor = mDataBinding.etColorContent.getText().toString();
            if (TextUtils.isEmpty(etColor)) {
                ToastUtils.showShort(R.string.et_color_tips);
                return;
            }
            if (etColor.length() < 6) {
                ToastUtils.showShort(R.string.color_tips2);
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onColorPick("" + etColor);
            }
        }
    }

    /**
     * Clears the old flag, sets the new one and redraws the whole grid so both cells update.
     * Example: tapping position 3 after 0 unflags item 0, flags item 3 and stores 3. The swatch's
     * getFrameColor value is then shown, reported unchanged and the dialog closes; setting the
     * text also runs the TextWatcher.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FrameBean currentItem = mFrameAdapter.getItem(position);
        mFrameAdapter.getItem(oldFramePos).setSelected(false);
        currentItem.setSelected(true);
        oldFramePos = position;
        mFrameAdapter.notifyDataSetChanged();
        mDataBinding.etColorContent.setText(currentItem.getFrameColor().replace("", ""));
        mDataBinding.llColorView.setBackgroundColor(Color.parseColor(currentItem.getFrameColor()));
        dismiss();
        if (listener != null) {
            listener.onColorPick(currentItem.getFrameColor());
        }
    }

    /**
     * fromUser is ignored, so programmatic progress changes update the state too; every change
     * rewrites the text field, which also runs the TextWatcher.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.redSeekBar) {
            red = progress;
            mDataBinding.redToolTip.setText("" + red);
        } else if (seekBar.getId() == R.id.greenSeekBar) {
            green = progress;
            mDataBinding.greenToolTip.setText("" + green);
        } else if (seekBar.getId() == R.id.blueSeekBar) {
            blue = progress;
            mDataBinding.blueToolTip.setText("" + blue);
        }
        mDataBinding.llColorView.setBackgroundColor(Color.rgb(red, green, blue));
        mDataBinding.etColorContent.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Receives the chosen color string, built from the text field on confirm or taken from
     * getFrameColor on a swatch tap.
     */
    public interface ColorPickListener {
        void onColorPick(String color);
    }

    /**
     * May be left null; both report paths check before calling.
     */
    public void setListener(ColorPickListener listener) {
        this.listener = listener;
    }
}
