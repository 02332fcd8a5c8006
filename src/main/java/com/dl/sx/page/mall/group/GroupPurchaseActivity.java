/*
 * Shows one group purchase, fetched by the id in the launching intent: banner, prices, countdown,
 * sales progress, participant count, rules and description pictures, with title and icon fades
 * while scrolling. Shared state is data plus startTime, endTime and systemTime: showData and
 * checkTimer set them, a once-per-second TimerTask advances systemTime and redraws the countdown
 * and buy buttons, and the buy click reads them to decide whether to open
 * GroupPurchaseConfirmActivity. onPause stops the ticker and clears it, and each later onResume
 * refetches through checkTimer, which builds a new task and timer.
 */
package com.dl.sx.page.mall.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.dialog.GoodsParamDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.mall.BannerImageVideoAdapter;
import com.dl.sx.page.sign.CircleIndicator2;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GoodsParamJsonVo;
import com.dl.sx.vo.GroupPurchaseVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiBannerVo;
import com.dl.sx.vo.PictureVo;
import com.dl.sx.widget.NestScrollListenView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 团购详情
 */
public class GroupPurchaseActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.iv_share2)
    ImageView ivShare2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    NestScrollListenView scrollView;
    @BindView(R.id.banner)
    Banner<MultiBannerVo, BannerImageVideoAdapter> banner;
    @BindView(R.id.iv_operate)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tip_timer)
    TextView tipTimer;
    @BindView(R.id.tip_timer_end)
    TextView tipTimerEnd;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    @BindView(R.id.tv_start_amount)
    TextView tvStartAmount;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.cl_progress)
    ConstraintLayout clProgress;
    @BindView(R.id.v_progress)
    View vProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_fold)
    TextView tvFold;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.bt_service)
    Button btService;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.bt_buy)
    Button btBuy;
    @BindView(R.id.bt_buy2)
    Button btBuy2;
    @BindView(R.id.v_price)
    View vPrice;
    @BindView(R.id.tip_total)
    TextView tipTotal;
    @BindView(R.id.tip_already)
    TextView tipAlready;
    @BindView(R.id.tip_left)
    TextView tipLeft;
    @BindView(R.id.tip_picture)
    TextView tipPicture;
    @BindView(R.id.tip_rule)
    TextView tipRule;
    private Context mContext;
    /**
     * Stays true until the first detail response arrives or the page is paused; while true,
     * onResume skips the refetch because the load from onCreate is still pending.
     */
    private boolean isFirst = true;
    private GoodsParamDialog paramDialog;
    /**
     * The running ticker, or null when none is scheduled; cleared on pause, on destroy and once
     * the activity has ended, so a non-null value means a countdown is live.
     */
    private Timer timer;
    /**
     * Last fetched detail; null until a response with data arrives, and the buy, share and chat
     * handlers return early while it is null.
     */
    private GroupPurchaseVo.Data data;
    /**
     * All three are milliseconds, as setTimer and the 1000-per-tick step treat them; systemTime
     * starts from the server's clock in each response and is then advanced locally on every tick,
     * not read from the device.
     */
    private long startTime;
    private long endTime;
    private long systemTime;
    /**
     * Read once in onCreate and reused for every fetch, the share link, the chat card and the
     * confirm page.
     */
    private long groupPurchaseId;

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), false);
        if (!isFirst) {
            // 剩余时间=结束时间-当前系统时间
            checkTimer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase);
        ButterKnife.bind(this);

        groupPurchaseId = getIntent().getLongExtra("groupPurchaseId", 5L);

        mContext = this;

        // The scroll thresholds below are fractions of this width, so all fading is finished after
        // scrolling 0.8 of one screen width.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        scrollView.setOnScrollListener(scrollY -> {
            // titleAlpha reaches 1 at 0.8 of the screen width and iconFadeProgress reaches 1 at 0.4
            // of it. The first back and share icons fade out over the first 40%, and the second
            // pair fades in between 40% and 80%.
            float titleAlpha = (1.25f * scrollY / (float) widthPixels);
            // Example with widthPixels 1000: scrollY 300 gives titleAlpha 0.375 and
            // iconFadeProgress 0.75, so the first icons sit at 0.25; scrollY 600 gives 0.75 and
            // 1.5, so the second icons sit at 0.5.
            float iconFadeProgress = (2.5f * scrollY / (float) widthPixels);
            // Below 0.4 of the width only the first icon pair is fading. iconFadeProgress - 1 would
            // still be negative here, so the second pair is kept hidden.
            if (scrollY < widthPixels * 0.4f) {
                tvTitle.setAlpha(titleAlpha);

                ivBack.setAlpha(1 - iconFadeProgress);
                ivShare.setAlpha((1 - iconFadeProgress));

                ivBack2.setAlpha(0);
                ivShare2.setAlpha(0);
            } else if (scrollY < widthPixels * 0.8f) {
                tvTitle.setAlpha(titleAlpha);

                ivBack.setAlpha(0);
                ivShare.setAlpha(0);

                // iconFadeProgress runs from 1 to 2 across this band, so subtracting 1 maps it
                // onto alpha 0 to 1.
                ivBack2.setAlpha((iconFadeProgress - 1));
                ivShare2.setAlpha((iconFadeProgress - 1));
            } else {
                // Past 0.8 of the width the values are pinned to their end states, since
                // titleAlpha and iconFadeProgress - 1 would otherwise go above 1.
                tvTitle.setAlpha(1);

                ivBack.setAlpha(0);
                ivShare.setAlpha(0);

                ivBack2.setAlpha(1);
                ivShare2.setAlpha(1);
            }
        });

        // Pull-to-refresh calls onRefresh, which repeats the same load as onCreate.
        refreshLayout.setOnRefreshListener(this);

        getGroupPurchaseDetail(false);
    }

    /**
     * Loads the detail for groupPurchaseId and renders it through showData; serves both the first
     * load and pull-to-refresh.
     */
    private void getGroupPurchaseDetail(boolean isRefresh) {
        ReGo.getGroupPurchaseDetail(groupPurchaseId).enqueue(new ReCallBack<GroupPurchaseVo>() {
            @Override
            public void response(GroupPurchaseVo vo) {
                super.response(vo);

                // Cleared even when data is null, so any later resume refetches through
                // checkTimer.
                isFirst = false;
                data = vo.getData();
                if (data == null) {
                    return;
                }
                // Buttons start in the active style; showData then switches them to the muted
                // style when the activity has not started or has ended.
                btBuy.setBackgroundResource(R.drawable.bt_group_purchase);
                btBuy2.setBackgroundResource(R.color.redFF63);
                showData();

                // The ticker is started only when none is running and a task is ready. A refresh
                // after a failed first load starts it, and a running timerTask is never scheduled
                // a second time. After onPause the task is null and the next resume restarts it.
                if (timer == null && timerTask != null) {
                    timer = new Timer();
                    timer.schedule(timerTask, 0, 1000);
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Stops the pull-to-refresh indicator once the request finishes.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Refetches the detail on resume so the countdown restarts from fresh server time; the ticker
     * was stopped in onPause, so the local systemTime has fallen behind by the time spent away.
     */
    private void checkTimer() {
        ReGo.getGroupPurchaseDetail(groupPurchaseId).enqueue(new ReCallBack<GroupPurchaseVo>() {
            @Override
            public void response(GroupPurchaseVo vo) {
                super.response(vo);

                data = vo.getData();
                if (data == null) {
                    return;
                }

                startTime = data.getStartTime();
                endTime = data.getEndTime();
                systemTime = data.getSystemTime();
                showData();

                // Ended activity: the end label replaces the countdown and no ticker is started.
                if (systemTime > endTime) {
                    tipTimer.setVisibility(View.GONE);
                    tipTimerEnd.setVisibility(View.VISIBLE);
                    llTimer.setVisibility(View.GONE);
                } else if (timer == null) {
                    // onPause sets timer and timerTask to null, so both are rebuilt here before
                    // scheduling. A ticker that is still running is left as it is.
                    if (timer == null) {
                        timer = new Timer();
                    }
                    if (timerTask == null) {
                        // A new TimerTask is built because java.util.Timer rejects a task that was
                        // already scheduled or cancelled, and onPause cancelled the previous one.
                        // Its body repeats the timerTask field's logic.
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Timer calls run() on its own background thread, so view updates
                                // are posted to the UI thread.
                                runOnUiThread(() -> {
                                    if (systemTime < startTime) {
                                        setTimer(startTime - systemTime);

                                        btBuy.setBackgroundResource(R.drawable.bt_group_purchase_trans);
                                        btBuy2.setBackgroundResource(R.color.red5263);
                                    } else if (systemTime < endTime) {
                                        setTimer(endTime - systemTime);

                                        btBuy.setBackgroundResource(R.drawable.bt_group_purchase);
                                        btBuy2.setBackgroundResource(R.color.redFF63);
                                    } else if (systemTime > endTime) {
                                        tipTimer.setVisibility(View.GONE);
                                        tipTimerEnd.setVisibility(View.VISIBLE);
                                        llTimer.setVisibility(View.GONE);

                                        btBuy.setBackgroundResource(R.drawable.bt_group_purchase_trans);
                                        btBuy2.setBackgroundResource(R.color.red5263);

                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                        timer = null;

                                        if (timerTask != null) {
                                            timerTask.cancel();
                                        }
                                        timerTask = null;
                                    }
                                    systemTime += 1000;
                                });
                            }
                        };
                    }
                    timer.schedule(timerTask, 0, 1000);
                }
            }
        });
    }

    /**
     * Fills every part of the page from data and resets startTime, endTime and systemTime from it;
     * called after each successful fetch.
     */
    private void showData() {
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator2(getActivity()));

        List<MultiBannerVo> bannerData = BannerHelper.composite(data.getTopPictureUrls(), data.getVideoUrl(),
                data.getVideoCoverUrl());
        BannerImageVideoAdapter bannerAdapter = new BannerImageVideoAdapter(bannerData);
        banner.setAdapter(bannerAdapter, false);
        // When the banner settles on a page, the adapter pauses any playing banner video, so a
        // swiped-away video does not keep playing.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    bannerAdapter.videoPause();
                }
            }
        });

        float marketPrice = data.getMarketPrice();
        tvMarketPrice.setText(String.format("¥ %s", MoneyUtil.format(marketPrice)));
        // Paint.setFlags replaces the text paint's flags with strike-through, crossing out the
        // market price beside the group price.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        float salePrice = data.getSalePrice();
        tvPrice.setText(String.format("团购价 ¥ %s", MoneyUtil.format(salePrice)));

        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        startTime = data.getStartTime();
        endTime = data.getEndTime();
        systemTime = data.getSystemTime();
        // Picks the initial label and button style; the ticker keeps them current afterwards. When
        // systemTime equals endTime none of the branches matches, and the views stay as they are
        // until the next tick.
        if (systemTime < startTime) {
            tipTimer.setText("距活动开始");
            tipTimerEnd.setVisibility(View.GONE);

            btBuy.setBackgroundResource(R.drawable.bt_group_purchase_trans);
            btBuy2.setBackgroundResource(R.color.red5263);
        } else if (systemTime < endTime) {
            tipTimer.setText("距活动结束");
            tipTimerEnd.setVisibility(View.GONE);

            btBuy.setBackgroundResource(R.drawable.bt_group_purchase);
            btBuy2.setBackgroundResource(R.color.redFF63);
        } else if (systemTime > endTime) {
            tipTimer.setVisibility(View.GONE);
            tipTimerEnd.setVisibility(View.VISIBLE);
            llTimer.setVisibility(View.GONE);

            btBuy.setBackgroundResource(R.drawable.bt_group_purchase_trans);
            btBuy2.setBackgroundResource(R.color.red5263);
        }

        int minSaleQuantity = data.getMinSaleQuantity();
        String unit = data.getUnit();
        // For example, minSaleQuantity 10 with unit 件 shows （10件起订）.
        tvStartAmount.setText(String.format("（%d%s起订）", minSaleQuantity, unit));

        // The dialog lists the full parameters while tvSpec shows only their keys joined by a
        // middle dot, so keys A, B and C read A·B·C; tapping tvSpec opens the dialog.
        paramDialog = new GoodsParamDialog(mContext, data.getParams());
        List<GoodsParamJsonVo> paramJsonVoList = data.getParams();
        StringBuilder paramStr = new StringBuilder();
        for (GoodsParamJsonVo vo : paramJsonVoList) {
            paramStr.append(vo.getKey());
            // The separator is appended after each item except the one whose index is the last.
            if (paramJsonVoList.indexOf(vo) != paramJsonVoList.size() - 1) {
                paramStr.append("·");
            }
        }
        tvSpec.setText(paramStr.toString());

        int targetSaleQuantity = data.getTargetSaleQuantity();
        int payedSaleQuantity = data.getPayedSaleQuantity();
        tvTotal.setText(String.format("%d%s", targetSaleQuantity, unit));
        tvAlready.setText(String.format("%d%s", payedSaleQuantity, unit));
        int leftSaleQuantity = targetSaleQuantity - payedSaleQuantity;
        tvLeft.setText(String.format("%d%s", leftSaleQuantity, unit));
        // Integer percentage, truncated toward zero: 30 paid of 120 gives 3000 / 120 = 25, so the
        // bar is at 25 and the label reads 进度25%.
        int proRate = payedSaleQuantity * 100 / targetSaleQuantity;
        progressBar.setProgress(proRate);
        tvProcess.setText(String.format("进度%d%%", proRate));

        int targetOrderQuantity = data.getTargetOrderQuantity();
        int payedOrderQuantity = data.getPayedOrderQuantity();
        int leftOrderQuantity = targetOrderQuantity - payedOrderQuantity;
        String people = "已参团" + payedOrderQuantity + "人，" + "还差" + leftOrderQuantity + "人团购成功";
        SpannableString spStr = new SpannableString(people);
        // Colors the two counts inside the sentence. The prefix 已参团 is 3 characters and 人，还差 adds
        // 4 more after the first number, hence the offsets 3 and 7. With 12 paid and 8 left the
        // text is 已参团12人，还差8人团购成功 and the spans cover 3 to 5 and 9 to 10.
        spStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redFF63)), 3,
                3 + String.valueOf(payedOrderQuantity).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redFF63)),
                7 + String.valueOf(payedOrderQuantity).length(),
                7 + String.valueOf(payedOrderQuantity).length() + String.valueOf(leftOrderQuantity).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPeople.setText(spStr);

        String rule = data.getRule();
        tvRule.setText(LibStr.isEmpty(rule) ? "" : rule);

        List<String> detailPaths = data.getDescriptionPictureUrls();
        // Each description picture fills one row; tapping it opens PictureBrowseActivity with the
        // whole list and the tapped position as index.
        SmartRecyclerAdapter<String> adapter = new SmartRecyclerAdapter<String>() {
            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new SmartViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_goods_detail, parent, false));
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder holder, String item, int position) {
                SxGlide.load(mContext, (ImageView) holder.itemView, item, R.color.grey_err, R.color.grey_err);

                holder.itemView.setOnClickListener(v -> {
                    // The picture list is rebuilt on each tap from detailPaths, the same list
                    // given to the adapter.
                    List<PictureVo> list = new ArrayList<>();
                    for (String str : detailPaths) {
                        PictureVo vo = new PictureVo();
                        vo.setRemoteUrl(str);
                        list.add(vo);
                    }

                    Intent intent = new Intent(mContext, PictureBrowseActivity.class);
                    intent.putExtra("data", (Serializable) list);
                    intent.putExtra("index", position);
                    startActivity(intent);
                });
            }
        };
        adapter.setItems(detailPaths);
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @OnClick({R.id.iv_back, R.id.bt_service, R.id.iv_share2, R.id.iv_operate, R.id.tv_expand, R.id.tv_fold,
            R.id.bt_buy, R.id.bt_buy2, R.id.iv_back2, R.id.tv_spec})
    public void onViewClicked(View view) {
        // Back, share, chat, buy, spec and rule-expand taps all route through this switch.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                onBackPressed();
                break;
            case R.id.iv_share2:
            case R.id.iv_operate:
                share();
                break;
            case R.id.bt_service:
                chatWithCustomerService();
                break;
            case R.id.bt_buy:
            case R.id.bt_buy2:
                // Buy is refused before any data has loaded, since the times are then unset.
                if (data == null) {
                    return;
                }
                // Same bounds as the ticker: systemTime equal to startTime or endTime counts as
                // running and opens the confirm page.
                if (systemTime < startTime) {
                    ToastUtil.show(mContext, "团购活动未开始");
                } else if (systemTime > endTime) {
                    ToastUtil.show(mContext, "团购活动已结束");
                } else {
                    Intent intent = new Intent(this, GroupPurchaseConfirmActivity.class);
                    intent.putExtra("groupPurchaseId", groupPurchaseId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_spec:
                if (paramDialog != null) {
                    paramDialog.show();
                }
                break;
            case R.id.tv_expand:
                // 100 lines lets the rule show in full up to that length, and folding returns it
                // to 2 lines; INVISIBLE keeps the hidden label's space so the row does not shift.
                tvRule.setMaxLines(100);
                tvExpand.setVisibility(View.INVISIBLE);
                tvFold.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_fold:
                tvRule.setMaxLines(2);
                tvExpand.setVisibility(View.VISIBLE);
                tvFold.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private void share() {
        if (data == null) {
            return;
        }

        // Share title joins the sale price and the goods name.
        String title = "【商城】¥" + data.getSalePrice() + "-" + data.getName();
        // The share link points at the web detail page for this id under
        // BaseApplication.extraHost.
        String currentUrl = BaseApplication.extraHost + "//share/mall/group/detail.html?id=" + groupPurchaseId;
        String thumb = data.getCoverUrl() != null ? data.getCoverUrl() : "";
        // The thumbnail is the cover URL, or the first top picture when the cover is null or
        // empty.
        thumb = LibStr.isEmpty(thumb) ? data.getTopPictureUrls().get(0) : thumb;
        UMWeb web = new UMWeb(currentUrl);
        web.setTitle(title);
        UMImage image = new UMImage(getActivity(), thumb);
        web.setThumb(image);
        web.setDescription(data.getName());
        ShareDialog shareDialog = new ShareDialog(this, web);
        shareDialog.show();
    }

    /**
     * 发起单聊
     */
    private void chatWithCustomerService() {
        if (data == null) {
            return;
        }

        // A user cannot chat with themselves: when the logged-in id equals the service user's id,
        // a toast is shown and no conversation is created.
        if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == data.getServiceUserId()) {
            ToastUtil.show(GroupPurchaseActivity.this, "非法会话");
            return;
        }

        // The returned conversation id, the service user's name and id go into the ChatActivity
        // intent, and CustomUtil.skip starts it along with this group purchase's id, cover and
        // name.
        ReGo.personalConversationCreate(data.getServiceUserId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);

                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("conversationId", vo.getData().getId());
                intent.putExtra("title", data.getServiceUserName());
                intent.putExtra("chatUserId", data.getServiceUserId());
                CustomUtil.skip(GroupPurchaseActivity.this.mContext, intent, 10, groupPurchaseId, null,
                        GroupPurchaseActivity.this.data.getCoverUrl(), GroupPurchaseActivity.this.data.getName());
            }
        });
    }

    /**
     * Splits a millisecond span into days, hours, minutes and seconds, zero-padding the last
     * three. For 90061000 ms: hour is 25, giving day 1 and leftHour 1; 90061000 % 3600000 = 61000
     * gives minute 1; 90061000 % 60000 = 1000 gives second 1, shown as 1天 01 01 01.
     */
    private void setTimer(long remainTime) {
        long hour = remainTime / 1000 / 3600;
        long day = hour / 24;
        long leftHour = hour % 24;
        long minute = (remainTime % (1000 * 3600)) / 1000 / 60;
        long second = (remainTime % (1000 * 60)) / 1000;

        tvDay.setText(String.format("%d天", day));
        tvHour.setText(String.format("%s%d", leftHour < 10 ? "0" : "", leftHour));
        tvMinute.setText(String.format("%s%d", minute < 10 ? "0" : "", minute));
        tvSecond.setText(String.format("%s%d", second < 10 ? "0" : "", second));
    }

    /**
     * Ticker task created with the activity and scheduled by the first successful load. Each tick
     * redraws against systemTime and then adds 1000, so the countdown moves in one-second steps
     * from server time. Past the end it shows the end state, cancels the timer and itself and
     * clears both fields, which stops the countdown.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Posted to the UI thread because Timer ticks arrive on a background thread.
            runOnUiThread(() -> {
                if (systemTime < startTime) {
                    setTimer(startTime - systemTime);

                    btBuy.setBackgroundResource(R.drawable.bt_group_purchase_trans);
                    btBuy2.setBackgroundResource(R.color.red5263);
                } else if (systemTime < endTime) {
                    setTimer(endTime - systemTime);

                    btBuy.setBackgroundResource(R.drawable.bt_group_purchase);
                    btBuy2.setBackgroundResource(R.color.redFF63);
                } else if (systemTime > endTime) {
                    tipTimer.setVisibility(View.GONE);
                    tipTimerEnd.setVisibility(View.VISIBLE);
                    llTimer.setVisibility(View.GONE);

                    btBuy.setBackgroundResource(R.drawable.bt_group_purchase_trans);
                    btBuy2.setBackgroundResource(R.color.red5263);

                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;

                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    timerTask = null;
                }
                systemTime += 1000;
            });
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        // Stops banner video playback when the page is left.
        Jzvd.releaseAllVideos();

        // Once the page has been left, the next resume refetches the detail even if the first
        // load has not answered yet.
        isFirst = false;

        // The ticker stops while the page is hidden; checkTimer on the next resume builds fresh
        // instances, since cancelled ones cannot be scheduled again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A fetch that answers after onPause can start a new timer, so the ticker is cancelled
        // here as well.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads through the same path as the first load.
        getGroupPurchaseDetail(true);
    }
}
