/*
 * Shows a single looking post, fetched by the id the launching intent carries. One network request
 * fills the picture banner, the counters, the price, the location, the poster's details and the
 * optional detail rows, and pull-to-refresh repeats that request. The response is kept in the data
 * field, which every action handler reads; before it arrives those handlers return without doing
 * anything. Taps go through onViewClicked to the profile, comment, chat, dial, share and report
 * actions, with chat waiting for a PointConsumeDialog to be confirmed. A comment that returns OK
 * triggers a lighter request that only updates the comment label.
 */
package com.dl.sx.page.clothes.looking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.PointConsumeDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.page.comment.CommentActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.ReportActivity;
import com.dl.sx.page.sign.CircleIndicator2;
import com.dl.sx.page.user.UserHomePageClothesActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.LookingDetailVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.PictureVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class LookingDetailActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Shared by every instance of the activity; formats end times with no time part, using the
     * device's default locale and time zone.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Set to this activity in onCreate; the inner callbacks use it as the context for intents,
     * dialogs and image loading.
     */
    private Context mContext;
    /**
     * Created once in onCreate and reused for every dial request; it also receives the permission
     * results forwarded in onRequestPermissionsResult.
     */
    private GeneralDialDialog generalDialDialog;

    /**
     * Pages through the post's pictures; every full load installs a new adapter on it.
     */
    @BindView(R.id.banner)
    Banner<MultiPictureVo, BannerImageAdapter<MultiPictureVo>> banner;
    @BindView(R.id.tv_view)
    TextView tvView;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_auth)
    TextView tvUserAuth;
    @BindView(R.id.view_user)
    View viewUser;

    /**
     * Each tip label is shown or hidden together with the value view under it, so an absent value
     * removes the whole row.
     */
    @BindView(R.id.tip_amount)
    TextView tipAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tip_requirement)
    TextView tipRequirement;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.tip_end_time)
    TextView tipEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tip_remark)
    TextView tipRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * Sent with every request for this post; it is 0 when the launching intent has no "lookingId"
     * extra.
     */
    private long lookingId;
    /**
     * The last non-null detail from the server. It stays null until the first load succeeds, which
     * is why each action method checks it before reading anything.
     */
    private LookingDetailVo.Data data;

    /**
     * Handed to the dial dialog as its permission request code.
     */
    private final static int REQUEST_CALL_PHONE = 1;
    /**
     * Marks the comment screen's result in onActivityResult.
     */
    private final static int REQUEST_COMMENT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_looking_detail);
        // Must run right after setContentView and before any bound field is used, because the
        // views are looked up in the layout just inflated.
        ButterKnife.bind(this);
        setTitle("服装找款详情");
        showRightIcon();
        setStatusBarColor(R.color.white);
        mContext = this;

        Intent intent = getIntent();
        lookingId = intent.getLongExtra("lookingId", 0);

        generalDialDialog = new GeneralDialDialog(mContext);

        // Starts the first load; the screen stays empty until its response arrives.
        getLookingDetail();

        // A pull calls onRefresh, which repeats the full load; complete() in that callback stops
        // the refresh animation.
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Requests the post and rebuilds the whole screen from it, both for the first load and for
     * every pull-to-refresh. A response whose data is null leaves the previous screen and the data
     * field as they were.
     */
    private void getLookingDetail() {
        ReGo.getLookingDetail(lookingId).enqueue(new ReCallBack<LookingDetailVo>() {
            @Override
            public void response(LookingDetailVo data) {
                super.response(data);
                if (data.getData() == null) {
                    return;
                }
                // Stored before any view is filled, so the click handlers work on the same object
                // the screen shows.
                LookingDetailActivity.this.data = data.getData();

                List<MultiPictureVo> pictures = LookingDetailActivity.this.data.getPictureList();
                banner.setIndicator(new CircleIndicator2(mContext));
                banner.setAdapter(new BannerImageAdapter<MultiPictureVo>(pictures) {
                    @Override
                    public void onBindView(BannerImageHolder holder, MultiPictureVo data, int position, int size) {
                        Glide.with(holder.itemView).load(data.getUrl())
                                .placeholder(R.color.grey_err)
                                .error(R.color.grey_err)
                                .into(holder.imageView);

                        // Tapping any page opens the browser with all pictures, starting at the
                        // tapped one. For example, tapping the second of three pages passes three
                        // URLs and index 1.
                        holder.itemView.setOnClickListener(v -> {
                            List<PictureVo> list = new ArrayList<>();
                            for (MultiPictureVo multiPicture : pictures) {
                                PictureVo picture = new PictureVo();
                                // The banner loads getUrl, but the browser receives getLargeUrl
                                // for each picture.
                                picture.setRemoteUrl(multiPicture.getLargeUrl());
                                list.add(picture);
                            }

                            Intent intent = new Intent(mContext, PictureBrowseActivity.class);
                            intent.putExtra("data", (Serializable) list);
                            intent.putExtra("index", position);
                            startActivity(intent);
                        });
                    }
                }, false);

                // The shown count is the server's figure plus one. A server value of 9999 shows as
                // the plain digits "10000", because only values above 10000 go through
                // NumberUtil.format2; a server value of 10000 becomes 10001 and is formatted.
                int visitCount = LookingDetailActivity.this.data.getVisitCount();
                visitCount += 1;
                String visitCountStr;

                if (visitCount > 10000) {
                    visitCountStr = NumberUtil.format2(visitCount);
                } else {
                    visitCountStr = String.valueOf(visitCount);
                }
                tvView.setText(visitCountStr);

                String name = LookingDetailActivity.this.data.getName();

                tvName.setText(LibStr.isEmpty(name) ? "" : name);

                double priceMin = LookingDetailActivity.this.data.getIntentionPriceMin();
                double priceMax = LookingDetailActivity.this.data.getIntentionPriceMax();
                // Shown as "min~max", with each end passed through MoneyUtil.format separately.
                tvPrice.setText(MoneyUtil.format(priceMin) + "~" + MoneyUtil.format(priceMax));

                String provinceName = LookingDetailActivity.this.data.getProvinceName();
                String cityName = LookingDetailActivity.this.data.getCityName();

                // Both names are joined exactly as they arrive, with " - " between them.
                tvLocation.setText(provinceName + " - " + cityName);

                Glide.with(mContext).load(LookingDetailActivity.this.data.getUserAvatarUrl())
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .into(ivAvatar);

                String username = LookingDetailActivity.this.data.getUserName();
                int len = username.length();
                // Names longer than 10 characters show their first 10 characters followed by "…".
                if (len > 10) {
                    tvUserName.setText(username.substring(0, 10) + "…");
                } else {
                    tvUserName.setText(username);
                }

                // A nonzero company state wins whatever the person state is. The person style is
                // chosen only when the company state is 0 and the person state is not.
                int realCompanyState = LookingDetailActivity.this.data.getUserRealCompanyState();
                int realPersonState = LookingDetailActivity.this.data.getUserRealPersonState();
                // 0: not verified, 1: verified as a person only, 2: verified as a company
                int realStyle;
                if (realCompanyState == 0 && realPersonState == 0) {
                    realStyle = Definition.REAL_AUTH_NONE;
                } else if (realCompanyState == 0) {
                    realStyle = Definition.REAL_AUTH_PERSON;
                } else {
                    realStyle = Definition.REAL_AUTH_COMPANY;
                }
                Definition.setRealAuthStyle(tvUserAuth, realStyle);

                int needCount = LookingDetailActivity.this.data.getNeedCount();
                // A need count of 0 hides the amount row; otherwise a count of 50 shows as "50件".
                if (needCount == 0) {
                    tipAmount.setVisibility(View.GONE);
                    tvAmount.setVisibility(View.GONE);
                } else {
                    tipAmount.setVisibility(View.VISIBLE);
                    tvAmount.setVisibility(View.VISIBLE);
                    tvAmount.setText(needCount + "件");
                }

                List<String> styleAsk = LookingDetailActivity.this.data.getStyleAsk();
                // An empty list hides the row. Otherwise the entries are joined with a full-width
                // comma, so ["A","B","C"] gives "A，B，C", and a single entry is shown on its own.
                if (styleAsk.size() > 0) {
                    tipRequirement.setVisibility(View.VISIBLE);
                    tvRequirement.setVisibility(View.VISIBLE);

                    StringBuilder sb = new StringBuilder();
                    sb.append(styleAsk.get(0));
                    for (int i = 1, size = styleAsk.size(); i < size; i++) {
                        sb.append("，");
                        sb.append(styleAsk.get(i));
                    }
                    tvRequirement.setText(sb);
                } else {
                    tipRequirement.setVisibility(View.GONE);
                    tvRequirement.setVisibility(View.GONE);
                }

                long timestamp = LookingDetailActivity.this.data.getEndTime();
                // An end time of 0 counts as none and hides the row; any other value is shown as a
                // date through SDF.
                if (timestamp == 0) {
                    tipEndTime.setVisibility(View.GONE);
                    tvEndTime.setVisibility(View.GONE);
                } else {
                    tipEndTime.setVisibility(View.VISIBLE);
                    tvEndTime.setVisibility(View.VISIBLE);
                    tvEndTime.setText(SDF.format(timestamp));
                }

                String remark = LookingDetailActivity.this.data.getRemark();
                // An empty remark hides the remark row entirely.
                if (LibStr.isEmpty(remark)) {
                    tipRemark.setVisibility(View.GONE);
                    tvRemark.setVisibility(View.GONE);
                } else {
                    tipRemark.setVisibility(View.VISIBLE);
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(LibStr.isEmpty(remark) ? "" : remark);
                }

                int commentCount = LookingDetailActivity.this.data.getCommentCount();
                String leaveMessage = "留言";
                // With zero comments the label shows the prompt text instead of "0".
                if (commentCount == 0) {
                    tvComment.setText(leaveMessage);
                } else {
                    tvComment.setText(String.valueOf(commentCount));
                }
            }

            @Override
            public void complete() {
                super.complete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Fetches the same post again but updates only the comment label, leaving the banner, the
     * other rows and the data field untouched. Called after a comment screen returns OK.
     */
    private void refreshCommentCount() {
        ReGo.getLookingDetail(lookingId).enqueue(new ReCallBack<LookingDetailVo>() {
            @Override
            public void response(LookingDetailVo data) {
                super.response(data);
                LookingDetailVo.Data lookingDetail = data.getData();
                // Like the full load, a response without data leaves the screen as it was.
                if (lookingDetail == null) {
                    return;
                }
                int commentCount = lookingDetail.getCommentCount();
                // Uses the string resource for the zero case, and the number itself for any count
                // above zero.
                tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : getString(R.string.leave_a_message));
            }
        });
    }

    /**
     * One handler for all six views; the generated binding sends each click here, and the view id
     * picks the action.
     */
    @OnClick({R.id.view_user, R.id.tv_comment, R.id.tv_chat, R.id.tv_call, R.id.iv_operate, R.id.iv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_user:
                skipToUserCenter();
                break;
            case R.id.tv_comment:
                leaveMsg();
                break;
            case R.id.tv_chat:
                // A new dialog is built on each tap, and chat runs only through its confirm
                // callback.
                PointConsumeDialog pointConsumeDialog = new PointConsumeDialog(mContext);
                pointConsumeDialog.setType(Definition.CHAT_TYPE);
                pointConsumeDialog.setOnSureClick(this::chat);
                pointConsumeDialog.show();
                break;
            case R.id.tv_call:
                call();
                break;
            case R.id.iv_operate:
                share();
                break;
            case R.id.iv_report:
                report();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the poster's home page by user id; does nothing before the detail has loaded.
     */
    private void skipToUserCenter() {
        if (data == null) {
            return;
        }

        Intent intent = new Intent(this, UserHomePageClothesActivity.class);
        intent.putExtra("userId", data.getUserId());
        startActivity(intent);
    }

    /**
     * Opens the comment screen for this post with a result request, so an OK result can refresh
     * the comment count. publisherId is the poster and masterId is this post's id.
     */
    private void leaveMsg() {
        if (data == null) {
            return;
        }

        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("publisherId", data.getUserId());
        intent.putExtra("masterId", lookingId);
        intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_LOOKING);
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    /**
     * Reached only through the confirmed PointConsumeDialog.
     */
    private void chat() {
        if (data == null) {
            return;
        }

        // The conversation with the poster is created first; the chat screen needs its id.
        ReGo.personalConversationCreate(data.getUserId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("conversationId", response.getData().getId());
                // Passes the poster's full name as the chat title, not the version shortened for
                // the header.
                intent.putExtra("title", data.getUserName());
                intent.putExtra("chatUserId", data.getUserId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shows the dial dialog with the poster's phone, or a toast when the phone is empty. The
     * phoneCall request is sent in both cases, and its response is not used.
     */
    private void call() {
        if (data == null) {
            return;
        }

        if (!LibStr.isEmpty(data.getUserPhone())) {
            generalDialDialog.setPhone(data.getUserPhone());
            generalDialDialog.setTitle("拨号");
            generalDialDialog.setMessage(data.getUserPhone());
            generalDialDialog.show(getActivity(), REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), "电话已隐藏");
        }

        ReGo.phoneCall().enqueue(new ReCallBack<BaseVo2>() {});
    }

    private void share() {
        if (data != null) {
            // The link is built from apiHost and the post id, and this post's name and count feed
            // the title below.
            String url = BaseApplication.apiHost + "//share/clothes/style/style.html?id=" + data.getId();

            // The thumbnail is the first picture's URL. It falls back to the poster's avatar when
            // there are no pictures or that URL is empty.
            String thumb = null;
            if (data.getPictureList().size() > 0) {
                MultiPictureVo picture = data.getPictureList().get(0);
                thumb = picture.getUrl();
            }
            if (LibStr.isEmpty(thumb)) {
                thumb = data.getUserAvatarUrl();
            }

            UMWeb web = new UMWeb(url);
            // For example, a name "Shirt" with a need count of 20 gives "Shirt - 20件" before
            // ShareDialog.regexMobile is applied. The remark goes through the same call unless it
            // is empty, in which case fixed text is used.
            web.setTitle("【服装找款】" + ShareDialog.regexMobile(data.getName() + " - " + data.getNeedCount() + "件"));
            web.setThumb(new UMImage(getActivity(), thumb));
            String remark = data.getRemark();
            if (LibStr.isEmpty(remark)) {
                remark = "暂无备注";
            } else {
                remark = ShareDialog.regexMobile(remark);
            }
            web.setDescription("备注：" + remark);
            // The dialog is built only when an activity is available to host it.
            if (getActivity() != null) {
                new ShareDialog(getActivity(), web).show();
            }
        }
    }

    private void report() {
        if (data != null) {
            // 服装找款
            Intent intent = new Intent(mContext, ReportActivity.class);
            // Uses the post id from the loaded data, not lookingId from the intent.
            intent.putExtra("masterId", data.getId());
            intent.putExtra("reportType", Definition.REPORT_TYPE_LOOKING);
            intent.putExtra("reportObject", "服装找款：" + data.getName());
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getLookingDetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_COMMENT:
                refreshCommentCount();
                break;
            default:
                break;
        }
    }
}
