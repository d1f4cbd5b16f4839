/*
 * Lists stickers as image tiles whose marker icon follows each bean's select flag. The adapter
 * keeps no selection state of its own, so a toggled bean shows its new state only after its row is
 * redrawn.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import flc.ast.bean.MyStickerBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Shows MyStickerBean items with the sticker drawable and a selected or unselected marker.
 */
public class StickerAdapter extends StkProviderMultiAdapter<MyStickerBean> {
    public StickerAdapter() {
        addItemProvider(new StkSingleSpanProvider(55));
        addItemProvider(new StickerItemProvider());
    }

    public class StickerItemProvider extends BaseItemProvider<MyStickerBean> {

        @Override
        public int getItemViewType() {
            // BaseItemProvider is matched to items by this type value, so items must resolve to 1
            // to use this layout.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyStickerBean data) {
            helper.setImageResource(R.id.ivStickerItemImg, data.getImg());
            // Both branches set the marker, so a recycled holder never keeps a stale icon from its
            // previous row.
            if (data.isSelect()) {
                helper.setImageResource(R.id.ivStickerItemSel, R.drawable.mosaic_sel);
            } else {
                helper.setImageResource(R.id.ivStickerItemSel, R.drawable.mosaic_not_sel);
            }
        }
    }
}
