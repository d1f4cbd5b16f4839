/*
 * Shows saved works as a list of images. Each item is a String that Glide loads into the row's
 * image view, after a span provider registered ahead of the item provider.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shimei.top.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyWorksAdapter extends StkProviderMultiAdapter<String> {

    public MyWorksAdapter() {
        addItemProvider(new StkSingleSpanProvider(35));
        addItemProvider(new MyWorksItemProvider());
    }

    public class MyWorksItemProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_works;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String data) {
            // The string goes straight to Glide, so it may be any source Glide accepts, such as a
            // file path or URI. A new load replaces any pending one on a recycled row's view.
            Glide.with(helper.itemView).load(data).into((ImageView) helper.getView(R.id.ivMyWorksItemImg));
        }
    }
}
