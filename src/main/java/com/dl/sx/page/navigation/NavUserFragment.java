/*
 * Shows the signed-in user's own page: avatar, name, auth badge, points, balance, VIP card, mall
 * order badges, a banner carousel and a grid of service shortcuts, with each tile opening its own
 * screen. Data comes from five independent ReGo requests (user page, banners, sign state, packet
 * config, mall order counts), and each one fills its own widgets when its callback returns.
 * Pull-to-refresh and a UserRefreshEvent fire all five again, while onResume repeats only the user
 * page and the order counts. Sign-in state is shared through the fields points and signPoints and
 * through a SignStateEvent that this fragment both posts and receives. A failed user-page request
 * swaps the content for a child NetErrorFragment, and a later successful one swaps it back.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.ShopUpgradeFailDialog;
import com.dl.sx.dialog.ShopUpgradeSuccessDialog;
import com.dl.sx.dialog.SignAlertDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.event.DynamicAllRefreshEvent;
import com.dl.sx.event.HomeRefreshEvent;
import com.dl.sx.event.MessageRefreshEvent;
import com.dl.sx.event.ProductRefreshEvent;
import com.dl.sx.event.SignStateEvent;
import com.dl.sx.event.UserRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.clothes.manage.ManageAssignmentActivity;
import com.dl.sx.page.clothes.manage.ManageProcessingActivity;
import com.dl.sx.page.contact.ContactActivity;
import com.dl.sx.page.coupon.CouponActivity;
import com.dl.sx.page.dynamic.DynamicManageActivity;
import com.dl.sx.page.guarantee.GuaranteeListActivity;
import com.dl.sx.page.mall.AddressManageActivity;
import com.dl.sx.page.mall.MallOrderActivity;
import com.dl.sx.page.mall.MallRefundListActivity;
import com.dl.sx.page.mall.ShoppingCartActivity;
import com.dl.sx.page.mall.group.GroupPurchaseOrderActivity;
import com.dl.sx.page.order.OrderCenterActivity;
import com.dl.sx.page.packet.BalanceActivity;
import com.dl.sx.page.product.ProductCollectionListActivity;
import com.dl.sx.page.report.ReportManageActivity;
import com.dl.sx.page.supply.SupplyManagerActivity;
import com.dl.sx.page.user.DetailedProductActivity;
import com.dl.sx.page.user.MultiEditInfoActivity;
import com.dl.sx.page.vip.VipActivity;
import com.dl.sx.util.CompoundDrawableUtil;
import com.dl.sx.util.ManagerUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.MallOrderCountVo;
import com.dl.sx.vo.MeVo;
import com.dl.sx.vo.PacketConfigVo;
import com.dl.sx.vo.SignCheckVo;
import com.dl.sx.vo.StoreVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavUserFragment extends BaseFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.view_content)
    View viewContent;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_auth_state)
    TextView tvAuthState;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.view_product)
    View viewProduct;
    @BindView(R.id.view_purchase)
    View viewPurchase;
    @BindView(R.id.view_supply)
    View viewSupply;

    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;

    /**
     * Created lazily on the first network failure and after that only shown or hidden, so one
     * instance lives in the child fragment manager.
     */
    private NetErrorFragment errorFragment;
    @BindView(R.id.view_shop_update)
    View viewShopUpdate;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.tv_send_count)
    TextView tvSendCount;
    @BindView(R.id.tv_receive_count)
    TextView tvReceiveCount;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.view_guarantee)
    View viewGuarantee;
    @BindView(R.id.rv_tools)
    RecyclerView rvTools;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_packet)
    LinearLayout llPacket;
    @BindView(R.id.view_assignment)
    View viewAssignment;
    @BindView(R.id.view_processing)
    View viewProcessing;

    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;
    /**
     * Stored in onAttach; dialogs, Glide loads and most intents use it, while the mall screens
     * build their intents from getActivity().
     */
    private Context mContext;
    private SignAlertDialog signAlertDialog;
    /**
     * Points from the last user-page response; onSignStateEvent adds signPoints to it so the total
     * shows right after signing, without a new request.
     */
    private int points;
    /**
     * Points for today's sign-in, set by checkSign and by each SignStateEvent; sign() copies it
     * into the event it posts.
     */
    private int signPoints;
    private CommonServicesAdapter toolsAdapter;

    /**
     * Shared by all instances; turns the VIP end time, a millisecond count, into year-month-day
     * text.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_vip_remark)
    TextView tvVipRemark;
    @BindView(R.id.cl_vip)
    ConstraintLayout clVip;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.group_vip)
    Group groupVip;
    @BindView(R.id.bt_vip)
    Button btVip;
    /**
     * Set only by the packet-config response; onViewCreated reads it to decide whether the
     * guarantee tile stays in the tools grid.
     */
    private boolean showPacket;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRefreshEvent(UserRefreshEvent event) {
        Log.e("MMM", "userRefresh");
        // Runs the same five requests as pull-to-refresh, so another screen can make this page
        // reload by posting the event.
        fnRequestUserPage();
        getBannerData();
        checkSign();
        getPacketConfig();
        getMallOrderCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignStateEvent(SignStateEvent event) {
        int state = event.getState();
        signPoints = event.getPoints();
        // State 0 means not signed yet, and any other value counts as signed. When unsigned, the
        // dialog is primed with the day count and points it will show after sign(). When signed,
        // the total is recomputed: with points 120 and signPoints 5 the label reads 我的积分：125.
        if (state == 0) {//未签到
            tvSign.setText("签到");
            tvSign.setBackground(getResources().getDrawable(R.drawable.bg_user_sign));
            // The dialog already exists here because events arrive only after onStart registers
            // the handlers, and onViewCreated has built the dialog by then.
            signAlertDialog.setDays(event.getDay());
            signAlertDialog.setPoints(event.getPoints());
        } else {
            tvSign.setText("已签到");
            tvSign.setBackground(getResources().getDrawable(R.drawable.bg_user_signed));
            tvPointNum.setText(String.format("我的积分：%s", String.valueOf(points + signPoints)));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes the @Subscribe handlers through BaseFragment; onDestroy is the only place
        // that unsubscribes them.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.sx_fragment_user, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Built once so that onSignStateEvent and sign() configure and show the same instance.
        signAlertDialog = new SignAlertDialog(mContext);
        toolsAdapter = new CommonServicesAdapter(mContext);
        // Copied into an ArrayList because the fixed-size list from Arrays.asList, and any
        // sub-list of it, rejects remove, and the guarantee entry may be removed below.
        List<String> list = Arrays.asList(mContext.getResources().getStringArray(R.array.commonServices));
        ArrayList<String> strings = new ArrayList<>(list);
        List<String> subList = null;
        // The logged-out, manager and ordinary-user branches all keep every entry of the string
        // array except the last.
        if (LibStr.isEmpty(BaseApplication.getInstance().getLoginUserId())) {//未登录
            subList = strings.subList(0, strings.size() - 1);
        } else {
            boolean manager = ManagerUtil.isManager();
            if (manager) {//小管家
                subList = strings.subList(0, strings.size() - 1);
            } else {//普通用户
                subList = strings.subList(0, strings.size() - 1);
            }
        }
        // On first creation showPacket is still false, because getPacketConfig has not answered
        // yet, so the guarantee entry is removed. It is kept only when the view is re-created
        // after a response with isOpen 1. Removing it from the sub-list also removes it from
        // strings, which backs it.
        if (!showPacket) {
            boolean hasGuaranteeEntry = false;
            for (String s : subList) {
                if (s.equals("担保记录")) {
                    hasGuaranteeEntry = true;
                    break;
                }
            }
            if (hasGuaranteeEntry) {
                subList.remove("担保记录");
            }
        }

        toolsAdapter.setItems(subList);

        rvTools.setAdapter(toolsAdapter);
        // Three columns, so the tiles wrap into rows of three.
        rvTools.setLayoutManager(new GridLayoutManager(mContext, 3));


        // Five seconds per slide; the lifecycle observer lets the banner pause and resume autoplay
        // along with this fragment.
        banner.setLoopTime(5000);
        banner.addBannerLifecycleObserver(this);
        // Only refresh is used. The listener reruns the same five requests as onUserRefreshEvent,
        // and only fnRequestUserPage's complete() ends the spinner.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener((layout) -> {
            fnRequestUserPage();
            getBannerData();
            checkSign();
            getPacketConfig();
            NavUserFragment.this.getMallOrderCount();
        });

        // Banners and packet config are also fetched once here. The user page and order counts
        // come from onResume, and the sign state only from a refresh or a UserRefreshEvent.
        getBannerData();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = constraintNetError.getLayoutParams();
        // The error panel gets the screen height minus 73dp; on a 2000px-tall screen at density 3
        // that is 2000 - 219 = 1781px.
        layoutParams.height = dm.heightPixels - DensityUtil.dp2px(73.0f);
        constraintNetError.setLayoutParams(layoutParams);
        CompoundDrawableUtil.drawableTop(viewProduct, 24, 24);
        getPacketConfig();
    }

    @OnClick({R.id.bt_packet, R.id.iv_edit, R.id.view_product, R.id.view_purchase, R.id.view_contact, R.id.view_supply,
            R.id.view_order_center, R.id.view_collection, R.id.view_coupon, R.id.view_report, R.id.view_guarantee, R.id.view_processing, R.id.view_assignment,
            R.id.tv_all_order, R.id.tv_group_purchase_order, R.id.tv_pay, R.id.tv_send, R.id.tv_receive, R.id.tv_complete, R.id.tv_refund, R.id.tv_address, R.id.tv_cart, R.id.tv_sign, R.id.tv_balance, R.id.tip_balance, R.id.cl_vip, R.id.bt_vip})
    public void onClick(View view) {
        // Each id opens one screen. The four order-status entries pass positions 1 to 4 through
        // skipToMallOrder, and the balance and VIP ids share cases so that they reach the same
        // screen.
        switch (view.getId()) {
            case R.id.view_product://编辑产品信息
                startActivity(new Intent(mContext, DetailedProductActivity.class));
                break;
            case R.id.view_purchase://求购
                startActivity(new Intent(mContext, DynamicManageActivity.class));
                break;
            case R.id.view_contact://联系人
                startActivity(new Intent(mContext, ContactActivity.class));
                break;
            case R.id.view_supply://供应
                startActivity(new Intent(mContext, SupplyManagerActivity.class));
                break;
            case R.id.iv_edit://编辑个人信息
                startActivity(new Intent(mContext, MultiEditInfoActivity.class));
                break;
            case R.id.view_order_center://订单
                startActivity(new Intent(mContext, OrderCenterActivity.class));
                break;
            case R.id.view_collection:
                startActivity(new Intent(mContext, ProductCollectionListActivity.class));
                break;
            case R.id.view_coupon:
                startActivity(new Intent(mContext, CouponActivity.class));
                break;
            case R.id.view_report:
                startActivity(new Intent(mContext, ReportManageActivity.class));
                break;
            case R.id.view_guarantee:
                startActivity(new Intent(mContext, GuaranteeListActivity.class));
                break;
            case R.id.view_processing:
                startActivity(new Intent(mContext, ManageProcessingActivity.class));
                break;
            case R.id.view_assignment:
                startActivity(new Intent(mContext, ManageAssignmentActivity.class));
                break;
            case R.id.tv_all_order:
                startActivity(new Intent(getActivity(), MallOrderActivity.class));
                break;
            case R.id.tv_group_purchase_order:
                startActivity(new Intent(getActivity(), GroupPurchaseOrderActivity.class));
                break;
            case R.id.tv_pay:
                skipToMallOrder(1);
                break;
            case R.id.tv_send:
                skipToMallOrder(2);
                break;
            case R.id.tv_receive:
                skipToMallOrder(3);
                break;
            case R.id.tv_complete:
                skipToMallOrder(4);
                break;
            case R.id.tv_refund:
                startActivity(new Intent(getActivity(), MallRefundListActivity.class));
                break;
            case R.id.tv_address:
                startActivity(new Intent(getActivity(), AddressManageActivity.class));
                break;
            case R.id.tv_cart:
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                break;
            case R.id.tv_sign:
                // The label text doubles as the signed flag: checkSign and onSignStateEvent set it
                // to 已签到, so a second tap only shows a toast and sends no new sign request.
                if (tvSign.getText().equals("已签到")) {
                    ToastUtil.show(mContext, "已签到");
                    return;
                }
                sign();
                break;
            case R.id.tv_balance:
            case R.id.tip_balance:
            case R.id.bt_packet:
                startActivity(new Intent(mContext, BalanceActivity.class));
                break;
            case R.id.cl_vip:
            case R.id.bt_vip:
                startActivity(new Intent(mContext, VipActivity.class));
                break;
        }
    }


    /**
     * Asks whether to upgrade the shop and, on confirm, calls shopUpgrade. A returned version of 0
     * opens the failure dialog and any other version opens the success dialog; a response without
     * data shows neither.
     */
    private void showShopUpdateDialog() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(mContext);
        dialog.setContent("升级店铺后获得更多管理功能，是否立即升级？");
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("确认", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ReGo.shopUpgrade().enqueue(new ReCallBack<StoreVo>() {
                    @Override
                    public void response(StoreVo result) {
                        super.response(result);
                        StoreVo.Data data = result.getData();
                        if (data != null) {
                            int version = data.getVersion();
                            if (version == 0) {//升级失败
                                new ShopUpgradeFailDialog(mContext).show();
                            } else {//升级成功
                                new ShopUpgradeSuccessDialog(mContext).show();
                            }
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // The confirm dialog is closed here rather than in the click handler, so
                        // it stays on screen while the request is in flight.
                        dialog.dismiss();
                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * The "position" extra carries the value chosen in onClick: 1 pay, 2 send, 3 receive, 4
     * complete.
     */
    private void skipToMallOrder(int position) {
        Intent intent = new Intent(getActivity(), MallOrderActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, so edits made in the profile or order screens show up
        // without a pull-to-refresh.
        fnRequestUserPage();
        getMallOrderCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows or hides the packet row and the guarantee tile together, based on isOpen: 1 means open
     * and any other value closed. A response without data leaves both as they were.
     */
    private void getPacketConfig() {
        ReGo.getPacketConfig().enqueue(new ReCallBack<PacketConfigVo>() {

            @Override
            public void response(PacketConfigVo result) {
                super.response(result);
                PacketConfigVo.Data data = result.getData();
                if (data != null) {
                    showPacket = data.getIsOpen() == 1;
                    if (showPacket) {
                        llPacket.setVisibility(View.VISIBLE);
                        viewGuarantee.setVisibility(View.VISIBLE);
                    } else {
                        llPacket.setVisibility(View.GONE);
                        viewGuarantee.setVisibility(View.GONE);

                    }
                }

            }
        });
    }

    /**
     * Fills the header, VIP card, points and balance from one user-page response. It also acts as
     * the connectivity check: failure shows the error panel, and a later success hides it.
     */
    private void fnRequestUserPage() {

        ReGo.getMePageData().enqueue(new ReCallBack<MeVo>() {
            @Override
            public void response(MeVo data) {
                super.response(data);
                if (data.getData() == null) return;
                int vipState = data.getData().getVipState();
                // vipState 0 hides the expiry group and offers to open VIP. Any other value shows
                // the expiry date, followed by two spaces and 到期, in both text views.
                if (vipState == 0) {//未开通
                    groupVip.setVisibility(View.GONE);
                    btVip.setBackgroundResource(R.drawable.shape_black_r14);
                    btVip.setText("立即开通");
                    btVip.setTextColor(mContext.getResources().getColor(R.color.orangeF5D3));
                } else {//已开通
                    groupVip.setVisibility(View.VISIBLE);
                    btVip.setBackgroundResource(R.drawable.shape_r14);
                    btVip.setText("已开通");
                    btVip.setTextColor(mContext.getResources().getColor(R.color.orangeFEA5));
                    long vipEndTime = data.getData().getVipEndTime();
                    tvVipTime.setText(String.format("%s  到期", SDF.format(vipEndTime)));
                    tvVipRemark.setText(String.format("%s  到期", SDF.format(vipEndTime)));
                }
                //显示升级弹窗
                int shopUpgradeRemind = data.getData().getShopUpgradeRemind();
                // The upgrade prompt appears only while the stored flag is unset. The flag is
                // committed right after the first showing, so later responses with
                // shopUpgradeRemind 1 are ignored.
                if (shopUpgradeRemind == 1) {
                    CorePreference preference = new CorePreference(mContext);
                    boolean shopRemindAlready = preference.getShopRemindAlready();
                    if (!shopRemindAlready) {
                        showShopUpdateDialog();
                        preference.setShopRemindAlready(true).commit();
                    }
                }
                BaseApplication.getInstance().getLoginUserId();
                String name = data.getData().getName();
                String businessScope = data.getData().getBusinessScope();
                String photoUrl = data.getData().getPhotoUrl();
                // Cached so that onSignStateEvent can later add signPoints to it.
                points = data.getData().getPoints();
                tvPointNum.setText(String.format("我的积分：%s", String.valueOf(points)));

                // A null name keeps the text already shown, while an empty or missing business
                // scope clears the note.
                if (name != null)
                    tvName.setText(name);
                tvNote.setText(LibStr.isEmpty(businessScope) ? "" : businessScope);//主营业务
                // Only the company and person states get their own style; any other value falls
                // back to REAL_AUTH_NONE.
                int state = data.getData().getRealAuthState();
                if (state == Definition.REAL_AUTH_COMPANY) {
                    Definition.setRealAuthStyle(tvAuthState, Definition.REAL_AUTH_COMPANY);
                } else if (state == Definition.REAL_AUTH_PERSON) {
                    Definition.setRealAuthStyle(tvAuthState, Definition.REAL_AUTH_PERSON);
                } else {
                    Definition.setRealAuthStyle(tvAuthState, Definition.REAL_AUTH_NONE);
                }

                SxGlide.load(mContext, ivFace, photoUrl, R.drawable.default_avatar, R.drawable.default_avatar);
                float balance = data.getData().getBalance();
                String money = MoneyUtil.format(balance);
                // The balance is formatted by MoneyUtil, then 元 is appended.
                tvBalance.setText(String.format("%s元", money));
                // The error panel is hidden only if it was created and is currently visible, so an
                // ordinary success commits no fragment transaction.
                if (errorFragment != null && !errorFragment.isHidden()) {
                    hideNetError();
                }
            }

            @Override
            public void failure() {
                super.failure();
                showNetError();
            }

            @Override
            public void complete() {
                super.complete();
                // Ends the pull-to-refresh spinner; the other requests started by a refresh do
                // not, so the spinner follows this request alone.
                srl.finishRefresh();
            }
        });
    }

    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        // Asks for the banners of slot 11, the slot this page displays.
        params.put("positionId", 11);
        ReGo.bannerGet(params).enqueue(new ReCallBack<BannerListVo>() {
            @Override
            public void response(BannerListVo result) {
                super.response(result);
                // An empty list hides the carousel. Each slide loads its poster with a grey
                // placeholder and error colour, and a tap goes through BannerHelper.skip with that
                // slide's data. true turns on infinite looping.
                if (result.getData().size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new BannerImageAdapter<BannerVo>(result.getData()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                            SxGlide.load(mContext, holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                            holder.itemView.setOnClickListener(v -> BannerHelper.skip(mContext, data));
                        }
                    }, true);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        });
    }

    //签到
    private void sign() {
        // Disabled while the request runs, to stop double taps. On success it stays disabled and
        // the posted event flips the label to 已签到. A bool other than 1, missing data or a failure
        // re-enables it.
        tvSign.setClickable(false);
        ReGo.sign().enqueue(new ReCallBack<BoolVo>() {

            @Override
            public void response(BoolVo result) {
                super.response(result);
                BoolVo.Data data = result.getData();
                if (data != null) {
                    int bool = data.getBool();
                    if (bool == 1) {
                        signAlertDialog.show();
                        // Reaches this fragment's own onSignStateEvent with state 1, which updates
                        // the label and the point total; no day is set on this event.
                        SignStateEvent event = new SignStateEvent();
                        event.setPoints(signPoints);
                        event.setState(bool);
                        EventBus.getDefault().post(event);
                    } else {
                        ToastUtil.show(mContext, "签到失败");
                        tvSign.setClickable(true);
                    }
                } else {
                    tvSign.setClickable(true);
                }
            }

            @Override
            public void failure() {
                super.failure();
                tvSign.setClickable(true);
            }
        });
    }

    private void checkSign() {
        // Disabled until complete() so that a tap cannot start sign() while the state is still
        // unknown.
        tvSign.setClickable(false);
        ReGo.checkSign().enqueue(new ReCallBack<SignCheckVo>() {

            @Override
            public void response(SignCheckVo result) {
                super.response(result);
                SignCheckVo.Data data = result.getData();
                if (data != null) {
                    int state = data.getState();
                    // Kept so that sign() can pass it on and onSignStateEvent can add it to
                    // points.
                    signPoints = data.getPoints();
                    if (state == 1) {//已签到
                        tvSign.setText("已签到");
                        tvSign.setBackground(getResources().getDrawable(R.drawable.bg_user_signed));
                    } else {
                        tvSign.setText("签到");
                        tvSign.setBackground(getResources().getDrawable(R.drawable.bg_user_sign));
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                tvSign.setClickable(true);
            }
        });
    }

    private void getMallOrderCount() {
        ReGo.getMallOrderCount().enqueue(new ReCallBack<MallOrderCountVo>() {

            @Override
            public void response(MallOrderCountVo result) {
                super.response(result);
                MallOrderCountVo.Data data = result.getData();
                if (data != null) {
                    //待支付数量
                    String pendingPaymentCount = data.getPendingPaymentCount();
                    if (!LibStr.isEmpty(pendingPaymentCount)) {
                        if (!pendingPaymentCount.equals("0")) {
                            tvPayCount.setText(pendingPaymentCount);
                            tvPayCount.setVisibility(View.VISIBLE);
                        } else {
                            tvPayCount.setVisibility(View.GONE);
                        }
                    } else {
                        tvPayCount.setVisibility(View.GONE);
                    }
                    //待发货
                    String toBeShipped = data.getToBeShipped();
                    if (!LibStr.isEmpty(toBeShipped)) {
                        if (!toBeShipped.equals("0")) {
                            tvSendCount.setText(toBeShipped);
                            tvSendCount.setVisibility(View.VISIBLE);
                        } else {
                            tvSendCount.setVisibility(View.GONE);
                        }
                    } else {
                        tvSendCount.setVisibility(View.GONE);

                    }
                    //待收货
                    String goodsToBeReceived = data.getGoodsToBeReceived();
                    if (!LibStr.isEmpty(goodsToBeReceived)) {
                        if (!goodsToBeReceived.equals("0")) {
                            tvReceiveCount.setText(goodsToBeReceived);
                            tvReceiveCount.setVisibility(View.VISIBLE);
                        } else {
                            tvReceiveCount.setVisibility(View.GONE);
                        }
                    } else {
                        tvReceiveCount.setVisibility(View.GONE);

                    }
                    //待退款
                    String toBeRefunded = data.getToBeRefunded();
                    if (!LibStr.isEmpty(toBeRefunded)) {
                        if (!toBeRefunded.equals("0")) {
                            tvRefundCount.setText(toBeRefunded);
                            tvRefundCount.setVisibility(View.VISIBLE);
                        } else {
                            tvRefundCount.setVisibility(View.GONE);
                        }
                    } else {
                        tvRefundCount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void showNetError() {
        // Called from network callbacks that may arrive after the fragment is detached; isAdded
        // stops a transaction on a fragment manager that is gone.
        if (!isAdded()) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The first failure creates the error fragment with a retry action and adds it into
        // constraint_net_error; later failures just show it again.
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            errorFragment.setOnRefreshClickListener(() -> {
                // Retry refreshes this page (autoRefresh fires the listener set in onViewCreated)
                // and posts refresh events for the home, dynamic, product and message pages.
                srl.autoRefresh();
                EventBus.getDefault().post(new HomeRefreshEvent());
                EventBus.getDefault().post(new DynamicAllRefreshEvent());
                EventBus.getDefault().post(new ProductRefreshEvent());
                EventBus.getDefault().post(new MessageRefreshEvent());
            });
            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        viewContent.setVisibility(View.GONE);
        constraintNetError.setVisibility(View.VISIBLE);
        // Allows the commit after the state is saved, since a callback can arrive while the
        // activity is stopping; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideNetError() {
        // Same guard as showNetError, for the same late callbacks.
        if (!isAdded()) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment != null) {
            // Hiding rather than removing keeps the instance for the next failure.
            transaction.hide(errorFragment);
        }
        viewContent.setVisibility(View.VISIBLE);
        constraintNetError.setVisibility(View.GONE);
        transaction.commitAllowingStateLoss();
    }
}
