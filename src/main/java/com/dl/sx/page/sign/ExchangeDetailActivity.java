/*
 * Shows one points-exchange item and lets the user redeem it. onCreate reads the item id and
 * requests the user's real-name auth state. Only after that request finishes is the item detail
 * fetched, so the auth state is known when the detail fills the banner, the texts and the exchange
 * button's enabled state. The exchange button opens a confirm popup, whose confirm callback
 * submits the exchange; on success a full-screen popup appears whose back view closes both popups
 * and the activity. Back presses go to the video player first, then close the success popup, then
 * the confirm popup, before leaving.
 */
package com.dl.sx.page.sign;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.mall.BannerImageVideoAdapter;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.CommodityExchangeVo;
import com.dl.sx.vo.MultiBannerVo;
import com.dl.sx.vo.UserInfoVo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeDetailActivity extends BaseActivity {
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.bt_exchange)
    Button btExchange;
    @BindView(R.id.banner)
    Banner<MultiBannerVo, BannerImageVideoAdapter> banner;

    @BindView(R.id.tip_exchange)
    TextView tipExchange;
    @BindView(R.id.tv_point_cost)
    TextView tvPointCost;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_attr)
    RecyclerView rvAttr;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_explanation)
    TextView tvExplanation;

    @BindView(R.id.tv_redeemed)
    TextView tvRedeemed;

    /**
     * Keeps its default of 0 until the user info response sets it. It is read only when the item
     * detail arrives.
     */
    private int realAuthState;
    /**
     * Comes from the intent extra "id"; it is 0 if the extra is absent.
     */
    private long id;

    /**
     * Stays null until the detail response arrives, and until then button taps do nothing.
     */
    private CommodityExchangeVo.Data data;

    private PopupWindow exchangePopup;
    private OrderConfirmPop confirmPop;
    /**
     * Overlay over the exchange button. When the user lacks the required auth it is made visible,
     * and tapping it shows a toast explaining the restriction.
     */
    @BindView(R.id.view_exchange)
    View viewExchange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_exchange_detail);
        ButterKnife.bind(this);

        id = getIntent().getLongExtra("id", 0);
        // Starts the request chain; the detail request is made from this request's complete
        // callback.
        getUserAuthState();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops any banner video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @OnClick(R.id.bt_exchange)
    public void onViewClicked() {
        if (data != null) {
            confirmPop = new OrderConfirmPop(this, clRoot, data);
            confirmPop.setConfirmListener(new OrderConfirmPop.ConfirmListener() {
                @Override
                public void confirm() {
                    commodityExchangeCreate(data.getId());
                }
            });
            confirmPop.show();
        }
    }

    private void getUserAuthState() {
        ReGo.getMyUserInfo().enqueue(new ReCallBack<UserInfoVo>() {
            @Override
            public void response(UserInfoVo response) {
                super.response(response);
                realAuthState = response.getData().getRealAuthState();
            }

            @Override
            public void complete() {
                super.complete();
                // Fetching the detail here orders the two requests, so the exchange requirement is
                // checked against the auth state just loaded.
                getExchangeDetail();
            }
        });
    }


    private void getExchangeDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ReGo.getCommodityDetail(params)
                .enqueue(new ReCallBack<CommodityExchangeVo.Data>() {
                    @Override
                    public void response(CommodityExchangeVo.Data response) {
                        super.response(response);
                        data = response.getData();
                        //banner
                        List<MultiBannerVo> list = BannerHelper.composite(data.getTopPictureUrls(), data.getVideoUrl(), data.getVideoCoverUrl());
                        BannerImageVideoAdapter bannerImageVideoAdapter = new BannerImageVideoAdapter(list);
                        // The adapter is local, and the page listener below keeps its own
                        // reference to it.
                        banner.setAdapter(bannerImageVideoAdapter, false);
                        banner.addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                                // Pauses video playback each time a swipe settles.
                                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                    bannerImageVideoAdapter.videoPause();
                                }
                            }
                        });
                        banner.setIndicator(new CircleIndicator2(getActivity()));
                        banner.isAutoLoop(false);
                        int exchangeRequirement = data.getExchangeRequirement();
                        // Requirement 1 accepts any auth except REAL_AUTH_NONE, and requirement 2
                        // accepts only REAL_AUTH_COMPANY; any other value leaves the item open to
                        // all. For example, requirement 2 with a personally authenticated user
                        // shows the overlay and disables the button.
                        if (exchangeRequirement == 1) {
                            tipExchange.setVisibility(View.VISIBLE);
                            tipExchange.setText(getResources().getString(R.string.points_redemption_is_limited_to_authenticated_users));
                            viewExchange.setVisibility(realAuthState != Definition.REAL_AUTH_NONE ? View.INVISIBLE : View.VISIBLE);
                            viewExchange.setOnClickListener(v -> ToastUtil.show(ExchangeDetailActivity.this, "该商品兑换仅限于认证用户"));
                            btExchange.setEnabled(realAuthState != Definition.REAL_AUTH_NONE);
                        } else if (exchangeRequirement == 2) {
                            tipExchange.setVisibility(View.VISIBLE);
                            tipExchange.setText(getResources().getString(R.string.points_redemption_is_limited_to_company_authenticated_users));
                            viewExchange.setVisibility(realAuthState == Definition.REAL_AUTH_COMPANY ? View.INVISIBLE : View.VISIBLE);
                            viewExchange.setOnClickListener(v -> ToastUtil.show(ExchangeDetailActivity.this, "该商品兑换仅限于企业认证用户"));
                            btExchange.setEnabled(realAuthState == Definition.REAL_AUTH_COMPANY);
                        } else {
                            tipExchange.setVisibility(View.GONE);
                            viewExchange.setVisibility(View.INVISIBLE);
                            btExchange.setEnabled(true);
                        }
                        String title = data.getTitle();
                        tvTitle.setText(LibStr.isEmpty(title) ? "" : title);

                        //库存
                        int stock = data.getStock();
                        tvStock.setText(String.format("剩余库存%d", stock));
                        // This runs after the requirement branch, so zero stock disables the
                        // button even for a user who meets the requirement.
                        if (stock <= 0) {//库存为零按钮置灰
                            btExchange.setEnabled(false);
                        }

                        //积分
                        String s = data.getPoints() + " 积分";
                        Spannable spannable = new SpannableString(s);
                        // The span covers the last 3 characters, the space and the unit, and
                        // shrinks them to 12 dp. For 500 points the text "500 积分" has length 6, so
                        // the span covers indices 3 to 6.
                        spannable.setSpan(new AbsoluteSizeSpan(12, true), spannable.length() - 3, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvPointCost.setText(spannable);

                        //价值
                        double price = data.getPrice();
                        // "#.00" always prints two decimals: 12.5 becomes "12.50" and 0.5 becomes
                        // ".50".
                        tvPrice.setText(String.format("(价值%s)", new DecimalFormat("#.00").format(price)));
                        // ORs the strike-through flag into the existing paint flags so the other
                        // flags are kept.
                        tvPrice.getPaint().setFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线

                        //商品简介
                        String content = data.getContent();
                        tvIntroduce.setText(LibStr.isEmpty(content) ? "" : content);

                        //使用说明
                        String remark = data.getRemark();
                        tvExplanation.setText(LibStr.isEmpty(remark) ? "" : remark);

                        //已兑换人数
                        int peopleNumber = data.getPeopleNumber();
                        tvRedeemed.setText(String.format("%d人已兑换", peopleNumber));

                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // Hides the loading layer that was shown right after the request was
                        // enqueued.
                        dismissSilentLayer();
                    }
                });
        showSilentLayer();
    }

    private void commodityExchangeCreate(long commodityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", commodityId);
        ReGo.commodityExchangeCreate(params)
                .enqueue(new ReCallBack<BoolVo>() {
                    @Override
                    public void response(BoolVo response) {
                        super.response(response);
                        // A bool of 1 means the exchange succeeded; any other value shows a
                        // failure toast.
                        if (response.getData().getBool() == 1) {
                            showExchangePopup();
                        } else {
                            ToastUtil.show(ExchangeDetailActivity.this, "兑换失败");
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dismissSilentLayer();
                    }
                });
        showSilentLayer();
    }

    private void showExchangePopup() {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.sx_popup_exchange, null);
        // Full-screen popup with clipping disabled, so it may extend beyond the window's bounds.
        exchangePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        exchangePopup.setClippingEnabled(false);
        exchangePopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        View viewBack = contentView.findViewById(R.id.view_back);
        viewBack.setOnClickListener(v -> {
            exchangePopup.dismiss();
            // confirmPop is set here, because this popup is only reached from its confirm
            // callback.
            confirmPop.dismiss();
            finish();
        });
    }


    @Override
    public void onBackPressed() {
        // Lets the video player handle back first, then closes whichever popup is open, the
        // success popup before the confirm popup.
        if (Jzvd.backPress()) {
            return;
        }

        if (exchangePopup != null && exchangePopup.isShowing()) {
            exchangePopup.dismiss();
            return;
        }

        if (confirmPop != null && confirmPop.isShowing()) {
            confirmPop.dismiss();
            return;
        }
        super.onBackPressed();
    }
}
