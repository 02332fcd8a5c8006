/*
 * Shows the signed-in user's avatar, name and business scope, fetched once when the view is
 * created, and offers order shortcuts. Four shortcuts open MallOrderActivity with a "position"
 * extra from 1 to 4. The others open address management, all orders with no extra, or the refund
 * list.
 */
package com.dl.sx.page.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.UserInfoVo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds no state beyond its bound views; the profile is reloaded only when the view is recreated.
 */
public class NavMallMineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_refund)
    TextView tvRefund;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sx_fragment_mall_mine, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getUserInfo();
    }

    /**
     * One handler serves all seven entries and tells them apart by view id.
     */
    @OnClick({R.id.tv_pay, R.id.tv_send, R.id.tv_receive, R.id.tv_complete, R.id.tv_address,
            R.id.tv_all_order, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Codes sent: pending payment is 1, awaiting shipment is 2, awaiting receipt is 3,
            // completed is 4.
            case R.id.tv_pay: // 待付款
                skipToMallOrder(1);
                break;
            case R.id.tv_send: // 待发货
                skipToMallOrder(2);
                break;
            case R.id.tv_receive: // 待收货
                skipToMallOrder(3);
                break;
            case R.id.tv_complete: // 已完成
                skipToMallOrder(4);
                break;
            case R.id.tv_address: // 地址管理
                startActivity(new Intent(getActivity(), AddressManageActivity.class));
                break;
            case R.id.tv_all_order: // 全部订单
                startActivity(new Intent(getActivity(), MallOrderActivity.class));
                break;
            case R.id.tv_refund: // 退货退款
                startActivity(new Intent(getActivity(), MallRefundListActivity.class));
                break;
            default:break;
        }
    }

    /**
     * The number is passed unchanged as the "position" extra; MallOrderActivity decides what it
     * means.
     */
    private void skipToMallOrder(int type) {
        Intent intent = new Intent(getActivity(), MallOrderActivity.class);
        intent.putExtra("position", type);
        startActivity(intent);
    }

    /**
     * Only response is overridden, so on failure the views keep their layout defaults. A reply
     * with no data also leaves them unchanged.
     */
    private void getUserInfo() {
        ReGo.getMyUserInfo()
                .enqueue(new ReCallBack<UserInfoVo>() {
                    @Override
                    public void response(UserInfoVo vo) {
                        super.response(vo);
                        UserInfoVo.Data data = vo.getData();
                        if (data != null) {
                            String photoUrl = data.getPhotoUrl();
                            // The default avatar drawable is passed both as the placeholder and as
                            // the error image.
                            SxGlide.load(getContext(), ivAvatar, photoUrl, R.drawable.default_avatar,
                                    R.drawable.default_avatar);
                            String userName = data.getName();
                            // An empty or null name is shown as blank text; the business scope is
                            // handled the same way below.
                            userName = LibStr.isEmpty(userName) ? "" : userName;
                            tvUserName.setText(userName);
                            String business = data.getBusinessScope();
                            business = LibStr.isEmpty(business) ? "" : business;
                            tvBusiness.setText(business);
                        }
                    }
                });
    }
}
