/*
 * Lists puzzle layouts as previews and keeps one selected, reporting each new choice through
 * OnLayoutSelectListener. Every row view carries its holder as a tag, so the one shared click
 * handler can find the bound layout and position. Selection lives in selectedPosition, with
 * selectedHolder pointing at the view that is currently marked, and both are updated on bind and
 * on click. Callers set the public layouts and listener fields and must notify the adapter after
 * replacing layouts.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import flc.ast.activity.PuzzleActivity;
import flc.ast.utils.PuzzleLayoutItemViewHolder;

import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public List<PuzzleLayout> layouts;
    @LayoutRes
    public int layoutRes;
    public PuzzleLayoutItemViewHolder selectedHolder;
    /**
     * Starts at 0, so the first row shows as selected before any click, and no listener call is
     * made for it.
     */
    public int selectedPosition = 0;
    public OnLayoutSelectListener listener;

    public interface OnLayoutSelectListener {
        void onLayoutSelect(PuzzleLayout layout);
    }


    public PuzzleLayoutAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any layouts are set.
        return layouts == null ? 0 : layouts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        PuzzleLayoutItemViewHolder holder = (PuzzleLayoutItemViewHolder) rawHolder;
        PuzzleLayout layout = layouts.get(position);
        holder.puzzleLayout = layout;
        holder.position = position;
        holder.puzzleView.setNeedDrawLine(true);
        holder.puzzleView.setNeedDrawOuterLine(true);
        holder.puzzleView.setTouchEnable(false);
        holder.puzzleView.setPuzzleLayout(layout);
        // onClick reads this tag back to learn which layout and position the row now shows. It is
        // set on every bind because holders are reused.
        holder.itemView.setTag(holder);

        if (position == selectedPosition) {
            // Rebinding the selected row moves selectedHolder to that row's current view, so the
            // next click clears the right marker.
            selectedHolder = holder;
            holder.showSelectView(true);
        } else {
            holder.showSelectView(false);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutRes, parent, false);
        PuzzleLayoutItemViewHolder holder = new PuzzleLayoutItemViewHolder(view);
        // The adapter itself is the click listener for every row, attached once when each view is
        // created.
        view.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onClick(View v) {
        PuzzleLayoutItemViewHolder curHolder = (PuzzleLayoutItemViewHolder) v.getTag();
        // Clicking the row that is already selected does nothing and does not re-apply the layout.
        // The position is compared, since a recycled holder may now show another row.
        if (curHolder.position == selectedPosition) {
            return;
        }
        if (selectedHolder != null) {
            selectedHolder.showSelectView(false);
        }
        selectedHolder = curHolder;
        selectedHolder.showSelectView(true);
        selectedPosition = curHolder.position;
        if (listener != null) {
            // The listener is reached only when the selection changes, and it receives the clicked
            // row's layout.
            listener.onLayoutSelect(selectedHolder.puzzleLayout);
        }
    }
}
