/*
 * Recycler view holder for one puzzle-layout row. It finds the preview puzzle view and the
 * selection mark once, at construction. It also carries layout and position fields, which the
 * holder itself never sets.
 */
package flc.ast.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shimei.top.R;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

/**
 * Row of the layout list: a preview puzzle view and a selection mark.
 */
public class PuzzleLayoutItemViewHolder extends RecyclerView.ViewHolder {
    public PuzzleLayout puzzleLayout;
    public int position;
    public PuzzleView puzzleView;
    private final View selectView;

    public PuzzleLayoutItemViewHolder(@NonNull View itemView) {
        super(itemView);
        puzzleView = itemView.findViewById(R.id.puzzleView);
        selectView = itemView.findViewById(R.id.ivPuzzleLayoutSel);
    }

    public void showSelectView(boolean show) {
        // INVISIBLE rather than GONE keeps the mark's space, so toggling selection does not shift
        // the row's contents.
        selectView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
