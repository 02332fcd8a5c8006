/*
 * Shows one purchase, supply or stock post, loaded by the id in the launching intent, and gates
 * its contact actions behind a payment check. onCreate reads the intent extras, then init starts
 * three independent requests: the customer-service lookup, the contactability check and the detail
 * itself. The banner request runs only after the detail request completes. The detail response
 * fills the shared data field and the isVip flag, and every click handler reads them, with
 * contactable, to choose between acting directly and showing the purchase dialog. Payment runs
 * through PayHelper, whose results arrive through onActivityResult or the PayedEvent subscription,
 * and onResume checks contactability again afterwards.
 */
package com.dl.sx.page.dynamic;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.vip.VipActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.PayHelper;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.ContactableVo;
import com.dl.sx.vo.DictionaryVo;
import com.dl.sx.vo.DynamicDetailVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.widget.CommonImageSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife injects the bound views and drawables in onCreate, so nothing may touch them before
 * bind runs.
 */
public class DynamicDetailActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_auth)
    TextView tvUserAuth;
    @BindView(R.id.btn_user)
    Button btnUser;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.btn_im)
    Button btnIm;
    @BindView(R.id.btn_call)
    Button btnCall;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_risk)
    TextView tvRisk;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.tip_risk)
    TextView tipRisk;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_contact_wx)
    Button btnContactWx;
    @BindView(R.id.btn_contact_qq)
    Button btnContactQq;
    @BindView(R.id.btn_contact_dy)
    Button btnContactDy;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Type tag drawables are placed as image spans in front of the content, and their bounds are
     * set again on every render of the detail.
     */
    @BindDrawable(R.drawable.icon_purchase_tag)
    Drawable purchaseTag;
    @BindDrawable(R.drawable.icon_supply_tag)
    Drawable supplyTag;
    @BindDrawable(R.drawable.icon_stock_tag)
    Drawable stockTag;

    /**
     * This badge is put in front of the content only for member data.
     */
    @BindDrawable(R.drawable.icon_vip3)
    Drawable vipTag;
    private PictureAdapter pictureAdapter;

    /**
     * Read from the intent, defaulting to 0. It is sent with every detail, contact and payment
     * request and is given as the master id to the dial dialog and the picture adapter.
     */
    private long dynamicId;
    //1求购2供应，其余为库存
    private int type;

    /**
     * Stays null until the detail response arrives, so every handler that reads it returns early
     * while it is null.
     */
    private DynamicDetailVo.Data data;

    private Context mContext;

    /**
     * Created only when the detail is member data. Handlers check it for null, so on other data a
     * tap that is not contactable does nothing.
     */
    private SimpleConfirmDialog checkDialog;

    /**
     * Request code passed to the dial dialog and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE = 2;
    private GeneralDialDialog generalDialDialog;

    /**
     * Starts from the intent extra and is replaced by the detail's data level. True means member
     * data, which needs membership or a paid unlock before its contacts can be used.
     */
    private boolean isVip;
    private PayHelper helper;
    //动态是否可以联系
    private boolean contactable;

    /**
     * Filled by getDictionaryMapTags. Until that response arrives, serviceId is 0 and serviceName
     * is null.
     */
    private String serviceName;
    private long serviceId;
    /**
     * Stays true until the first contactability response, which keeps onResume from repeating the
     * request that init already sent.
     */
    private boolean isFirstLoad = true;

    /**
     * Runs on the main thread when a PayedEvent is posted and moves the pay helper to its result
     * step. It depends on the registration done in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        helper.skipToResult();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers for PayedEvent each time the activity becomes visible.
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already sent the request. Later resumes refresh
        // contactable, for example after returning from VipActivity or a checkout. If the first
        // response never succeeded, isFirstLoad stays true and no refresh happens.
        if (!isFirstLoad) {
            dynamicContactable();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_dynamic_detail);
        ButterKnife.bind(this);
        mContext = this;
        // Missing extras fall back to id 0, type 0 (titled as stock) and non-member data.
        dynamicId = getIntent().getLongExtra("dynamicId", 0);
        type = getIntent().getIntExtra("type", 0);
        isVip = getIntent().getBooleanExtra("isVip", false);

        // Provisional title from the intent type; getDynamicDetail sets it again from the type the
        // server returns.
        setTitle(type == 1 ? "求购详情" : type == 2 ? "供应详情" : "库存详情");
        setStatusBarColor(R.color.white);
        tvChat.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
        init();
    }

    private void init() {
        helper = new PayHelper(this);
        getDictionaryMapTags();
        generalDialDialog = new GeneralDialDialog(this);
        generalDialDialog.setTypeAndMasterId(37, dynamicId);
        generalDialDialog.hideTip();
        // The adapter is attached empty and gets its pictures when the detail arrives.
        pictureAdapter = new PictureAdapter();
        pictureAdapter.setTypeAndMasterId(38, dynamicId);
        rvPicture.setAdapter(pictureAdapter);

        // Both requests run in parallel, so contactable may be set before or after data.
        dynamicContactable();
        getDynamicDetail();
    }

    private void getDictionaryMapTags() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerServiceUserId", 1);
        ReGo.getDictionaryMapTags(params).enqueue(new ReCallBack<DictionaryVo>() {
            @Override
            public void response(DictionaryVo result) {
                super.response(result);
                DictionaryVo.Data data = result.getData();
                // With no data in the response, the service fields keep their defaults.
                if (data != null) {
                    serviceId = data.getCustomerServiceUserId();
                    serviceName = data.getCustomerServiceUserName();
                }
            }
        });
    }

    private void dynamicContactable() {
        ReGo.dynamicContactable(dynamicId).enqueue(new ReCallBack<ContactableVo>() {
            @Override
            public void response(ContactableVo result) {
                super.response(result);
                // Only the value 1 counts as contactable. Any other value makes the contact
                // buttons open the purchase dialog instead.
                contactable = result.getData().getContactable() == 1;
                isFirstLoad = false;
            }
        });
    }

    private void getDynamicDetail() {
        ReGo.getDynamicDetail(dynamicId).enqueue(new ReCallBack<DynamicDetailVo>() {
            @Override
            public void response(DynamicDetailVo result) {
                super.response(result);
                data = result.getData();
                if (null != data) {

                    // 是否会员数据：1会员数据
                    isVip = data.getDataLevel() == 1;
                    //隐藏聊天按钮
                    tvChat.setVisibility(isVip ? View.INVISIBLE : View.INVISIBLE);

                    // The server type overrides the intent type, so the title, the tag, the report
                    // text and the banner slot all follow the server.
                    type = data.getType();

                    setTitle(type == 1 ? "求购详情" : type == 2 ? "供应详情" : "库存详情");

                    DynamicDetailVo.Data.Share share = data.getShare();
                    //有分享数据显示分享按钮
                    ivOperate.setVisibility(share == null ? View.GONE : View.VISIBLE);

                    String content = data.getContent();
                    SpannableString ss;
                    int tagEnd;
                    // Member data gets six leading spaces: the member badge replaces index 0 and
                    // the type tag replaces index 3, with spaces between them. Other data gets
                    // three spaces and the tag sits at index 0.
                    if (isVip) {
                        String text = "      " + content;
                        ss = new SpannableString(text);
                        // The badge is fixed at 44x18 dp; the type tags are 30x16 dp in both
                        // branches.
                        vipTag.setBounds(0, 0, DensityUtil.dp2px(44), DensityUtil.dp2px(18));
                        CommonImageSpan vipSpan = new CommonImageSpan(vipTag);
                        ss.setSpan(vipSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // tagEnd is one past the tag's index: 4 puts the tag on char 3, and 1 puts it
                        // on char 0.
                        tagEnd = 4;
                        purchaseTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
                        supplyTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
                        stockTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
                    } else {
                        String text = "   " + content;
                        ss = new SpannableString(text);
                        purchaseTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
                        supplyTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
                        stockTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
                        tagEnd = 1;
                    }
                    //类型标签占据一个字符位置
                    CommonImageSpan tagSpan = new CommonImageSpan(type == 1 ? purchaseTag : type == 2 ? supplyTag : stockTag);
                    ss.setSpan(tagSpan, tagEnd - 1, tagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(ss);

                    DynamicDetailVo.Data.User user = data.getUser();
                    if (user != null) {
                        // The default avatar is used both as placeholder and on load error.
                        SxGlide.load(mContext, ivAvatar, user.getAvatarUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
                        tvName.setText(LibStr.isEmpty(user.getName()) ? "" : user.getName());
                        Definition.setRealAuthStyle(tvUserAuth, user.getRealAuthState());
                    }
                    List<PictureAdapter.Picture> images = new ArrayList<>();
                    // Each remote URL is wrapped in a Picture. The list is iterated directly, so
                    // getPictureUrls must not return null.
                    for (String url : data.getPictureUrls()) {
                        PictureAdapter.Picture image = new PictureAdapter.Picture();
                        image.setRemoteUrl(url);
                        images.add(image);
                    }

                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    // Exactly four pictures get a 2-column grid, narrowed to two thirds of the
                    // screen width minus 48dp. On a 1080px screen where 48dp is 144px, that is
                    // (1080-144)*2/3 = 624px. Any other count uses 3 columns at full width.
                    if (images.size() == 4) {
                        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 2));
                        //2:3
                        rvPicture.getLayoutParams().width = (screenWidth - DensityUtil.dp2px(48)) * 2 / 3;
                    } else {
                        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rvPicture.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    // With no pictures, the grid is hidden and the divider line is shown instead.
                    if (images.size() > 0) {
                        rvPicture.setVisibility(View.VISIBLE);
                        vLine.setVisibility(View.GONE);
                    } else {
                        rvPicture.setVisibility(View.GONE);
                        vLine.setVisibility(View.VISIBLE);
                    }

                    pictureAdapter.setItems(images);
                    pictureAdapter.notifyDataSetChanged();

                    DynamicDetailVo.Data.Area area = data.getArea();
                    if (area != null) {
                        // Location reads as "province - city" using the short names. Without an
                        // area, the view keeps its previous text.
                        tvLocation.setText(String.format("%s - %s", area.getProvinceShortName(),
                                area.getCityShortName()));
                    }

                    String date = data.getCreateTimeStr();
                    tvDate.setText(LibStr.isEmpty(date) ? "" : date);
                    // Shows the server visit count plus one; for example, 99 is passed to
                    // NumberUtil.format2 as 100.
                    tvBrowseCount.setText(String.format("浏览 %s", NumberUtil.format2(data.getVisitCount() + 1)));

                    // Member data disables the publisher links and builds the paywall dialog; the
                    // else branch restores them.
                    if (isVip) {
                        //禁用详情
                        ivAvatar.setClickable(false);
                        tvName.setClickable(false);
                        btnUser.setVisibility(View.INVISIBLE);
                        tvUserAuth.setVisibility(View.INVISIBLE);

                        checkDialog = new SimpleConfirmDialog(mContext);
                        // The price comes from the detail and is formatted by MoneyUtil. The
                        // dialog offers either a single purchase or membership.
                        checkDialog.setContent("非会员需支付" + MoneyUtil.format(data.getDataPrice()) + "元/条\n开通会员免费查看");
                        checkDialog.setPositiveButton("购买单条", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkDialog.dismiss();
                                // Fetches a trade id for this post and starts checkout with it.
                                getDynamicInfoTradeId();
                            }
                        });
                        checkDialog.setNegativeButton("开通会员", R.color.orangeFF9200, v -> {
                            checkDialog.dismiss();
                            startActivity(new Intent(mContext, VipActivity.class));
                        });

                        //需要判断数据有才显示
                        int shownContactCount = 0;
                        if (!LibStr.isEmpty(data.getPhoneNumber())) {
                            btnCall.setVisibility(View.VISIBLE);
                            shownContactCount += 1;
                        } else {
                            btnCall.setVisibility(View.GONE);
                        }

                        String wx = data.getWxNumber();
                        if (!LibStr.isEmpty(wx)) {
                            btnContactWx.setVisibility(View.VISIBLE);
                            shownContactCount += 1;
                        } else {
                            btnContactWx.setVisibility(View.GONE);
                        }

                        String qq = data.getQqNumber();
                        if (shownContactCount < 2 && !LibStr.isEmpty(qq)) {
                            btnContactQq.setVisibility(View.VISIBLE);
                            shownContactCount += 1;
                        } else {
                            btnContactQq.setVisibility(View.GONE);
                        }

                        String dy = data.getDyNumber();
                        if (shownContactCount < 2 && !LibStr.isEmpty(dy)) {
                            // dy does not raise the counter because it is the last candidate.
                            btnContactDy.setVisibility(View.VISIBLE);
                        } else {
                            btnContactDy.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-member data re-enables the publisher links and always shows the chat
                        // and call buttons.
                        ivAvatar.setClickable(true);
                        tvName.setClickable(true);
                        btnUser.setVisibility(View.VISIBLE);
                        tvUserAuth.setVisibility(View.VISIBLE);

                        btnIm.setVisibility(View.VISIBLE);
                        btnCall.setVisibility(View.VISIBLE);
                    }
                }
            }

            // complete runs after success or failure, so banners load either way. They use the
            // server type when the detail succeeded and the intent type otherwise.
            @Override
            public void complete() {
                super.complete();
                bannerGet();
            }
        });
    }

    private void bannerGet() {
        // Each banner is a poster image, and a tap on it is routed through BannerHelper.
        SmartRecyclerAdapter<BannerVo> adapter = new SmartRecyclerAdapter<BannerVo>() {
            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_picture_adjust_r8, parent, false));
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder holder, BannerVo item, int position) {
                ImageView iv = (ImageView) holder.find(R.id.iv);
                SxGlide.load(mContext, iv, item.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                holder.itemView.setOnClickListener(v -> BannerHelper.skip(mContext, item));
            }
        };
        rvAd.setAdapter(adapter);
        rvAd.setLayoutManager(new LinearLayoutManager(this));

        Map<String, Object> params = new HashMap<>();
        // The banner slot follows type: 1 maps to 35, 2 maps to 36, and anything else maps to 37.
        params.put("positionId", type == 1 ? 35 : type == 2 ? 36 : 37);
        ReGo.bannerGet(params).enqueue(new ReCallBack<BannerListVo>() {
            @Override
            public void response(BannerListVo result) {
                super.response(result);
                // The returned list replaces the adapter's items wholesale.
                List<BannerVo> data = result.getData();
                adapter.setItems(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks the server for a trade id for this post, then hands it to PayHelper.checkout. The
     * outcome comes back through onActivityResult or onWxPayedevent.
     */
    private void getDynamicInfoTradeId() {
        ReGo.getDynamicInfoTradeId(dynamicId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                long tradeId = result.getData().getId();
                helper.checkout(tradeId, 17, false);
            }
        });
    }

    /**
     * A single ButterKnife handler serves every tappable view and dispatches on the view id.
     */
    @OnClick({R.id.tv_chat, R.id.btn_im, R.id.btn_call, R.id.iv_report, R.id.iv_avatar, R.id.tv_name, R.id.btn_user, R.id.iv_operate, R.id.btn_contact_wx, R.id.btn_contact_qq, R.id.btn_contact_dy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chat:
                //联系客服
                skipToService();
                break;

            case R.id.btn_contact_wx:
                // The wx, qq and dy buttons open their copy dialog only when contactable.
                // Otherwise the paywall dialog shows, if it exists.
                if (contactable) {
                    showContactWxDialog();
                } else {
                    if (checkDialog != null) {
                        checkDialog.show();
                    }
                }
                break;
            case R.id.btn_contact_qq:
                if (contactable) {
                    showContactQqDialog();
                } else {
                    if (checkDialog != null) {
                        checkDialog.show();
                    }
                }
                break;
            case R.id.btn_contact_dy:
                if (contactable) {
                    showContactDyDialog();
                } else {
                    if (checkDialog != null) {
                        checkDialog.show();
                    }
                }
                break;

            case R.id.btn_im:
                skipToChat();
                break;
            case R.id.iv_avatar:
            case R.id.tv_name://昵称
            case R.id.btn_user://更多
                skipToUserHomePage();
                break;
            case R.id.iv_operate://分享
                share();
                break;
            case R.id.iv_report://举报
                report();
                break;
            case R.id.btn_call:
                // Calls on member data need contactable, like the other contact buttons; other
                // data always goes straight to call.
                if (isVip) {
                    if (contactable) {
                        call();
                    } else {
                        if (checkDialog != null) {
                            checkDialog.show();
                        }
                    }
                } else {
                    call();
                }
                break;
        }
    }

    /**
     * Builds a web share card from the detail's share block, with a fixed logo as thumbnail when
     * no picture URL is given, and opens the share dialog.
     */
    private void share() {
        if (data == null) {
            return;
        }

        String url = data.getShare().getPictureUrl();
        if (LibStr.isEmpty(url)) {
            url = "https://web.shop.example/logo.png";
        }

        UMWeb umWeb = new UMWeb(data.getShare().getUrl());
        umWeb.setTitle(data.getShare().getTitle());
        umWeb.setThumb(new UMImage(getActivity(), url));
        umWeb.setDescription(data.getShare().getContent());

        new ShareDialog(DynamicDetailActivity.this, umWeb).show();
    }

    private void skipToService() {
        // Refuses a conversation with oneself. When the logged-in user id, parsed from its string
        // form, equals serviceId, only a toast is shown.
        if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == serviceId) {
            ToastUtil.show(mContext, "非法会话");
            return;
        }

        // The server returns the conversation id, which is passed to ChatActivity together with
        // the service name and id.
        ReGo.personalConversationCreate(serviceId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("conversationId", result.getData().getId());
                intent.putExtra("title", serviceName);
                intent.putExtra("chatUserId", serviceId);
                startActivity(intent);
            }
        });
    }

    private void skipToChat() {
        if (data == null) {
            return;
        }

        // Same self-check as skipToService, but against the publisher's user id.
        if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == data.getUserId()) {
            ToastUtil.show(mContext, "非法会话");
            return;
        }

        ReGo.personalConversationCreate(data.getUserId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("conversationId", result.getData().getId());
                intent.putExtra("title", data.getUser() == null ? "" : data.getUser().getName());
                intent.putExtra("chatUserId", data.getUserId());

                DynamicDetailVo.Data.Area area = data.getArea();
                // CustomUtil.skip receives the intent plus the details of this post: its id, type,
                // "province - city" location, first picture (or an empty string) and content.
                CustomUtil.skip(mContext, intent, 11, dynamicId, data.getType(),
                        area == null ? "" : String.format("%s - %s", area.getProvinceShortName(), area.getCityShortName()),
                        data.getPictureUrls().isEmpty() ? "" : data.getPictureUrls().get(0), data.getContent());
            }

            @Override
            public void failed(IDResultVo result) {
                super.failed(result);
                //实名审核
                if (result.getCode() == 4 || result.getCode() == 5) {
                    PhoneCheckUtil.showRealAuthDialog(mContext, result.getMessage());
                }
            }
        });
    }

    private void skipToUserHomePage() {
        if (data == null) {
            return;
        }
        // Navigation for the publisher's user id is delegated to CheckStoreUtil.
        CheckStoreUtil.skip(this, data.getUserId());
    }

    private void report() {
        if (data != null) {
            // The report targets the post id with report type 8. Its object text is a type prefix
            // followed by the post content.
            new ReportDialog.Builder(this)
                    .setMasterId(data.getId())
                    .setReportType(Definition.REPORT_TYPE_DYNAMIC)
                    .setReportObject((type == 1 ? "动态求购：" : type == 2 ? "动态供应：" : "动态库存：") + data.getContent())
                    .create().show();
        }
    }

    private void call() {
        if (data == null) {
            return;
        }
        //如果是会员数据 可以直接拨打
        if (isVip) {
            // Member data dials the post's own phone number through the dial dialog.
            // REQUEST_CALL_PHONE is passed so the result forwarded in onRequestPermissionsResult
            // can be matched.
            if (!LibStr.isEmpty(data.getPhoneNumber())) {
                String phoneNumber = this.data.getPhoneNumber();
                if (!LibStr.isEmpty(phoneNumber)) {
                    generalDialDialog.setPhone(phoneNumber);
                    generalDialDialog.setTitle(mContext.getString(R.string.dial));
                    generalDialDialog.setMessage(phoneNumber);
                    generalDialDialog.show((Activity) mContext, REQUEST_CALL_PHONE);
                }
            } else {
                ToastUtil.show(getActivity(), getString(R.string.phone_is_hidden));
            }
        } else {
            // Other data uses the publisher's account phone. When it is present, PhoneCheckUtil
            // runs its check for the publisher id with the dial dialog.
            String phone = data.getUser() == null ? null : data.getUser().getPhone();
            if (!LibStr.isEmpty(phone)) {
                PhoneCheckUtil.userPhoneCheck(this, data.getUserId(),
                        generalDialDialog, REQUEST_CALL_PHONE);
            } else {
                ToastUtil.show(getActivity(), getString(R.string.phone_is_hidden));
            }
        }
    }

    /**
     * Shows the dy id with a copy action. An empty id only shows the 暂无数据 toast.
     */
    private void showContactDyDialog() {
        if (data == null) {
            return;
        }

        String dyId = data.getDyNumber();
        if (LibStr.isEmpty(dyId)) {
            ToastUtil.show(this, "暂无数据");
            return;
        }
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setTitle("抖音号");
        dialog.setContent(dyId);
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(dyId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showContactDyDialog, applied to the qq number.
     */
    private void showContactQqDialog() {
        if (data == null) {
            return;
        }

        String qqId = data.getQqNumber();
        if (LibStr.isEmpty(qqId)) {
            ToastUtil.show(this, "暂无数据");
            return;
        }
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setTitle("QQ号");
        dialog.setContent(qqId);
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(qqId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showContactDyDialog, applied to the wx number.
     */
    private void showContactWxDialog() {
        if (data == null) {
            return;
        }

        String wxId = data.getWxNumber();
        if (LibStr.isEmpty(wxId)) {
            ToastUtil.show(this, "暂无数据");
            return;
        }
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setTitle("微信号");
        dialog.setContent(wxId);
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(wxId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //往系统剪切板复制内容
    private void copyContentToClipboard(String content) {
        // Empty content is ignored silently; otherwise the text becomes the primary clip and a
        // toast confirms the copy.
        if (!LibStr.isEmpty(content)) {
            ClipboardManager systemService = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            systemService.setPrimaryClip(mClipData);
            ToastUtil.show(this, "已复制");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dial dialog can finish a call after the permission prompt.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the pay helper receives the results of the payment screens it launched.
        helper.onActivityResult(requestCode, resultCode, data);
    }
}
