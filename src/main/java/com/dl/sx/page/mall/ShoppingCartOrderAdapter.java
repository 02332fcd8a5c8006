/*
 * Renders the read-only rows of an order built from cart items: cover, name, sale price, an
 * "X"-prefixed quantity, delivery fee text and spec text. Each bound row's remark field is kept
 * at its position in a list that callers read through getEditTexts to gather the entered remarks.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CartVo;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartOrderAdapter extends SmartRecyclerAdapter<CartVo.Data> {
    /**
     * Indexed by adapter position, one remark field per row; getEditTexts hands out this same list
     * object, not a copy.
     */
    private List<EditText> editTexts = new ArrayList<>();
    private Context mContext;

    public ShoppingCartOrderAdapter(Context context) {
        mContext = context;
    }

    public List<EditText> getEditTexts() {
        return editTexts;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_shopping_cart_order, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, final CartVo.Data data, int position) {
        final ImageView ivCover = (ImageView) viewHolder.find(R.id.iv_cover);
        final TextView tvName = (TextView) viewHolder.find(R.id.tv_goods_name);
        final TextView tvPrice = (TextView) viewHolder.find(R.id.tv_price);
        final TextView tvQuantity = (TextView) viewHolder.find(R.id.tv_quantity);
        final TextView tvSpec = (TextView) viewHolder.find(R.id.tv_spec);
        final TextView tvDelivery = (TextView) viewHolder.find(R.id.tv_delivery);
        final EditText etRemark = (EditText) viewHolder.find(R.id.et_remark);

        SxGlide.load(mContext, ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);

        String name = data.getSpuName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        tvPrice.setText("¥" + MoneyUtil.format(data.getSalePrice()));
        // The quantity is formatted as an integer after "X", e.g. a quantity of 2 shows "X2".
        tvQuantity.setText(String.format("X%d", data.getQuantity()));

        float fare = data.getDeliveryCost();
        // A fee of exactly zero shows the free-shipping text; any other value is appended as a
        // float, e.g. 8 gives "快递8.0元".
        tvDelivery.setText(fare == 0F ? "快递免邮" : "快递" + fare + "元");

        int oldIndex = editTexts.indexOf(etRemark);
        if (oldIndex >= 0 && oldIndex != position) {
            editTexts.set(oldIndex, null);
        }
        while (editTexts.size() <= position) {
            editTexts.add(null);
        }
        editTexts.set(position, etRemark);

        List<CartVo.Data.AttrBean> attrs = data.getAttr();
        StringBuilder sb = new StringBuilder();
        // Same spec format as the cart rows: name：value followed by two spaces per attribute, and
        // getAttr must not return null.
        for (CartVo.Data.AttrBean attr : attrs) {
            sb.append(attr.getName()).append("：").append(attr.getValue()).append("  ");
        }
        tvSpec.setText(sb);
    }
}
