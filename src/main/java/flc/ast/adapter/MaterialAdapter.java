/*
 * Shows a list of drawable images. Each Integer item is a drawable resource id set directly on the
 * row's image view, so the list holds resource ids rather than bitmaps or paths.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MaterialAdapter extends StkProviderMultiAdapter<Integer> {
    public MaterialAdapter() {
        addItemProvider(new StkSingleSpanProvider(35));
        addItemProvider(new MaterialItemProvider());
    }

    public class MaterialItemProvider extends BaseItemProvider<Integer> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_material;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Integer data) {
            // The Integer is unboxed here, so a null entry would throw, and each entry must be a
            // valid drawable id.
            helper.setImageResource(R.id.ivMaterialItemImg, data);
        }
    }
}
