/*
 * Lists frame colours as swatches. Each FrameBean fills its row's background with its colour and
 * shows a tick view only when selected. The constructor passes a value to the superclass and adds
 * no span provider.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import flc.ast.bean.FrameBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FrameAdapter extends StkProviderMultiAdapter<FrameBean> {

    public FrameAdapter() {
        super(8);
        addItemProvider(new FrameItemProvider());
    }

    public class FrameItemProvider extends BaseItemProvider<FrameBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FrameBean data) {
            // The colour string goes through Color.parseColor, which throws on text it cannot
            // read.
            helper.setBackgroundColor(R.id.tvColorItemBg, Color.parseColor(data.getFrameColor()));
            helper.setVisible(R.id.ivColorItemSel, data.isSelected());
        }
    }
}
