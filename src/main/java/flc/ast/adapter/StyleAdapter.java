/*
 * Shows style choices. Each MyStyleBean gives one row an image resource id, a name and a selected
 * flag. The adapter registers a span provider and then the item provider that binds these values
 * into the row layout.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import flc.ast.bean.MyStyleBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class StyleAdapter extends StkProviderMultiAdapter<MyStyleBean> {
    public StyleAdapter() {
        addItemProvider(new StkSingleSpanProvider(40));
        addItemProvider(new StyleItemProvider());
    }

    public class StyleItemProvider extends BaseItemProvider<MyStyleBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_style;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyStyleBean data) {
            helper.setImageResource(R.id.ivStyleItemImg, data.getImg());
            helper.setText(R.id.tvStyleItemName, data.getName());
            // The marker is hidden with GONE rather than INVISIBLE, so it takes no layout space
            // when off. Both branches run, so a recycled row always shows the current bean's
            // state.
            if (data.isSelected()) {
                helper.getView(R.id.ivStyleItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivStyleItemSel).setVisibility(View.GONE);
            }
        }
    }
}
