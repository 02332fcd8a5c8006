/*
 * Fills notice rows: each row shows its update time in two formats, its title and its content. It
 * then decides whether to show the divider and the detail link, based on whether the item has an
 * Extra and an ExtraJsonBean. A detail click goes to UnifiedSkip, to the balance screen, or to a
 * guarantee detail lookup. For a guarantee, a network call must finish first, and its seller id
 * decides which status screen opens.
 */
package com.dl.sx.page.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.guarantee.GuaranteeReceiverStatusActivity;
import com.dl.sx.page.guarantee.GuaranteeSenderStatusActivity;
import com.dl.sx.page.packet.BalanceActivity;
import com.dl.sx.util.UnifiedSkip;
import com.dl.sx.vo.Extra;
import com.dl.sx.vo.GuaranteeDetailVo;
import com.dl.sx.vo.NoticeVo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NoticeMessageAdapter extends SmartRecyclerAdapter<NoticeVo.Data> {


    /**
     * Full timestamp for tvDate; SDF2 below keeps only month and day for tvDate2, and both format
     * the same updateTime value.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private SimpleDateFormat SDF2 = new SimpleDateFormat("MM-dd", Locale.getDefault());

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_message_notice, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, NoticeVo.Data item, int position) {
        TextView tvDate = holder.find(R.id.tv_date);
        TextView tvTitle = holder.find(R.id.tv_title);
        TextView tvDate2 = holder.find(R.id.tv_date2);
        TextView tvContent = holder.find(R.id.tv_content);
        View vLine = holder.find(R.id.v_line);
        TextView tvDetail = holder.find(R.id.tv_detail);

        // The long is passed to format as a Number, which the format treats as epoch milliseconds.
        long updateTime = item.getUpdateTime();
        tvDate.setText(SDF.format(updateTime));
        tvDate2.setText(SDF2.format(updateTime));

        String title = item.getTitle();
        // A null title becomes an empty string so a recycled row never keeps the previous item's
        // text; content is handled the same way.
        tvTitle.setText(title == null ? "" : title);

        String content = item.getContent();
        tvContent.setText(content == null ? "" : content);

        NoticeVo.Data.ExtraJsonBean extraJson = item.getExtraJson();
        Extra extra = item.getExtra();
        // Visibility rule, in order: an Extra with typeId 0 hides the link; any other non-null
        // typeId shows it; an Extra whose typeId is null falls back to whether extraJson exists;
        // no Extra but an extraJson shows it. Example: typeId null and extraJson present gives
        // VISIBLE.
        if (extraJson != null || extra != null) {
            if (extra != null) {
                if (extra.getTypeId() != null) {
                    if (extra.getTypeId() == Definition.NO_SKIP) {//无跳转
                        // Divider and link are always switched together, and on every bind,
                        // because rows are reused.
                        vLine.setVisibility(View.GONE);
                        tvDetail.setVisibility(View.GONE);
                    } else {
                        vLine.setVisibility(View.VISIBLE);
                        tvDetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (extraJson != null) {
                        vLine.setVisibility(View.VISIBLE);
                        tvDetail.setVisibility(View.VISIBLE);
                    } else {
                        vLine.setVisibility(View.GONE);
                        tvDetail.setVisibility(View.GONE);
                    }
                }
            } else {
                vLine.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
            }
            //判断是否是担保交易
            tvDetail.setOnClickListener(v -> {
                        // The context is read at click time from the view, so it belongs to
                        // whatever screen hosts the list.
                        Context context = tvDetail.getContext();
                        if (extra != null && extra.getTypeId() != null) {
                            UnifiedSkip.skip(context, extra);
                        } else if (extraJson != null) {
                            if (extraJson.getType() == 9) {//担保交易
                                getGuaranteeDetail(context, item);
                            } else if (extraJson.getType() == 10) {
                                context.startActivity(new Intent(context, BalanceActivity.class));
                            }
                        }
                    }
            );
        } else {//无跳转
            vLine.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the notice's masterId as the guarantee id, fetches that guarantee asynchronously, and
     * opens a screen only inside the response callback, so nothing happens until the call returns.
     */
    private void getGuaranteeDetail(Context context, NoticeVo.Data item) {

        long guaranteeId = item.getMasterId();
        ReGo.getGuaranteeDetail(guaranteeId).enqueue(new ReCallBackExtra<GuaranteeDetailVo>() {
            @Override
            public void response(GuaranteeDetailVo vo) {
                super.response(vo);

                GuaranteeDetailVo.Data data = vo.getData();
                GuaranteeDetailVo.Extra extra = vo.getExtra();

                long goUserId = item.getGoUserId();
                Intent intent;
                // If the guarantee's seller id equals the notice's goUserId, the sender status
                // screen opens; any other value, including a mismatch, opens the receiver screen.
                if (data.getSellerUserId() == goUserId) {//我是卖家
                    intent = new Intent(context, GuaranteeSenderStatusActivity.class);
                } else {//我是买家
                    intent = new Intent(context, GuaranteeReceiverStatusActivity.class);
                }
                // Only the id is passed; the status screen reads it under the "guaranteeId" key.
                intent.putExtra("guaranteeId", guaranteeId);
                context.startActivity(intent);

            }
        });


    }
}
