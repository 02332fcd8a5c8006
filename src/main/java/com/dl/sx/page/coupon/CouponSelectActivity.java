/*
 * Lets the user pick a coupon for a purchase described by the tradeType and totalAmount extras.
 * One request returns both available and unavailable coupons, and they are shown in two lists. The
 * coupon whose id equals the couponId extra is marked as selected. Tapping an available coupon
 * returns it and its position as a RESULT_OK result and finishes; no listener is set on the
 * unavailable list.
 */
package com.dl.sx.page.coupon;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.CouponListVo;
import com.dl.sx.vo.CouponSortVo;

import java.util.List;

public class CouponSelectActivity extends BaseActivity {

    @BindView(R.id.rv_available)
    RecyclerView rvAvailable;
    @BindView(R.id.rv_unavailable)
    RecyclerView rvUnavailable;

    private CouponSelectAdapter availableAdapter;
    private CouponSelectAdapter unavailableAdapter;
    private int tradeType;
    private float totalAmount;
    private long couponId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;
        setContentView(R.layout.activity_coupon_select);
        ButterKnife.bind(this);
        setTitle("优惠券");
        setStatusBarColor(R.color.white);
        // Falls back to the field's own initial value, 0, when the extra is absent.
        tradeType = getIntent().getIntExtra("tradeType", tradeType);
        totalAmount = getIntent().getFloatExtra("totalAmount", 0f);
        // Defaults to 0 when absent; no coupon is then preselected unless one has id 0.
        couponId = getIntent().getLongExtra("couponId", 0);
        init();
    }

    private void init() {
        availableAdapter = new CouponSelectAdapter(this, true);
        availableAdapter.setListener((data, position) -> {
            Intent intent = new Intent();
            intent.putExtra("selectData", data);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
        });
        rvAvailable.setAdapter(availableAdapter);
        rvAvailable.setLayoutManager(new LinearLayoutManager(this));
        unavailableAdapter = new CouponSelectAdapter(this, false);
        rvUnavailable.setAdapter(unavailableAdapter);
        rvUnavailable.setLayoutManager(new LinearLayoutManager(this));
        getCouponSortList();
    }

    private void getCouponSortList() {
        // Both purchase values are sent with the request, and the response's data holds the two
        // lists.
        ReGo.getCouponSortList(tradeType, totalAmount).enqueue(new ReCallBack<CouponSortVo>() {
            @Override
            public void response(CouponSortVo vo) {
                super.response(vo);
                CouponSortVo.Data data = vo.getData();
                // 可用优惠券
                List<CouponListVo.Data> availableList = data.getAvailableCoupons();
                List<CouponListVo.Data> unavailableList = data.getUnavailableCoupons();
                // A null or empty list leaves that adapter as it was, which is empty on this first
                // and only load.
                if (availableList != null && availableList.size() > 0) {
                    // Stays -1 when nothing matches. Example: couponId 42 with coupon ids 10, 42,
                    // 7 gives index 1; with no 42 in the list it stays -1.
                    int index = -1;
                    {
                        for (int i = 0; i < availableList.size(); i++) {
                            if (availableList.get(i).getId() == couponId) {
                                index = i;
                                break;
                            }
                        }
                    }
                    // The selection index is set before the items, so the single
                    // notifyDataSetChanged draws both.
                    availableAdapter.setSelectIndex(index);
                    availableAdapter.setItems(availableList);
                    availableAdapter.notifyDataSetChanged();
                }
                if (unavailableList != null && unavailableList.size() > 0) {
                    unavailableAdapter.setItems(unavailableList);
                    unavailableAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
