/*
 * Shows one outsourced-order record, fetched by the id passed in the Intent. It fills the
 * publisher header, the order fields, the picture grid and the counters from the response, then
 * requests recommended companies using the keyword and query that came back. The loaded model is
 * kept in a field that the call, chat, share, report and comment handlers read, and each of them
 * does nothing until it is set. Pull-to-refresh repeats the whole detail load, while a successful
 * return from the comment screen reloads only the comment count. Phone permission results go to
 * the dial dialog that each successful load creates.
 */
package com.dl.sx.page.clothes.assignment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.SimpleRecommendAdapter;
import com.dl.sx.page.comment.CommentActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.im.room.HotGroupActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.ManagerUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AssignmentDetailVo;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.CompanySearchVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiPictureVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as its own refresh listener in onCreate, so a pull on the refresh layout reaches
 * onRefresh and repeats the detail request.
 */
public class AssignmentDetailActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Request code given to the phone check in call(); the matching permission result is passed on
     * to the dial dialog.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    /**
     * Request code for the comment screen; only a RESULT_OK return carrying this code refreshes
     * the comment count.
     */
    private static final int REQUEST_COMMENT = 2;
    @BindView(R.id.bt_chat)
    Button btChat;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_auth)
    TextView tvUserAuth;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_construction_period)
    TextView tvConstructionPeriod;
    @BindView(R.id.tv_product_number)
    TextView tvProductNumber;
    @BindView(R.id.tip_price)
    TextView tipPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tip_limit)
    TextView tipLimit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.bt_call)
    Button btCall;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tip_recommend)
    TextView tipRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * The activity itself, kept so the anonymous network callbacks can use it as a Context.
     */
    private Context mContext;

    /**
     * Id of the order on screen. The detail requests send it as "id", the recommendation request
     * sends it as "seed", and the dialogs and cards built here are bound to it.
     */
    private long assignmentId = 0;
    /**
     * Latest loaded detail; null until the first response that carries data, and replaced by each
     * later one.
     */
    private AssignmentDetailVo.Data data;
    /**
     * Publisher's user id; it stays -1 until a detail loads, and skipToUserCenter does nothing
     * while it is -1.
     */
    private long userId = -1;
    /**
     * Created anew on each successful load with the fixed type 21 and this order's id, then handed
     * to the phone check in call().
     */
    private GeneralDialDialog generalDialDialog;
    /**
     * Created once in onCreate and reused; later recommendation responses only swap its items.
     */
    private SimpleRecommendAdapter recommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_assignment_detail);
        ButterKnife.bind(this);
        setTitle("订单外发详情");
        showRightIcon();
        setStatusBarColor(R.color.white);

        mContext = this;

        // Read once here; an absent extra gives -1, and onRefresh reuses the same id.
        assignmentId = getIntent().getLongExtra("assignmentId", -1);

        recommendAdapter = new SimpleRecommendAdapter(this);
        rvRecommend.setAdapter(recommendAdapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is switched off so this list does not run its own scroll inside the
        // page.
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setHasFixedSize(true);

        refreshLayout.setOnRefreshListener(this);

        getAssignmentDetail();
    }

    /**
     * Loads the detail and renders every field. It is called from onCreate and onRefresh, and each
     * successful call ends with a recommendation request, so a refresh also reloads the
     * recommended list.
     */
    private void getAssignmentDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", assignmentId);
        ReGo.getAssignmentDetail(param)
                .enqueue(new ReCallBack<AssignmentDetailVo>() {
                    @Override
                    public void response(AssignmentDetailVo data) {
                        super.response(data);
                        // Holds the response in the field, because call, chat, share, report and
                        // leaveMsg all return early while it is null. A response without data
                        // keeps the previous model and leaves the page as it was.
                        if (data.getData() == null) {
                            return;
                        }
                        AssignmentDetailActivity.this.data = data.getData();

                        // A fresh dial dialog per response, so it always carries the current order
                        // id.
                        generalDialDialog = new GeneralDialDialog(mContext);
                        generalDialDialog.setTypeAndMasterId(21, assignmentId);

                        userId = AssignmentDetailActivity.this.data.getUserId();
                        SxGlide.load(AssignmentDetailActivity.this, ivAvatar, AssignmentDetailActivity.this.data.getUserAvatarUrl()
                                , R.drawable.default_avatar, R.drawable.default_avatar);
                        String userName = AssignmentDetailActivity.this.data.getUserName();
                        // Names longer than 10 characters are cut to their first 9 plus an
                        // ellipsis. For example, an 11-character name shows 9 characters and "…",
                        // while a 10-character name shows whole.
                        if (userName.length() > 10) {
                            tvUserName.setText(userName.substring(0, 9) + "…");
                        } else {
                            tvUserName.setText(userName);
                        }

                        int userRealCompanyState = AssignmentDetailActivity.this.data.getUserRealCompanyState();
                        int userRealPersonState = AssignmentDetailActivity.this.data.getUserRealPersonState();
                        // Company state wins. The result is no badge only when both states are 0,
                        // and person when only the company state is 0. For example, company 1 with
                        // person 0 gives REAL_AUTH_COMPANY.
                        int type = userRealCompanyState == 0 && userRealPersonState == 0 ? Definition.REAL_AUTH_NONE
                                : userRealCompanyState == 0 ? Definition.REAL_AUTH_PERSON : Definition.REAL_AUTH_COMPANY;
                        Definition.setRealAuthStyle(tvUserAuth, type);

                        String name = AssignmentDetailActivity.this.data.getName();
                        tvProductName.setText(LibStr.isEmpty(name) ? "" : name);

                        int dayPeriod = AssignmentDetailActivity.this.data.getDayPeriod();
                        // The day suffix is added unconditionally, so a period of 0 shows as "0天".
                        tvConstructionPeriod.setText(dayPeriod + "天");

                        long quantity = AssignmentDetailActivity.this.data.getQuantity();
                        String unit = AssignmentDetailActivity.this.data.getUnit();
                        // Quantity and unit are joined without a space; for example, 500 and "件"
                        // become "500件".
                        tvProductNumber.setText(quantity + unit);

                        double unitPrice = AssignmentDetailActivity.this.data.getUnitPrice();
                        // A unit price of exactly 0 hides both the label and the value. Any other
                        // price is formatted by MoneyUtil with the yuan suffix.
                        if (unitPrice == 0) {
                            tipPrice.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.GONE);
                        } else {
                            tipPrice.setVisibility(View.VISIBLE);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText(MoneyUtil.format(unitPrice) + "元");
                        }

                        String areaLimit = AssignmentDetailActivity.this.data.getAreaLimit();
                        // An empty area limit hides its label and value rather than showing a
                        // blank row.
                        if (LibStr.isEmpty(areaLimit)) {
                            tipLimit.setVisibility(View.GONE);
                            tvLimit.setVisibility(View.GONE);
                        } else {
                            tipLimit.setVisibility(View.VISIBLE);
                            tvLimit.setVisibility(View.VISIBLE);
                            tvLimit.setText(areaLimit);
                        }

                        String requirement = AssignmentDetailActivity.this.data.getRequirement();
                        tvRequirement.setText(LibStr.isEmpty(requirement) ? "" : requirement);

                        // Each picture's small, large, original and watermark URLs map onto one
                        // PictureAdapter item. A new adapter, tagged with type 28 and the order
                        // id, replaces the grid's adapter on every load.
                        List<PictureAdapter.Picture> pictures = new ArrayList<>();
                        for (MultiPictureVo pictureVo : AssignmentDetailActivity.this.data.getPictureList()) {
                            PictureAdapter.Picture picture = new PictureAdapter.Picture();
                            picture.setRemoteThumbUrl(pictureVo.getSmallUrl());
                            picture.setRemoteUrl(pictureVo.getLargeUrl());
                            picture.setRemoteOriginUrl(pictureVo.getUrl());
                            picture.setWatermarkUrl(pictureVo.getWatermarkUrl());
                            pictures.add(picture);
                        }
                        PictureAdapter adapter = new PictureAdapter();
                        adapter.setItems(pictures);
                        adapter.setTypeAndMasterId(28, assignmentId);
                        rvProduct.setAdapter(adapter);
                        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 3));

                        // The count shown is the server's visit count plus one, so the current
                        // view is included. Only counts above 10000 go through NumberUtil.format2.
                        // For example, 9999 becomes 10000 and shows plainly, while 10000 becomes
                        // 10001 and is formatted.
                        int count = AssignmentDetailActivity.this.data.getVisitCount() + 1;
                        tvView.setText(String.format("浏览 %s"
                                , count > 10000 ? NumberUtil.format2(count) : String.valueOf(count)));

                        String provinceName = AssignmentDetailActivity.this.data.getProvinceName();
                        String cityName = AssignmentDetailActivity.this.data.getCityName();
                        AssignmentDetailActivity.this.data.getDistrictName();
                        // Province and city are joined by " - "; the district value is read but
                        // not displayed.
                        tvLocation.setText(provinceName + " - " + cityName);

                        long createTime = AssignmentDetailActivity.this.data.getCreateTime();
                        long systemTime = AssignmentDetailActivity.this.data.getSystemTime();
                        // The age is measured against the server's systemTime from the same
                        // response, not against the device clock.
                        tvDate.setText("发布于" + DateUtil.getDifferDate(createTime, systemTime));

                        int commentCount = AssignmentDetailActivity.this.data.getCommentCount();
                        // Zero comments shows the leave-a-message label instead of a "0".
                        if (commentCount == 0) {
                            tvComment.setText("留言");
                        } else {
                            tvComment.setText(String.valueOf(commentCount));
                        }

                        // The long-press is attached only for managers. Each load attaches a new
                        // listener, which replaces the previous one.
                        if (ManagerUtil.isManager()) {
                            ivReport.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    // Builds a card with the order id, the location, a cover and a
                                    // content line of name, quantity and unit filtered by
                                    // ShareDialog.regexMobile, then opens HotGroupActivity with
                                    // type 4.
                                    Intent intent = new Intent(AssignmentDetailActivity.this, HotGroupActivity.class);
                                    ChatMessageListVo.Data.DataJsonBean dataJsonBean = new ChatMessageListVo.Data.DataJsonBean();
                                    dataJsonBean.setId(assignmentId);
                                    dataJsonBean.setAddress(provinceName + " - " + cityName);
                                    // The card's cover is the small URL of the first picture,
                                    // or empty when there are no pictures.
                                    dataJsonBean.setCoverUrl(AssignmentDetailActivity.this.data.getPictureList().size() > 0
                                            ? AssignmentDetailActivity.this.data.getPictureList().get(0).getSmallUrl() : "");
                                    dataJsonBean.setContent(ShareDialog.regexMobile(AssignmentDetailActivity.this.data.getName() +
                                            AssignmentDetailActivity.this.data.getQuantity() + AssignmentDetailActivity.this.data.getUnit()));
                                    intent.putExtra("dataJson", dataJsonBean);
                                    intent.putExtra("type", 4);
                                    AssignmentDetailActivity.this.startActivity(intent);
                                    return true;
                                }
                            });
                        }

                        String keyword = AssignmentDetailActivity.this.data.getKeyword();
                        String query = AssignmentDetailActivity.this.data.getQuery();
                        // Runs only after a detail with data arrives, because the keyword and
                        // query come from it.
                        getRecommendCompany(keyword, query);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // Stops the refresh animation once the request finishes. This is done here
                        // because response() returns early when there is no data.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Requests random matching companies for the order's keyword and query, passing the order id
     * as the seed.
     */
    private void getRecommendCompany(String keyword, String query) {
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", keyword);
        param.put("query", query);
        param.put("seed", assignmentId);

        ReGo.searchCompanyRand(param).enqueue(new ReCallBack<CompanySearchVo>() {
            @Override
            public void response(CompanySearchVo companySearchVo) {
                super.response(companySearchVo);
                List<CompanySearchVo.Data> dataList = companySearchVo.getData();
                // A null or empty list hides the heading and leaves the adapter's previous items
                // untouched.
                if (dataList != null && dataList.size() > 0) {
                    tipRecommend.setVisibility(View.VISIBLE);
                    recommendAdapter.setItems(dataList);
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    tipRecommend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Re-requests the whole detail but uses only its comment count; the stored model and the other
     * views are left as they were.
     */
    private void refreshCommentCount() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", assignmentId);
        ReGo.getAssignmentDetail(param)
                .enqueue(new ReCallBack<AssignmentDetailVo>() {
                    @Override
                    public void response(AssignmentDetailVo data) {
                        super.response(data);
                        if (data.getData() == null) {
                            return;
                        }
                        long count = data.getData().getCommentCount();
                        // Same zero rule as the first load, but the label comes from a string
                        // resource.
                        tvComment.setText(count > 0 ? String.valueOf(count) : getString(R.string.leave_a_message));
                    }
                });
    }

    /**
     * One handler covers seven views. The avatar and tv_center both open the publisher's page, and
     * iv_operate triggers sharing.
     */
    @OnClick({R.id.bt_call, R.id.tv_center, R.id.tv_comment, R.id.iv_operate, R.id.bt_chat, R.id.iv_avatar, R.id.iv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_call:
                call();
                break;
            case R.id.bt_chat:
                chat();
                break;
            case R.id.iv_avatar:
            case R.id.tv_center:
                skipToUserCenter();
                break;
            case R.id.tv_comment:
                leaveMsg();
                break;
            case R.id.iv_operate:
                share();
                break;
            case R.id.iv_report:
                report();
                break;
        }
    }

    private void skipToUserCenter() {
        // -1 means no detail has loaded yet, so there is no publisher to open.
        if (userId == -1) return;

        CheckStoreUtil.skip(this, userId);
    }

    private void leaveMsg() {
        // Needs both an id and the loaded detail. The comment screen gets the publisher id, the
        // order id and the assignment module id, and its result returns under REQUEST_COMMENT.
        if (assignmentId == -1 || data == null) return;

        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("publisherId", data.getUserId());
        intent.putExtra("masterId", assignmentId);
        intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_ASSIGNMENT);
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    private void chat() {
        if (mContext == null || data == null) return;

        // The login user id string is parsed to a long. Chatting with yourself is refused with a
        // toast before any request is sent.
        long myUserId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        if (myUserId == data.getUserId()) {
            ToastUtil.show(mContext, "非法会话");
            return;
        }

        // Asks the server for a personal conversation with the publisher. Inside the callback, the
        // parameter named data shadows the field, so the field is reached through
        // AssignmentDetailActivity.this.
        ReGo.personalConversationCreate(data.getUserId())
                .enqueue(new ReCallBack<IDResultVo>() {
                    @Override
                    public void response(IDResultVo data) {
                        super.response(data);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("title", AssignmentDetailActivity.this.data.getUserName());
                        intent.putExtra("chatUserId", AssignmentDetailActivity.this.data.getUserId());
                        // The conversation id comes from the server response; the title and chat
                        // partner come from the loaded detail.
                        intent.putExtra("conversationId", data.getData().getId());
                        // The chat opens with a type 4 card for this assignment: its location, the
                        // first picture's small URL (empty without pictures) and the requirement text.
                        CustomUtil.skip(mContext, intent, 4, assignmentId
                                , AssignmentDetailActivity.this.data.getProvinceName() + " - " + AssignmentDetailActivity.this.data.getCityName()
                                , AssignmentDetailActivity.this.data.getPictureList().size() > 0
                                        ? AssignmentDetailActivity.this.data.getPictureList().get(0).getSmallUrl() : ""
                                , AssignmentDetailActivity.this.data.getRequirement());
                    }

                    @Override
                    public void failed(IDResultVo data) {
                        super.failed(data);
                        // Failure codes 4 and 5 show the real-name-auth dialog with the server's
                        // message; other failures get nothing extra here.
                        if (data.getCode() == 4 || data.getCode() == 5) {
                            PhoneCheckUtil.showRealAuthDialog(mContext, data.getMessage());
                        }
                    }
                });
    }

    private void call() {
        // Details not loaded yet
        if (data == null) return;

        // With a phone number present, the permission and dial flow runs through the dialog built
        // at load time. An empty number shows a hidden-phone toast instead.
        if (!LibStr.isEmpty(data.getUserPhone())) {
            PhoneCheckUtil.userPhoneCheck(mContext, data.getUserId(), generalDialDialog, REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), "电话已隐藏");
        }
    }

    private void share() {
        if (data == null) return;

        // The share link is extraHost plus a fixed page path plus the record id as the query
        // parameter.
        String url = BaseApplication.extraHost + "/share/clothes/purchase/purchase.html" + "?id=" + data.getId();
        String pictureUrl = null;
        // The thumbnail is the first picture's original URL, falling back to the publisher avatar
        // when there are no pictures or that URL is empty.
        if (data.getPictureList().size() > 0) {
            pictureUrl = data.getPictureList().get(0).getUrl();
        }
        if (LibStr.isEmpty(pictureUrl)) {
            pictureUrl = data.getUserAvatarUrl();
        }
        UMWeb web = new UMWeb(url);
        // The title and description both pass through ShareDialog.regexMobile. An empty
        // requirement is replaced by a fixed placeholder text.
        web.setTitle("【服装外发】" + ShareDialog.regexMobile(data.getName() + data.getQuantity() + data.getUnit()));
        web.setThumb(new UMImage(getActivity(), pictureUrl));
        String des = data.getRequirement();
        web.setDescription("描述：" + (LibStr.isEmpty(des) ? "待完善" : ShareDialog.regexMobile(des)));
        // The share dialog is shown only while getActivity() returns an activity.
        if (getActivity() != null) {
            new ShareDialog(getActivity(), web).show();
        }
    }

    private void report() {
        // Reports carry the record id, the assignment report type and a label made of a prefix
        // plus the order name; nothing happens before the detail loads.
        if (data != null) {
            new ReportDialog.Builder(mContext)
                    .setMasterId(data.getId())
                    .setReportType(Definition.REPORT_TYPE_ASSIGNMENT)
                    .setReportObject("订单外发：" + data.getName())
                    .create().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result to the dial dialog that the detail load set up.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the comment count refreshes only after a
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_COMMENT) {
            refreshCommentCount();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull repeats the full detail load, which re-renders every view and reloads the
        // recommendations.
        getAssignmentDetail();
    }
}
