/*
 * Lists media entries as picture tiles with a selection mark. selPaths is the only shared state
 * and is read on every bind, so a caller changes it and then notifies the adapter to redraw the
 * rows it touched.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Shows the device's pictures; the paths in selPaths, in the order they were picked, carry a mark.
 */
public class SelPictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Public and mutable. A path matches only by exact string equality through a linear contains,
     * and a path listed twice still shows one mark.
     */
    public final List<String> selPaths = new ArrayList<>();

    public SelPictureAdapter() {
        addItemProvider(new StkSingleSpanProvider(35));
        addItemProvider(new SelPictureItemProvider());
    }

    public class SelPictureItemProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_picture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SelectMediaEntity data) {
            // Glide ties the load to the row view, so a recycled holder drops its earlier request
            // before it loads the new path.
            Glide.with(helper.itemView).load(data.getPath()).into((ImageView) helper.getView(R.id.ivSelPictureItemImg));
            // Both branches set visibility, so a recycled holder never keeps the mark of the row
            // it showed before.
            helper.getView(R.id.ivSelPictureItemSel).setVisibility(selPaths.contains(data.getPath()) ? View.VISIBLE : View.GONE);
        }
    }
}
