/*
 * Shows camera filter swatches in a list. Each MyCameraFilterBean becomes a row whose image is
 * tinted with the bean's colour string and whose marker image shows whether it is selected. The
 * adapter registers a span provider and then the item provider, which binds one bean per call.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import flc.ast.bean.MyCameraFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CameraFilterAdapter extends StkProviderMultiAdapter<MyCameraFilterBean> {
    public CameraFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider(76));
        addItemProvider(new CameraFilterItemProvider());
    }

    public class CameraFilterItemProvider extends BaseItemProvider<MyCameraFilterBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyCameraFilterBean data) {
            ImageFilterView ivPictureFilterItemImg = helper.getView(R.id.ivPictureFilterItemImg);
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so every
            // bean colour must be a valid colour string. LIGHTEN keeps the lighter of the tint and
            // the image in each channel.
            ivPictureFilterItemImg.setColorFilter(Color.parseColor(data.getColor()), PorterDuff.Mode.LIGHTEN);
            // Both branches set the marker, so a recycled row never keeps the previous item's
            // selection.
            if (data.isSelect()) {
                helper.setImageResource(R.id.ivPictureFilterItemSel, R.drawable.ayishiy);
            } else {
                helper.setImageResource(R.id.ivPictureFilterItemSel, R.drawable.ashiy);
            }
        }
    }
}
