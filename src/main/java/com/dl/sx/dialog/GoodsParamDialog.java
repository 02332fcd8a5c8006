/*
 * Shows a bottom sheet listing a goods item's parameters as key/value rows, with a confirm button
 * that closes it. The constructor binds the views, fills the adapter with the given list and caps
 * the list's height so that a long list scrolls inside the sheet.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.GoodsParamJsonVo;
import com.dl.sx.widget.MaxHeightRecyclerView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class GoodsParamDialog extends Dialog {
    @BindView(R.id.rv_label)
    MaxHeightRecyclerView rvLabel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Used by the layout manager and by the adapter's row inflation.
     */
    private Context mContext;

    public GoodsParamDialog(Context context, List<GoodsParamJsonVo> labels) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_goods_label, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Set before the adapter and layout manager are built, because both read it.
        mContext = context;
        Adapter adapter = new Adapter();
        adapter.setItems(labels);
        rvLabel.setAdapter(adapter);
        rvLabel.setLayoutManager(new LinearLayoutManager(mContext));
        // The cap is screen height minus 260dp: on a 1920-pixel-tall screen at density 3, 260dp is
        // 780 pixels, so the list is at most 1140 pixels tall.
        rvLabel.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels - DensityUtil.dp2px(260));

    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * An inner class, so row inflation can use the dialog's mContext.
     */
    class Adapter extends SmartRecyclerAdapter<GoodsParamJsonVo> {

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_goods_label, parent, false);
            return new SmartViewHolder(itemView);
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, GoodsParamJsonVo param, int position) {
            TextView tvLabel = (TextView) holder.find(R.id.tv_label);
            TextView tvDetail = (TextView) holder.find(R.id.tv_detail);
            String key = param.getKey();
            // A key or value that LibStr.isEmpty flags is shown as an empty string, so a reused
            // row never keeps the previous row's text.
            tvLabel.setText(LibStr.isEmpty(key) ? "" : key);
            String value = param.getValue();
            tvDetail.setText(LibStr.isEmpty(value) ? "" : value);
        }
    }
}
