/*
 * Shows one booth per row with its company name, business-scope line, logo and up to three product
 * previews, and reports clicks through a Listener. The host sets a Listener, and the adapter hands
 * it bound items from onBindItemViewHolder. Clicking a product slot passes that product to
 * onOpenProduct, and clicking the booth area passes the whole booth item to onOpenBooth.
 */
package com.dl.sx.page.expo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ExpoBoothListVo;
import com.dl.sx.vo.ExpoProductListVo;

@Deprecated
public class BoothAdapter extends SmartRecyclerAdapter<ExpoBoothListVo.Data> {

    /**
     * Callbacks for the two click targets of a row. The click lambdas read the listener field when
     * the click happens, so a listener must be set before the user can tap a row.
     */
    public interface Listener {
        void onOpenBooth(ExpoBoothListVo.Data booth);
        void onOpenProduct(ExpoProductListVo.Data product);
    }

    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sx_recycler_expo_booth, parent, false);
        return new SmartViewHolder(itemView);
    }



    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ExpoBoothListVo.Data data, int position) {
        ImageView ivLogo = (ImageView) holder.find(R.id.iv_logo);
        TextView tvCompany = (TextView) holder.find(R.id.tv_company);
        TextView tvBusinessScope = (TextView) holder.find(R.id.tv_business_scope);
        View viewBooth = holder.find(R.id.view_booth);

        tvCompany.setText(data.getCompany());
        tvBusinessScope.setText("主营业务：" + data.getBusinessScope());
        Glide.with(ivLogo).load(data.getLogoUrl()).into(ivLogo);
        // The layout has exactly three product slots, each an image plus a caption, held in
        // parallel arrays so that slot i of both arrays refers to the same product.
        ImageView ivProducts[] = new ImageView[3];
        ivProducts[0] = (ImageView) holder.find(R.id.iv_product_0);
        ivProducts[1] = (ImageView) holder.find(R.id.iv_product_1);
        ivProducts[2] = (ImageView) holder.find(R.id.iv_product_2);

        TextView tvProducts[] = new TextView[3];
        tvProducts[0] = (TextView) holder.find(R.id.tv_product_0);
        tvProducts[1] = (TextView) holder.find(R.id.tv_product_1);
        tvProducts[2] = (TextView) holder.find(R.id.tv_product_2);

        // All six slot views are hidden before any are shown because holders are recycled. Without
        // this, a row reused from a booth with three products would keep showing stale slots for a
        // booth with fewer.
        ivProducts[0].setVisibility(View.GONE);
        ivProducts[1].setVisibility(View.GONE);
        ivProducts[2].setVisibility(View.GONE);

        tvProducts[0].setVisibility(View.GONE);
        tvProducts[1].setVisibility(View.GONE);
        tvProducts[2].setVisibility(View.GONE);

        // Each check shows slot i only when the list has more than i entries. For example, a
        // two-product list fills slots 0 and 1 and leaves slot 2 hidden, and items past the third
        // are never shown. getProductList() must not be null here.
        if (data.getProductList().size() > 0) {
            ivProducts[0].setVisibility(View.VISIBLE);
            tvProducts[0].setVisibility(View.VISIBLE);
            tvProducts[0].setText(data.getProductList().get(0).getName());

            Glide.with(ivProducts[0]).load(data.getProductList().get(0).getCoverUrl()).into(ivProducts[0]);
            // The lambda calls get(0) on the booth's list when the click happens, so it hands over
            // whatever product sits at that index at that moment.
            ivProducts[0].setOnClickListener(view -> listener.onOpenProduct(data.getProductList().get(0)));
        }
        if (data.getProductList().size() > 1) {
            ivProducts[1].setVisibility(View.VISIBLE);
            tvProducts[1].setVisibility(View.VISIBLE);
            tvProducts[1].setText(data.getProductList().get(1).getName());

            Glide.with(ivProducts[1]).load(data.getProductList().get(1).getCoverUrl()).into(ivProducts[1]);
            ivProducts[1].setOnClickListener(view -> listener.onOpenProduct(data.getProductList().get(1)));
        }
        if (data.getProductList().size() > 2) {
            ivProducts[2].setVisibility(View.VISIBLE);
            tvProducts[2].setVisibility(View.VISIBLE);
            tvProducts[2].setText(data.getProductList().get(2).getName());

            Glide.with(ivProducts[2]).load(data.getProductList().get(2).getCoverUrl()).into(ivProducts[2]);
            ivProducts[2].setOnClickListener(view -> listener.onOpenProduct(data.getProductList().get(2)));
        }

        // The booth area opens the booth with the same data item that was bound to this row.
        viewBooth.setOnClickListener(view -> listener.onOpenBooth(data));
    }
}
