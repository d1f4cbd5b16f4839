/*
 * Shows polygon shape choices. Each PolygonBean supplies an icon resource id for its row and a
 * selected flag that switches a second image. The constructor passes a value to the superclass and
 * registers only the item provider, with no span provider.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import flc.ast.bean.PolygonBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PolygonAdapter extends StkProviderMultiAdapter<PolygonBean> {
    public PolygonAdapter() {
        super(1);
        addItemProvider(new PolygonItemProvider());
    }

    public class PolygonItemProvider extends BaseItemProvider<PolygonBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_polygon;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PolygonBean data) {

            helper.setImageResource(R.id.ivPolygonIcon, data.getIcon());
            // A drawable is set in both branches, so a recycled row's marker always matches the
            // current bean.
            if (data.isSelected()) {
                helper.setImageResource(R.id.ivPolygonSel, R.drawable.aweixzkk);
            } else {
                helper.setImageResource(R.id.ivPolygonSel, R.drawable.aweixuankuang);
            }
        }
    }
}
