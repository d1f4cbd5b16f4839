/*
 * The same color picker as ColorDialog, shown as an XPopup AttachPopupView and reporting through
 * ColorSelectListener. It reuses the dialog_color layout but looks up its views by id in onCreate
 * instead of using data binding. onCreate assigns every view field and the starting state, so the
 * click, item and seek-bar handlers depend on it having run. Text changes and global layout passes
 * are handled by ColorTextWatcher and ColorLayoutListener, both constructed with this popup, and
 * the public fields give them access to its views and state.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.AttachPopupView;
import com.shimei.top.R;

import flc.ast.adapter.FrameAdapter;
import flc.ast.bean.FrameBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.container.StkLinearLayout;

public class ColorDialog1 extends AttachPopupView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnItemClickListener {

    /**
     * View references are null until onCreate looks them up, and they are public so objects
     * holding this popup can reach them.
     */
    public StkLinearLayout dialogView;
    public StkLinearLayout colorView;
    public EditText colorEditText;
    public ImageView confirmImage;
    public SeekBar redSeekBar;
    public TextView redToolTip;
    public SeekBar greenSeekBar;
    public TextView greenToolTip;
    public SeekBar blueSeekBar;
    public TextView blueToolTip;
    public RecyclerView colorRecyclerView;

    /**
     * Channel values seeded in onCreate and changed only by onProgressChanged; Color.rgb reads all
     * three for the preview.
     */
    public int red;
    public int green;
    public int blue;

    public List<FrameBean> frameBeanList;
    /**
     * Position of the swatch flagged selected, starting at 0, so the first tap clears item 0.
     */
    public int oldFramePos;
    public FrameAdapter frameAdapter;

    public ColorSelectListener listener;

    public ColorDialog1(@NonNull Context context) {
        super(context);
    }

    /**
     * XPopup inflates this as the popup's content; it is the same resource ColorDialog uses, so
     * every id looked up in onCreate comes from it.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_color;
    }

    /**
     * Same sixteen presets as ColorDialog; frameAdapter must already exist, so this is called last
     * in onCreate.
     */
    private void getFrameData() {
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        FrameDataFactory.add("", frameBeanList);
        frameAdapter.setList(frameBeanList);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Lookups must come first, because every later step dereferences these fields.
        dialogView = findViewById(R.id.llDialogView);
        colorView = findViewById(R.id.llColorView);
        colorEditText = findViewById(R.id.etColorContent);
        confirmImage = findViewById(R.id.ivColorConfirm);
        redSeekBar = findViewById(R.id.redSeekBar);
        redToolTip = findViewById(R.id.redToolTip);
        greenSeekBar = findViewById(R.id.greenSeekBar);
        greenToolTip = findViewById(R.id.greenToolTip);
        blueSeekBar = findViewById(R.id.blueSeekBar);
        blueToolTip = findViewById(R.id.blueToolTip);
        colorRecyclerView = findViewById(R.id.rvColor);

        // State is seeded before the seek-bar listeners are attached, so these setProgress calls
        // do not reach onProgressChanged.
        red = 255;
        green = 0;
        blue = 0;
        frameBeanList = new ArrayList<>();
        oldFramePos = 0;
        redSeekBar.setProgress(red);
        greenSeekBar.setProgress(green);
        blueSeekBar.setProgress(blue);
        colorView.setBackgroundColor(Color.rgb(red, green, blue));
        colorEditText.setText(String.format("", red, green, blue));
        colorEditText.clearFocus();
        confirmImage.setOnClickListener(this);
        redSeekBar.setOnSeekBarChangeListener(this);
        greenSeekBar.setOnSeekBarChangeListener(this);
        blueSeekBar.setOnSeekBarChangeListener(this);
        // The watcher gets this popup, and through the public fields it can read and change the
        // views and state.
        colorEditText.addTextChangedListener(new ColorTextWatcher(this));

        // Eight columns lay the sixteen presets out as two rows.
        colorRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
        frameAdapter = new FrameAdapter();
        colorRecyclerView.setAdapter(frameAdapter);
        frameAdapter.setOnItemClickListener(this);

        // The listener, also given this popup, is called on each global layout change of the text
        // field's view tree for as long as it stays registered.
        colorEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ColorLayoutListener(this));

        getFrameData();

    }

    /**
     * Rejects empty text and text under six characters with separate toasts, leaving the popup
     * open; otherwise it dismisses and then reports if a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivColorConfirm) {
            String etColor = colorEditText.getText().toString();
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
                listener.onColorSelected("" + etColor);
            }
        }
    }

    /**
     * Moves the selection flag from oldFramePos to the tapped swatch, redraws the grid, shows the
     * swatch color, closes the popup and reports getFrameColor unchanged. Color.parseColor throws
     * if that value cannot be parsed.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FrameBean currentItem = frameAdapter.getItem(position);
        frameAdapter.getItem(oldFramePos).setSelected(false);
        currentItem.setSelected(true);
        oldFramePos = position;
        frameAdapter.notifyDataSetChanged();
        colorEditText.setText(currentItem.getFrameColor().replace("", ""));
        colorView.setBackgroundColor(Color.parseColor(currentItem.getFrameColor()));
        dismiss();
        if (listener != null) {
            listener.onColorSelected(currentItem.getFrameColor());
        }
    }

    /**
     * fromUser is ignored, so any progress change updates state, tooltip, preview and text, and
     * the text change also reaches ColorTextWatcher.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.redSeekBar) {
            red = progress;
            redToolTip.setText("" + red);
        } else if (seekBar.getId() == R.id.greenSeekBar) {
            green = progress;
            greenToolTip.setText("" + green);
        } else if (seekBar.getId() == R.id.blueSeekBar) {
            blue = progress;
            blueToolTip.setText("" + blue);
        }
        colorView.setBackgroundColor(Color.rgb(red, green, blue));
        colorEditText.setText(String.format("", red, green, blue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Receives the chosen color string from either the confirm path or a swatch tap.
     */
    public interface ColorSelectListener {
        void onColorSelected(String color);
    }

    /**
     * A null listener is allowed; both report paths check before calling.
     */
    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }
}
