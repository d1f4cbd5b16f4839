/*
 * Shows a list of drawable images. Each Integer item is a resource id set on the row's image view.
 * It differs from MaterialAdapter only in its row layout and view id.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class WinnowAdapter extends StkProviderMultiAdapter<Integer> {

    public WinnowAdapter() {
        addItemProvider(new StkSingleSpanProvider(35));
        addItemProvider(new WinnowItemProvider());
    }

    public class WinnowItemProvider extends BaseItemProvider<Integer> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_winnow;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Integer data) {
            // A null Integer would fail on unboxing, so the list must hold only valid drawable
            // ids.
            helper.setImageResource(R.id.ivWinnowItemImg, data);
        }
    }
}
