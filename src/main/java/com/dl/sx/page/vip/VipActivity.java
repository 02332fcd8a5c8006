/*
 * Runs the membership purchase screen. It first loads the user's profile, and only then loads the
 * purchasable plans. The user picks a plan in a grid, and the rights grid and explanation text
 * follow that choice. Buying needs the agreement box ticked and then opens a `VipOrderConfirmPop`;
 * confirming it requests a trade id and hands it to `PayHelper`. A chosen coupon comes back
 * through `onActivityResult` and is passed to the open pop, and an EventBus `PayedEvent` moves
 * `PayHelper` on to its result step.
 */
package com.dl.sx.page.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.util.PayHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CouponListVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MeVo;
import com.dl.sx.vo.VipRightsVo;
import com.dl.sx.vo.VipVo;
import com.dl.sx.vo.VirtualProductItem;
import com.dl.sx.vo.VirtualProductListVo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员界面
 */

public class VipActivity extends BaseActivity {

    /**
     * Formats the membership end time as year-month-day digits for the expiry line.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    @BindView(R.id.root)
    ScrollView root;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.cl_user)
    ConstraintLayout clUser;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tip_vip)
    TextView tipVip;
    @BindView(R.id.bt_buy)
    Button btBuy;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.cl_buy)
    ConstraintLayout clBuy;
    @BindView(R.id.rv_rights)
    androidx.recyclerview.widget.RecyclerView rvRights;
    @BindView(R.id.rv_type)
    androidx.recyclerview.widget.RecyclerView rvType;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_explanation)
    TextView tvExplanation;
    private Context mContext;                                   //上下文
    private PayHelper helper;                                   //支付帮助类
    private VipTypeAdapter typeAdapter;                         //开通类型适配器
    private VipRightAdapter rightAdapter;                       //会员权益适配器
    private VipOrderConfirmPop confirmPop;                      //确认订单
    private long appOrderId;                                    //订单ID
    private Animation animation;                                //动画
    /**
     * Stays -1 until the plan list loads or the user picks a plan; `getVipTradeId` sends whatever
     * value it holds.
     */
    private long checkedId = -1;                                //选中的条目
    /**
     * Stays null until the plan list loads; it is the product handed to the confirm pop, whose
     * constructor reads its name and id.
     */
    private VirtualProductItem selectData;                      //选中的条目对象

    /**
     * 收集支付成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        // `helper` is created in `init` during `onCreate`, which runs before `onStart` registers
        // this subscriber.
        helper.skipToResult();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers through the base class so that `onWxPayedevent` receives `PayedEvent` on the
        // main thread.
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_vip);
        // Binding must come before `init`, which reads the bound RecyclerViews and text views.
        ButterKnife.bind(this);
        setTitle("开通会员");
        setStatusBarColor(R.color.white);

        mContext = this;
        init();

    }

    private void init() {
        //支付
        helper = new PayHelper(this);
        //开通类型
        typeAdapter = new VipTypeAdapter(this);
        // A pick in the plan grid replaces the shared selection state that `getVipData` first sets
        // to item 0.
        typeAdapter.setOnCheckedListener(new VipTypeAdapter.OnCheckedListener() {
            @Override
            public void onChecked(VirtualProductItem checkedData) {
                // `rightAdapter` is assigned only after this listener is registered, so the guard
                // skips any callback that arrives before then.
                if (rightAdapter != null) {
                    selectData = checkedData;
                    checkedId = checkedData.getId();
                    rightAdapter.setItems(checkedData.getRights());
                    rightAdapter.notifyDataSetChanged();
                    String explain = checkedData.getRightsDescription();
                    tvExplanation.setText(LibStr.isEmpty(explain) ? "" : explain);
                }
            }
        });
        rvType.setAdapter(typeAdapter);
        // Plans are laid out three per row; the rights grid below uses the same column count.
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        rightAdapter = new VipRightAdapter(this);
        rvRights.setLayoutManager(new GridLayoutManager(this, 3));
        rvRights.setAdapter(rightAdapter);

        // Starts the load chain: the plan list is requested only after the profile response comes
        // back with non-null data.
        getMeData();
    }

    //获取个人中心数据
    private void getMeData() {
        ReGo.getMePageData().enqueue(new ReCallBack<MeVo>() {
            @Override
            public void response(MeVo res) {
                super.response(res);
                MeVo.Data data = res.getData();
                if (data != null) {
                    //用户头像
                    String photoUrl = data.getPhotoUrl();
                    SxGlide.load(mContext, ivUser, photoUrl, R.drawable.default_avatar, R.drawable.default_avatar);
                    //用户名字
                    String name = data.getName();
                    tvUserName.setText(LibStr.isEmpty(name) ? "" : name);
                    // A state of 0 is treated as non-member and any other value as member. Both
                    // branches show the buy card and load the plans. The member branch also shows
                    // the VIP icon, prints the end date and relabels the button for renewal.
                    if (data.getVipState() == 0) { //不是会员
                        //非会员图标
                        ivVip.setVisibility(View.GONE);
                        tipVip.setText("开通布球人会员，助力经营增长。");
                        //打开会员购买卡片
                        clBuy.setVisibility(View.VISIBLE);
                        getVipData();
                    } else { //是会员
                        //是会员图标
                        ivVip.setVisibility(View.VISIBLE);
                        //到期时间
                        tipVip.setText(String.format("%s  到期",
                                SDF.format(data.getVipEndTime())));
                        //打开会员购买卡片
                        clBuy.setVisibility(View.VISIBLE);
                        btBuy.setText("立即续费");
                        getVipData();
                    }
                }
            }
        });
    }

    //获取开通会员数据
    private void getVipData() {
        ReGo.getVirtualProductList(1).enqueue(new ReCallBack<VirtualProductListVo>() {
            @Override
            public void response(VirtualProductListVo res) {
                super.response(res);
                List<VirtualProductItem> list = res.getData();
                // The grid is filled only when at least three plans arrive. With fewer, the grid
                // stays empty, and `checkedId` and `selectData` keep their earlier values.
                if (list != null && list.size() >= 3) {
                    //更新开通类型
                    typeAdapter.setItems(list);
                    typeAdapter.notifyDataSetChanged();
                    //设置选中的条目
                    checkedId = list.get(0).getId();
                    selectData = list.get(0);
                    //设置权益说明
                    String explain = list.get(0).getRightsDescription();
                    tvExplanation.setText(LibStr.isEmpty(explain) ? "" : explain);
                    //更新权益
                    rightAdapter.setItems(list.get(0).getRights());
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //获取会员权益
    private void getVipRightList() {
        ReGo.getVipRightList().enqueue(new ReCallBack<VipRightsVo>() {
            @Override
            public void response(VipRightsVo res) {
                super.response(res);
                List<VipVo.Data.Rights> list = res.getData();
                if (list != null && list.size() > 0) {
                    //更新会员权益
                    rightAdapter.setItems(list);
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.bt_buy, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                // Buying is blocked until the agreement box is ticked. The shake animation is
                // loaded on the first refusal and reused after that, and it plays on the agreement
                // row.
                if (!checkBox.isChecked()) {
                    ToastUtil.show(this, "请先阅读并同意《会员服务协议》");
                    if (animation == null) {
                        animation = AnimationUtils.loadAnimation(this,
                                R.anim.protocol_shake);
                    }
                    llService.startAnimation(animation);
                    return;
                }
                // A new pop is built on every press and replaces the previous reference. Its
                // constructor at once asks the server for the price with no coupon. `root` is
                // passed as the parent, so it must be a ViewGroup.
                confirmPop = new VipOrderConfirmPop(this, root, selectData);
                confirmPop.setConfirmListener(new VipOrderConfirmPop.ConfirmListener() {
                    @Override
                    public void confirm(long couponId) {
                        //确认支付，调用支付接口
                        getVipTradeId(couponId);
                    }
                });
                confirmPop.show();
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://web.app.example/vip_agreement.html");
                intent.putExtra("title", "会员服务协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取交易单号
     */
    private void getVipTradeId(long couponId) {
        // Orders the currently selected plan. `couponId` is 0 when no coupon is chosen. The
        // returned id is kept in `appOrderId` and passed to the checkout together with the
        // constant 15.
        ReGo.getVipTradeId(checkedId, couponId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo res) {
                super.response(res);
                appOrderId = res.getData().getId();
                helper.checkout(appOrderId, 15);
            }
        });
    }

    /**
     * Must equal `VipOrderConfirmPop.REQUEST_COUPON`. The pop launches the coupon picker through
     * this activity's `startActivityForResult`, so the result arrives here.
     */
    private static final int REQUEST_COUPON = 0x100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the payment helper first; only after that is it checked as a coupon
        // selection.
        helper.onActivityResult(requestCode, resultCode, data);
        //选择优惠券的回调
        if (resultCode == RESULT_OK && requestCode == REQUEST_COUPON && data != null) {
            // The coupon is applied only while the pop is still visible. `setCoupon` then
            // recalculates the price with the coupon's id.
            if (confirmPop != null && confirmPop.isShowing()) {
                CouponListVo.Data item =
                        (CouponListVo.Data) data.getSerializableExtra("selectData");
                confirmPop.setCoupon(item);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open confirm pop first; only a second press leaves the screen.
        if (confirmPop != null && confirmPop.isShowing()) {
            confirmPop.dismiss();
        } else super.onBackPressed();
    }
}
