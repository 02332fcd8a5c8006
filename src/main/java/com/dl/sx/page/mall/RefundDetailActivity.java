/*
 * Shows the status of one refund. The refund id from the intent drives a single detail request,
 * and its reply fills in the amount, update time, item cover, name and specs. The process state
 * picks the status text, its colour, and whether the admin note is shown. Tapping the item opens
 * its goods page.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GoodsParamJsonVo;
import com.dl.sx.vo.MallOrderItem;
import com.dl.sx.vo.MallOrderListVo;
import com.dl.sx.vo.RefundDetailVo;
import com.dl.sx.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.cl_goods)
    ConstraintLayout clGoods;

    private Context mContext;
    private long refundId;
    private MallOrderListVo.Data data;
    /**
     * One formatter is shared by all instances; it uses the default locale and prints down to the
     * minute.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日  HH:mm", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_refund_detail);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        setTitle("退款详情");
        mContext = this;
        // A missing extra gives 0, which is still sent as the refund id.
        refundId = getIntent().getLongExtra("refundId", 0);
        getMallRefundDetail();
    }

    private void getMallRefundDetail() {
        // Runs once from onCreate; if no reply data arrives, the views stay as laid out.
        ReGo.getMallRefundDetail(refundId).enqueue(new ReCallBack<RefundDetailVo>() {

            @Override
            public void response(RefundDetailVo vo) {
                super.response(vo);
                RefundDetailVo.Data data = vo.getData();
                if (null != data) {
                    int processState = data.getProcessState();
                    // The reply's item supplies the cover, name, specs and the goods link below.
                    MallOrderItem item = data.getItem();
                    float refundAmount = data.getRefundAmount();
                    tvPrice.setText(String.format("¥%s", MoneyUtil.format(refundAmount)));
                    long updateTime = data.getUpdateTime();
                    // updateTime is formatted as epoch milliseconds.
                    tvDate.setText(SDF.format(updateTime));
                    SxGlide.load(mContext, ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
                    String name = item.getName();
                    tvName.setText(LibStr.isEmpty(name) ? "" : name);
                    // The click listener captures this reply's item, so the goods page opens for
                    // the refunded item.
                    clGoods.setOnClickListener((view -> skipToGoods(item)));

                    StringBuilder builder = new StringBuilder();
                    // Specs are joined the same way as on the refund form: values separated by
                    // four spaces, with the trailing gap trimmed.
                    for (GoodsParamJsonVo goodsParam : item.getAttrList()) {
                        builder.append(goodsParam.getValue()).append("    ");
                    }
                    tvSpec.setText(builder.toString().trim());

                    // State 4 shows success; 1 or 5 show failure with the admin note; any other
                    // value, including 0, shows in progress with the note hidden.
                    if (4 == processState) {
                        // 退款成功
                        tvState.setTextColor(getResources().getColor(R.color.textPrimary));
                        tvState.setText("退款成功");
                        tvReceipt.setVisibility(View.GONE);
                    } else if (1 == processState || 5 == processState) {
                        // 退款失败
                        tvState.setTextColor(getResources().getColor(R.color.orangeFF9200));
                        tvState.setText("退款失败");
                        // The note view is only visible on failure; an empty note leaves it
                        // visible but blank.
                        tvReceipt.setVisibility(View.VISIBLE);
                        String adminNote = data.getAdminNote();
                        tvReceipt.setText(LibStr.isEmpty(adminNote) ? "" : adminNote);
                    } else {
                        // 退款中
                        tvState.setTextColor(getResources().getColor(R.color.textPrimary));
                        tvState.setText("退款中...");
                        tvReceipt.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void skipToGoods(MallOrderItem item) {
        // Opens the goods page using the item's spu id.
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goodsId", item.getSpuId());
        startActivity(intent);
    }
}
