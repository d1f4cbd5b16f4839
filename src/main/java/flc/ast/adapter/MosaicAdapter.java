/*
 * Shows mosaic style choices. Each MyMosaicBean's image is loaded through Glide into its row, and
 * a second image marks whether that entry is selected. A span provider is registered before the
 * item provider.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import flc.ast.bean.MyMosaicBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MosaicAdapter extends StkProviderMultiAdapter<MyMosaicBean> {
    public MosaicAdapter() {
        addItemProvider(new StkSingleSpanProvider(55));
        addItemProvider(new MosaicItemProvider());
    }

    public class MosaicItemProvider extends BaseItemProvider<MyMosaicBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mosaic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyMosaicBean data) {
            // Glide loads asynchronously and ties the request to the row's view. Loading into the
            // same ImageView replaces any earlier request, so a recycled row does not end up
            // showing a previous item's image.
            Glide.with(helper.itemView).load(data.getImg()).into((ImageView) helper.getView(R.id.ivMosaicItemImg));
            if (data.isSelect()) {
                helper.setImageResource(R.id.ivMosaicItemSel, R.drawable.mosaic_sel);
            } else {
                helper.setImageResource(R.id.ivMosaicItemSel, R.drawable.mosaic_not_sel);
            }
        }
    }
}
