/*
 * Builds a collage from the pictures in listPath, lets the user pick a layout and a border color,
 * and saves the result to the album. initView wires the buttons, creates the color adapter that
 * initData later fills, and starts loading every picture, scaled, through RxUtil. The loaded
 * bitmaps are kept in mBmpList and added to the puzzle view. initData fills the layout strip with
 * layouts for listPath.size() pictures and sets a default straight layout. Choosing another layout
 * rebuilds the puzzle view's layout and adds the bitmaps from mBmpList again.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.FrameAdapter;
import flc.ast.adapter.PuzzleLayoutAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.ActivityPuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PuzzleActivity extends BaseAc<ActivityPuzzleBinding> {
    /**
     * Paths of the pictures to combine. The number of paths decides which layouts are offered and
     * how many pieces each has. It must hold the paths before this activity starts, because
     * initData, applyPuzzleLayout and the loader all read it.
     */
    public static List<String> listPath = new ArrayList<>();

    /**
     * Theme index of the default layout shown before the user chooses one.
     */
    private int defaultSel = 0;
    private PuzzleLayout puzzleLayout;
    private FrameAdapter colorAdapter;
    /**
     * Loaded on a background thread in setPic and set on the main thread once loading is done;
     * empty before that, so earlier layout switches add no pieces.
     */
    List<Bitmap> mBmpList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_puzzle;
    }

    @Override
    public void initData() {
        mDataBinding.rvPuzzleLayout.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PuzzleLayoutAdapter layoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        // Layouts are requested for the number of paths, not for the number of bitmaps that load.
        // If one of three pictures fails, a three-piece layout gets two bitmaps.
        layoutAdapter.layouts = PuzzleUtils.getPuzzleLayouts(listPath.size());
        layoutAdapter.notifyDataSetChanged();
        layoutAdapter.listener = this::applyPuzzleLayout;
        mDataBinding.rvPuzzleLayout.setAdapter(layoutAdapter);

        // Type 1 is the value applyPuzzleLayout uses for straight layouts, so the default is a
        // straight layout with theme defaultSel.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(1, listPath.size(), defaultSel);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
        List<FrameBean> colorBeanList = new ArrayList<>();
        // Entry 0 also serves as the no-border choice in onItemClickCallback. Every entry is
        // parsed by Color.parseColor, so each must stay a valid hex color string.
        colorBeanList.add(new FrameBean("#FFFFFF"));
        colorBeanList.add(new FrameBean("#000000"));
        colorBeanList.add(new FrameBean("#FFDF8D"));
        colorBeanList.add(new FrameBean("#3A52BD"));
        colorBeanList.add(new FrameBean("#9BA9DE"));
        colorBeanList.add(new FrameBean("#00B8AB"));
        colorBeanList.add(new FrameBean("#63CDC3"));
        colorBeanList.add(new FrameBean("#CDA163"));
        colorBeanList.add(new FrameBean("#CDA163"));
        colorBeanList.add(new FrameBean("#FF6159"));
        colorBeanList.add(new FrameBean("#FF5592"));
        colorBeanList.add(new FrameBean("#D990DE"));
        colorBeanList.add(new FrameBean("#8455C7"));
        colorBeanList.add(new FrameBean("#4C78FF"));
        colorBeanList.add(new FrameBean("#00E9FF"));
        colorBeanList.add(new FrameBean("#BEE29E"));
        colorBeanList.add(new FrameBean("#9AFFDA"));
        colorBeanList.add(new FrameBean("#9AFFDA"));
        colorBeanList.get(0).setSelected(true);
        mDataBinding.puzzleView.setLineColor(Color.parseColor(colorBeanList.get(0).getFrameColor()));
        // colorAdapter is created in initView, so initView must have run before this line.
        colorAdapter.setList(colorBeanList);
    }

    @LayoutRes
    public int getPuzzleItemLayoutId() {
        return R.layout.item_puzzle_layout;
    }

    private void applyPuzzleLayout(PuzzleLayout layout) {
        int theme = 0;
        int type = 0;
        // The layout class is mapped back to the type number that PuzzleUtils.getPuzzleLayout
        // takes: slant is 0 and straight is 1. Any other class keeps type 0 and theme 0.
        if (layout instanceof NumberSlantLayout) {
            theme = ((NumberSlantLayout) layout).getTheme();
            type = 0;
        } else if (layout instanceof NumberStraightLayout) {
            type = 1;
            theme = ((NumberStraightLayout) layout).getTheme();
        }

        // A fresh layout is built for the current picture count instead of using the clicked
        // instance, and the loaded bitmaps are added to it again.
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, listPath.size(), theme));
        mDataBinding.puzzleView.addPieces(mBmpList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivPuzzleBack.setOnClickListener(this::goBack);
        mDataBinding.ivPuzzleSave.setOnClickListener(this);
        mDataBinding.ivLayout.setOnClickListener(this);
        mDataBinding.ivBorder.setOnClickListener(this);

        // Two rows that scroll sideways hold the 18 color entries.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        mDataBinding.rvColor.setLayoutManager(layoutManager);

        colorAdapter = new FrameAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        mDataBinding.puzzleView.setLineSize(10);
        setPic();
    }

    private void setPic() {
        RxUtil.create(new RxUtil.Callback<List<Bitmap>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Bitmap>> emitter) {
                // Each target is half of DensityUtil's width and height values. On a 1080 x 2340
                // screen, for example, that is 540 x 1170.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                List<Bitmap> bitmaps = new ArrayList<>();
                for (String url : listPath) {
                    Bitmap bitmap = getScaleBitmap(url, width, height);
                    // A picture that does not load is left out.
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                    }
                }
                // All bitmaps are emitted together once every path has been tried, so the pieces
                // appear at once.
                emitter.onNext(bitmaps);
            }

            @Override
            public void accept(List<Bitmap> bitmaps) {
                // Storing the list here lets later layout switches reuse the bitmaps.
                mBmpList = bitmaps;
                dismissDialog();
                // The pieces are added through post, so the call runs in a later turn of the
                // view's message queue.
                mDataBinding.puzzleView.post(() -> {
                    mDataBinding.puzzleView.addPieces(mBmpList);
                });
            }
        });

    }

    /**
     * Glide's blocking get must not run on the main thread, and it is only called from
     * doBackground. If it fails, the file is decoded in full and stretched to width x height
     * without keeping the aspect ratio; a file that does not decode gives null.
     */
    private Bitmap getScaleBitmap(String filePath, int width, int height) {
        try {
            return Glide.with(this).asBitmap().load(filePath).submit(width, height).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        return bmp == null ? null : Bitmap.createScaledBitmap(bmp, width, height, true);
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivLayout:
                // Layout and border work as two tabs. clearSelection resets both icons and hides
                // both panels, so it must run before the chosen icon and panel are set, or they
                // would be reset too.
                clearSelection();
                mDataBinding.ivLayout.setImageResource(R.drawable.abuju);
                mDataBinding.layoutPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.ivBorder:
                clearSelection();
                mDataBinding.ivBorder.setImageResource(R.drawable.abiankx);
                mDataBinding.borderPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPuzzleSave:
                saveImg();
                break;

        }
    }

    /**
     * Index of the highlighted color. It starts at 0 to match the entry preselected in initData.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the old and new items are redrawn. For example, going from 0 to 3 clears item 0,
        // selects item 3 and sets the line color from #3A52BD.
        colorAdapter.getItem(oldPosition).setSelected(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelected(true);
        colorAdapter.notifyItemChanged(position);

        // Both line flags are switched on first, so picking a color after the no-border entry
        // shows lines again. Position 0 then switches them off and makes the line transparent.
        mDataBinding.puzzleView.setNeedDrawLine(true);
        mDataBinding.puzzleView.setNeedDrawOuterLine(true);
        if (position == 0) {
            //无边框
            mDataBinding.puzzleView.setLineColor(Color.TRANSPARENT);
            mDataBinding.puzzleView.setNeedDrawOuterLine(false);
            mDataBinding.puzzleView.setNeedDrawLine(false);
        } else {
            mDataBinding.puzzleView.setLineColor(Color.parseColor(colorAdapter.getItem(position).getFrameColor()));
        }
    }

    /**
     * Puts both tool icons in their unselected look and hides both panels.
     */
    private void clearSelection() {
        mDataBinding.ivLayout.setImageResource(R.drawable.abujuw);
        mDataBinding.ivBorder.setImageResource(R.drawable.abiank);
        mDataBinding.layoutPanel.setVisibility(View.GONE);
        mDataBinding.borderPanel.setVisibility(View.GONE);
    }

    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        // The capture starts one second after the saving dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The saved image is the puzzle view as drawn, lines included. Only
                        // whether a file was written is passed on.
                        emitter.onNext(ImageUtils.save2Album(ImageUtils.view2Bitmap(mDataBinding.puzzleView), Bitmap.CompressFormat.PNG) != null);
                    }

                    @Override
                    public void accept(Boolean saved) {
                        dismissDialog();
                        // On failure this screen stays open; on success the user is taken to
                        // HomeActivity.
                        if (!saved) {
                            ToastUtils.showShort(R.string.save_fail);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    private void goBack(View v) {
        onBackPressed();
    }
}
