/*
 * Stores ten puzzle-screen views in final fields that a subclass constructor sets once. The class
 * keeps no selection, layout or colour state, so any showing or hiding of the two panels is left
 * to the code holding the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the puzzle screen views: the puzzle view, the toolbar and the layout and border panels.
 */
public abstract class ActivityPuzzleBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final ImageView ivBorder;

    @NonNull
    public final ImageView ivLayout;

    @NonNull
    public final ImageView ivPuzzleBack;

    @NonNull
    public final ImageView ivPuzzleSave;

    @NonNull
    public final StkLinearLayout borderPanel;

    @NonNull
    public final StkLinearLayout layoutPanel;

    @NonNull
    public final PuzzleView puzzleView;

    @NonNull
    public final StkRecycleView rvColor;

    @NonNull
    public final StkRecycleView rvPuzzleLayout;

    public ActivityPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container event1Container, ImageView ivBorder, ImageView ivLayout, ImageView ivPuzzleBack,
            ImageView ivPuzzleSave, StkLinearLayout borderPanel, StkLinearLayout layoutPanel, PuzzleView puzzleView,
            StkRecycleView rvColor, StkRecycleView rvPuzzleLayout) {
        // The base stores root and _localFieldCount. The two StkRecycleView lists, rvColor then
        // rvPuzzleLayout, come last and get no adapter here.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivBorder = ivBorder;
        this.ivLayout = ivLayout;
        this.ivPuzzleBack = ivPuzzleBack;
        this.ivPuzzleSave = ivPuzzleSave;
        this.borderPanel = borderPanel;
        this.layoutPanel = layoutPanel;
        this.puzzleView = puzzleView;
        this.rvColor = rvColor;
        this.rvPuzzleLayout = rvPuzzleLayout;
    }
}
