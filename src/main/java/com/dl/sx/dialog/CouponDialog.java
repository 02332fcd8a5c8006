/*
 * Shows claimable coupon batches in a centered dialog, working on a copy of the caller's list held
 * by the adapter. A tap on a row sends that batch id to receive; in the response callback the
 * matching row is removed, and the dialog closes once the list is empty. The claim-all button
 * sends every remaining id in one request and closes on the response, or closes at once if nothing
 * is left.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.coupon.CouponBatchAdapter;
import com.dl.sx.vo.CouponBatchVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 可领取的优惠券列表。每张券可单独领取，领过的从列表里去掉，全部领完后关闭；
 * "全部领取"一次领取列表里的所有券。
 */
public class CouponDialog extends Dialog {
    private CouponBatchAdapter adapter;

    public CouponDialog(Context context, List<CouponBatchVo.Data> couponBatches) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_coupon, null);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        RecyclerView rvCoupon = view.findViewById(R.id.rv_coupon);
        adapter = new CouponBatchAdapter(context);
        // 复制一份，领取后删除条目不影响调用方的列表
        adapter.setItems(new ArrayList<>(couponBatches));
        // The adapter reports the clicked batch's id, which is the argument receive expects.
        adapter.setListener(this::receive);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(adapter);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_receive_all).setOnClickListener(v -> receiveAll());
    }

    /**
     * 领取一张
     */
    private void receive(long batchId) {
        ReGo.couponCreate(batchId).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 value) {
                super.response(value);
                ToastUtil.show(getContext(), "领取成功");
                List<CouponBatchVo.Data> items = adapter.getItems();
                // Removes only the first row with that id; if none matches, the list is unchanged
                // but still refreshed.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId() == batchId) {
                        items.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // Closes when the last coupon has been claimed one at a time; for example, two
                // rows claimed separately leave zero.
                if (items.isEmpty()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * 全部领取
     */
    private void receiveAll() {
        List<Long> batchIds = new ArrayList<>();
        for (CouponBatchVo.Data item : adapter.getItems()) {
            batchIds.add(item.getId());
        }
        // With nothing left to claim, no request is sent.
        if (batchIds.isEmpty()) {
            dismiss();
            return;
        }
        ReGo.couponCreate(batchIds).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 value) {
                super.response(value);
                ToastUtil.show(getContext(), "领取成功");
                // The list is not updated here because the dialog closes.
                dismiss();
            }
        });
    }
}
