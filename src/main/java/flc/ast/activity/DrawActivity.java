/*
 * A drawing screen: a DrawingView draws with a shared pen brush (also used as the eraser) or with
 * one of a list of shape brushes, and it can show a reference picture when the launching code has
 * set the static isImitation and img fields. initView wires the buttons, the horizontal shape list
 * and the undo/redo icon updates. initData shows the reference picture, builds the pen through
 * initPen and fills the shape list. Switching tools resets every tool icon and panel through
 * clearSelection, and the chosen colour is applied to both the pen and the current shape brush.
 * Saving hides the reference picture, waits one second, then renders drawContainer to a PNG in the
 * background.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.shimei.top.R;
import com.lanridor.drawingview.DrawingView;
import com.lanridor.drawingview.brush.drawing.CircleBrush;
import com.lanridor.drawingview.brush.drawing.EllipseBrush;
import com.lanridor.drawingview.brush.drawing.IsoscelesTriangleBrush;
import com.lanridor.drawingview.brush.drawing.LineBrush;
import com.lanridor.drawingview.brush.drawing.PenBrush;
import com.lanridor.drawingview.brush.drawing.PolygonBrush;
import com.lanridor.drawingview.brush.drawing.RectangleBrush;
import com.lanridor.drawingview.brush.drawing.RightAngledTriangleBrush;
import com.lanridor.drawingview.brush.drawing.RoundedRectangleBrush;
import com.lanridor.drawingview.brush.drawing.ShapeBrush;
import com.lanridor.drawingview.brush.text.TextBrush;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.PolygonAdapter;
import flc.ast.bean.PolygonBean;
import flc.ast.databinding.ActivityDrawBinding;
import flc.ast.dialog.ColorDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class DrawActivity extends BaseAc<ActivityDrawBinding> {

    /**
     * Pen and eraser widths are stored apart because both modes share the single penBrush, so each
     * button restores its own size.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;

    /**
     * Colour string passed to Color.parseColor, so it must be in a form that method accepts or
     * parsing throws.
     */
    private String mSelectColor;
    /**
     * Shape brush that receives colour changes; set to the tapped list item's brush in
     * onItemClickCallback.
     */
    private ShapeBrush mSelectBrush;
    private TextBrush mTextBrush;
    private PenBrush penBrush;

    private ColorDialog colorDialog;
    private BasePopupView popupView;

    private List<PolygonBean> mPolygonBeanList = new ArrayList<>();
    private PolygonAdapter mPolygonAdapter;

    private boolean isShow;

    /**
     * Set by the launching code before start; img is unboxed in initData, so it must be non-null
     * whenever isImitation is true.
     */
    public static Integer img;
    public static boolean isImitation;

    /**
     * Returns the three tool icons to their unselected images and hides all three option panels,
     * so a tool case only has to highlight itself.
     */
    private void clearSelection() {
        mDataBinding.ivDrawPaint.setImageResource(R.drawable.ahuabi);
        mDataBinding.ivDrawEraser.setImageResource(R.drawable.axiangpi);
        mDataBinding.ivDrawPolygon.setImageResource(R.drawable.axingzhuang);
        mDataBinding.sbPaint.setVisibility(View.GONE);
        mDataBinding.sbEraser.setVisibility(View.GONE);
        mDataBinding.polygonLayout.setVisibility(View.GONE);
    }

    /**
     * The pen starts black at paintWidth and becomes the DrawingView's first brush.
     */
    private void initPen() {
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#000000"));
        penBrush.setSize(paintWidth);
        mDataBinding.drawingView.setBrush(penBrush);

        // The slider is set before its listener is attached, so this progress of 5 fires no
        // callback; it already matches the starting width of 15.
        mDataBinding.sbPaint.setMax(50);
        mDataBinding.sbPaint.setProgress(5);
        mDataBinding.sbPaint.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..50 to an odd width of 5..105, for example progress 5 gives 5 *
                // 2 + 5 = 15 and 20 gives 45.
                paintWidth = progress * 2 + 5;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mDataBinding.sbEraser.setMax(50);
        mDataBinding.sbEraser.setProgress(5);
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as the pen slider; the stored value is what the eraser button
                // reapplies when eraser mode is chosen again.
                eraserWidth = progress * 2 + 5;
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_draw;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mSelectColor = "#000000";

        // A separate default polygon brush, not the list item's instance, so a colour pick before
        // any shape tap has a non-null target.
        mSelectBrush = PolygonBrush.defaultBrush();

        clickListener();

        mDataBinding.rvPolygon.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        mPolygonAdapter = new PolygonAdapter();

        mDataBinding.rvPolygon.setAdapter(mPolygonAdapter);

        // The activity itself is the listener; shape taps are handled in onItemClickCallback.
        mPolygonAdapter.setOnItemClickListener(this);

        // Swaps the undo and redo icons between two images as the DrawingView reports whether each
        // action is available.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView sender, boolean canUndo, boolean canRedo) {
                if (canUndo) {
                    mDataBinding.ivDrawRevocation.setImageResource(R.drawable.aqianche);
                } else {
                    mDataBinding.ivDrawRevocation.setImageResource(R.drawable.aqianchejt);
                }
                if (canRedo) {
                    mDataBinding.ivDrawRecover.setImageResource(R.drawable.ahouche);
                } else {
                    mDataBinding.ivDrawRecover.setImageResource(R.drawable.achehuijt);
                }
            }
        });
    }

    @Override
    public void initData() {
        // In imitation mode the reference picture and its toggle button are shown, and isShow
        // records that the picture is visible.
        if (isImitation) {
            mDataBinding.ivDrawImg.setImageResource(img);
            mDataBinding.ivDrawImg.setVisibility(View.VISIBLE);
            mDataBinding.ivShowImg.setVisibility(View.VISIBLE);
            isShow = true;
        }

        // The pen must exist before the shape list is built and before any click can reach
        // penBrush.
        initPen();

        // Insertion order fixes adapter positions; position 0 is the default polygon brush.
        mPolygonBeanList.add(new PolygonBean(PolygonBrush.defaultBrush(), R.drawable.amoren));
        mPolygonBeanList.add(new PolygonBean(RectangleBrush.defaultBrush(), R.drawable.azhenfangx));
        mPolygonBeanList.add(new PolygonBean(IsoscelesTriangleBrush.defaultBrush(), R.drawable.asanjiaox));
        mPolygonBeanList.add(new PolygonBean(CircleBrush.defaultBrush(), R.drawable.ayuanx));
        mPolygonBeanList.add(new PolygonBean(EllipseBrush.defaultBrush(), R.drawable.atuoyuan));
        mPolygonBeanList.add(new PolygonBean(RoundedRectangleBrush.defaultBrush(), R.drawable.azhijsjx));
        mPolygonBeanList.add(new PolygonBean(RightAngledTriangleBrush.defaultBrush(), R.drawable.azhijiaosjx));
        mPolygonBeanList.add(new PolygonBean(LineBrush.defaultBrush(), R.drawable.azhixian));
        // oldPosition starts at 0, so the first shape is marked selected; the click handler relies on
        // oldPosition always pointing at the marked item.
        mPolygonBeanList.get(oldPosition).setSelected(true);
        mPolygonAdapter.setList(mPolygonBeanList);
    }

    private void clickListener() {
        mDataBinding.ivDrawBack.setOnClickListener(v -> goBack(v));
        mDataBinding.ivDrawRevocation.setOnClickListener(this);
        mDataBinding.ivDrawRecover.setOnClickListener(this);
        mDataBinding.ivDrawPaint.setOnClickListener(this);
        mDataBinding.ivDrawEraser.setOnClickListener(this);
        mDataBinding.ivDrawPolygon.setOnClickListener(this);
        mDataBinding.ivDrawSelectColor.setOnClickListener(this);
        mDataBinding.ivShowImg.setOnClickListener(this);
        mDataBinding.ivDrawSave.setOnClickListener(this);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDrawRevocation://撤销
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivDrawRecover://恢复
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivDrawPaint://画笔
                clearSelection();
                // Eraser mode turns this flag on for the same brush, so it is cleared here and the
                // pen width is restored.
                penBrush.setIsEraser(false);
                penBrush.setSize(paintWidth);
                mDataBinding.drawingView.setBrush(penBrush);
                mDataBinding.ivDrawPaint.setImageResource(R.drawable.ahuabixuanz);
                mDataBinding.sbPaint.setVisibility(View.VISIBLE);
                break;
            case R.id.ivShowImg://显示/隐藏
                showImg();
                break;
            case R.id.ivDrawEraser://橡皮擦
                clearSelection();
                // Turns the shared pen brush into an eraser at eraserWidth; the pen button undoes
                // both settings.
                penBrush.setIsEraser(true);
                penBrush.setSize(eraserWidth);
                mDataBinding.drawingView.setBrush(penBrush);
                mDataBinding.ivDrawEraser.setImageResource(R.drawable.axiangpicaxuanz);
                mDataBinding.sbEraser.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawPolygon://多边形
                // Only opens the shape panel; the DrawingView brush changes when a shape is
                // tapped.
                clearSelection();
                mDataBinding.ivDrawPolygon.setImageResource(R.drawable.axingzhuangxuanz);
                mDataBinding.polygonLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawSave://保存
                saveImg();
                break;
            case R.id.ivDrawSelectColor://选择颜色
                // A new dialog is built on each tap; the pick updates the pen, the current shape
                // brush and the colour preview together.
                ColorDialog dialog = new ColorDialog(mContext);
                dialog.setListener(new ColorDialog.ColorPickListener() {
                    @Override
                    public void onColorPick(String color) {
                        mSelectColor = color;
                        penBrush.setColor(Color.parseColor(mSelectColor));
                        mSelectBrush.setColor(Color.parseColor(mSelectColor));
                        mDataBinding.selectColorView.setColor(Color.parseColor(mSelectColor));
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        // Hidden first so the reference picture is not part of the captured container.
        mDataBinding.ivDrawImg.setVisibility(View.GONE);
        // The one-second delay lets the layout redraw without the reference picture before the
        // view is captured.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // Captures drawContainer as it is drawn on screen, so only what that view
                        // shows ends up in the image.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.drawContainer);
                        // The reported result comes from the album save alone; the result of the
                        // second save into the app's myDrawWorks folder is not used.
                        boolean saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null;
                        ImageUtils.save(bitmap, FileUtil.generateFilePath("/myDrawWorks", ".png"), Bitmap.CompressFormat.PNG);
                        emitter.onNext(saved);
                    }

                    @Override
                    public void accept(Boolean saved) {
                        // The progress dialog is closed in both cases; only on success does the
                        // screen move to HomeActivity.
                        dismissDialog();
                        if (!saved) {
                            ToastUtils.showShort(R.string.save_fail);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);

    }

    //显示或隐藏照片
    private void showImg() {
        // isShow follows the reference picture, which starts visible in imitation mode.
        if (isShow) {
            isShow = false;
            mDataBinding.ivDrawImg.setVisibility(View.GONE);
            mDataBinding.ivShowImg.setImageResource(R.drawable.ayincang);
        } else {
            // Shows the reference picture again and changes the toggle icon to match.
            isShow = true;
            mDataBinding.ivDrawImg.setVisibility(View.VISIBLE);
            mDataBinding.ivShowImg.setImageResource(R.drawable.axainxian);
        }
    }

    /**
     * Position of the shape item marked selected; it starts at 0 to match initData.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old mark is cleared and redrawn first, so tapping the already-selected item clears
        // and then marks it again, leaving it selected. Example: after position 0, tapping 3
        // unmarks 0 and marks 3.
        mPolygonAdapter.getItem(oldPosition).setSelected(false);
        mPolygonAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mPolygonAdapter.getItem(position).setSelected(true);
        mPolygonAdapter.notifyItemChanged(position);

        // The list item's own brush instance is reused, so colour and size are reapplied on each
        // selection: colour from mSelectColor and a fixed size of 15, which the sliders do not
        // affect.
        mSelectBrush = mPolygonAdapter.getItem(position).getShapeBrush();
        mSelectBrush.setColor(Color.parseColor(mSelectColor));
        mSelectBrush.setSize(15);
        mDataBinding.drawingView.setBrush(mSelectBrush);
    }
}
