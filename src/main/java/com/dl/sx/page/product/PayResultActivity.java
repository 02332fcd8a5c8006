/*
 * Shows the outcome of a payment. onCreate reads the order id from the launching intent and
 * queries the order detail asynchronously, and the response callback maps the order state onto an
 * icon and a text. The last state received is kept in a field. When either back control is tapped,
 * that state is handed back to the caller as the activity result under the extra "payResult".
 */
package com.dl.sx.page.product;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.OrderDetailVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：支付结果界面
 */

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Order state from the server: 0 is in progress, 1 is paid, anything else is failed; it stays
     * 0 if the user leaves before the response arrives.
     */
    private int state =0 ;   //支付状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_pay_result);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, and that 0 is then sent as the query id.
        long appOrderId = getIntent().getLongExtra("appOrderId", 0);
        Log.e("Ok", "appOrderId:" + appOrderId);
        getProductRecommendState(appOrderId);
    }

    /**
     * 支付状态
     */
    private void getProductRecommendState(long appOrderId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", appOrderId);
        ReGo.getOrderDetail(param).enqueue(new ReCallBack<OrderDetailVo>() {
            @Override
            public void response(OrderDetailVo vo) {
                super.response(vo);
                // Stored so the back handler can return it later.
                state = vo.getData().getState();
                if (state == 0){   //支付中
                    // The in-progress case reuses the failure icon but shows the in-progress text.
                    ivPayResult.setImageResource(R.drawable.icon_pay_fail);
                    tvPayResult.setText(R.string.pay_result_ing);
                }else if (state == 1){   //已支付
                    showPayResult(true);
                }else {   //支付失败
                    showPayResult(false);
                }
            }
        });
    }

    /**
     * 展示支付结果
     */
    private void showPayResult(boolean isSuccess) {
        if (isSuccess) {
            ivPayResult.setImageResource(R.drawable.icon_pay_success);
            tvPayResult.setText(R.string.pay_result_success);


        } else {
            ivPayResult.setImageResource(R.drawable.icon_pay_fail);
            tvPayResult.setText(R.string.pay_result_failed);
        }


    }

    @OnClick({R.id.tv_back, R.id.view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            // Both back controls share one path: they return the current state with RESULT_OK,
            // whether or not the payment succeeded.
            case R.id.view_back:
                Intent intent = new Intent();
                intent.putExtra("payResult",state);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }
}
