/*
 * Shows a bottom sheet that lists a goods item's guarantees, each with a name and a description,
 * with a confirm button that closes the sheet. The list passed to the constructor goes straight
 * into a SmartRecyclerAdapter whose rows show each guarantee. Views are bound by ButterKnife
 * before the list is set up.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.MallGoodsDetailVo.Data.Guarantees;

import java.util.List;

public class GoodsGuaranteeDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Used for the layout manager and for inflating each row.
     */
    private Context mContext;

    public GoodsGuaranteeDialog(Context context, List<Guarantees> services) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_base_service, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        if (getWindow() != null) {
            // BOTTOM gravity with full width makes the dialog sit as a sheet at the screen's foot.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Must be assigned before init, since the layout manager and row inflation read mContext.
        mContext = context;
        init(services);
    }

    private void init(List<Guarantees> services) {
        // Items are set before the adapter is attached, so the first layout already shows the
        // whole list.
        Adapter adapter = new Adapter();
        adapter.setItems(services);
        rvService.setAdapter(adapter);
        rvService.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * An inner class rather than a static one, so it can reach the dialog's mContext for
     * inflation.
     */
    class Adapter extends SmartRecyclerAdapter<Guarantees> {

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_base_service, parent, false);
            return new SmartViewHolder(itemView);
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, Guarantees guarantee, int position) {
            TextView tvShort = (TextView) holder.find(R.id.tv_short);
            TextView tvDetail = (TextView) holder.find(R.id.tv_detail);

            // Each row shows the guarantee's name as the short label and its content as the detail
            // text.
            tvShort.setText(guarantee.getName());
            tvDetail.setText(guarantee.getContent());
        }
    }
}
