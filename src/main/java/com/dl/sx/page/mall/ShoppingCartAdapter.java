/*
 * Renders each cart line with its check mark, cover, name, spec text, quantity and sale price, and
 * turns taps into CartListener calls. Plus and minus taps read the current number from the
 * editable quantity text. They check it against stock and a minimum of one before calling the
 * listener, which receives that text view to update. Tapping a row flips the item's checked flag
 * and then calls onItemChecked and onSettle, in that order. setCartListener must be called before
 * any tap, because every handler calls the listener without a null check.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CartVo;

import java.util.List;

public class ShoppingCartAdapter extends SmartRecyclerAdapter<CartVo.Data> {

    /**
     * Callbacks through which the screen applies quantity changes and recomputes the selection and
     * totals.
     */
    interface CartListener {
        void onQuantityAdd(CartVo.Data data, TextView tvQuantity2, int currNum);

        void onQuantityDecrease(CartVo.Data data, TextView tvQuantity2, int currNum);

        void onItemChecked();

        void onSettle();
    }

    private Context mContext;
    private CartListener cartListener;

    ShoppingCartAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_cart, parent, false);
        View llQuantity = view.findViewById(R.id.ll_quantity);
        llQuantity.setTag(R.id.ll_quantity, llQuantity.getVisibility());
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, final CartVo.Data data, int position) {
        final ImageView ivCheck = (ImageView) viewHolder.find(R.id.iv_check);
        final ImageView ivCover = (ImageView) viewHolder.find(R.id.iv_cover);
        final TextView tvName = (TextView) viewHolder.find(R.id.tv_name);
        final TextView tvSpec = (TextView) viewHolder.find(R.id.tv_spec);
        final TextView tvQuantity = (TextView) viewHolder.find(R.id.tv_quantity);
        final TextView tvDecrease = (TextView) viewHolder.find(R.id.tv_decrease);
        final TextView tvQuantity2 = (TextView) viewHolder.find(R.id.tv_quantity2);
        final TextView tvAdd = (TextView) viewHolder.find(R.id.tv_add);
        final LinearLayout llQuantity = (LinearLayout) viewHolder.find(R.id.ll_quantity);
        final TextView tvPrice = (TextView) viewHolder.find(R.id.tv_price);

        // Set from the data flag on every bind, so a recycled row shows this item's state rather
        // than the previous one's.
        ivCheck.setImageResource(data.isChecked() ? R.drawable.icon_cb_cart_selected : R.drawable.shape_cart_unselected);
        SxGlide.load(mContext, ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);

        String name = data.getSpuName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        int num = data.getQuantity();
        // Two quantity views: a "×n" label shown by default and a plain number in the editor that
        // the add and decrease handlers read.
        tvQuantity.setText("×" + num);
        tvQuantity2.setText(String.valueOf(num));
        tvQuantity.setVisibility(View.VISIBLE);
        llQuantity.setVisibility((Integer) llQuantity.getTag(R.id.ll_quantity));

        List<CartVo.Data.AttrBean> attrs = data.getAttr();
        StringBuilder sb = new StringBuilder();
        // Each attribute becomes name：value followed by two spaces, so the spec text always ends
        // in spaces; getAttr must not return null.
        for (CartVo.Data.AttrBean attr : attrs) {
            sb.append(attr.getName()).append("：").append(attr.getValue()).append("  ");
        }
        tvSpec.setText(sb);

        float totalPrice = data.getSalePrice();
        tvPrice.setText(String.format("¥%s", MoneyUtil.format(totalPrice)));

        // Tapping the label reveals the plus/minus editor and hides the label, keeping its space
        // in the layout.
        tvQuantity.setOnClickListener(v -> {
            llQuantity.setVisibility(View.VISIBLE);
            tvQuantity.setVisibility(View.INVISIBLE);
        });

        final int stock = data.getSkuCount();

        tvAdd.setOnClickListener(v -> {
            // Reads the shown text rather than data, since the listener is handed tvQuantity2 to
            // update; e.g. text "5" with stock 5 gives 6 > 5, so a toast is shown and the listener
            // is not called.
            int currNum = Integer.parseInt(tvQuantity2.getText().toString());
            if (currNum + 1 > stock) {
                ToastUtil.show(mContext, "库存不足");
                return;
            }
            cartListener.onQuantityAdd(data, tvQuantity2, currNum);
        });

        tvDecrease.setOnClickListener(v -> {
            int currNum = Integer.parseInt(tvQuantity2.getText().toString());
            // With text "1", 0 < 1 shows a toast, so the quantity never drops below one through
            // this button.
            if (currNum - 1 < 1) {
                ToastUtil.show(mContext, "至少购买一件商品");
                return;
            }
            cartListener.onQuantityDecrease(data, tvQuantity2, currNum);
        });

        // The flag is stored on the data object itself, so it survives rebinding, and the icon is
        // refreshed here before both callbacks run.
        viewHolder.itemView.setOnClickListener(v -> {
            if (data.isChecked()) {
                data.setChecked(false);
            } else {
                data.setChecked(true);
            }
            ivCheck.setImageResource(data.isChecked() ? R.drawable.icon_cb_cart_selected : R.drawable.shape_cart_unselected);
            cartListener.onItemChecked();
            cartListener.onSettle();
        });
    }

    void setCartListener(CartListener cartListener) {
        this.cartListener = cartListener;
    }

}
