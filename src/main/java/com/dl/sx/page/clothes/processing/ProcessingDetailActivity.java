/*
 * Shows one clothing-processing listing, loaded by the id passed in the intent, and wires the
 * actions a viewer can take on it. The first detail response fills the header, tags, pictures,
 * counters and the manager shortcut, stores the listing in the data field, and then starts the
 * recommended-company request, so the two loads always run in that order. The chat, call, comment,
 * report and share handlers read that stored data and do nothing until it exists. Pull-to-refresh
 * reruns the whole load. Returning from the comment screen with RESULT_OK re-fetches the listing
 * only to update the comment count.
 */
package com.dl.sx.page.clothes.processing;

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
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.CompanySearchVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.ProcessingDetailVo;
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

public class ProcessingDetailActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_auth)
    TextView tvUserAuth;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_company_scale)
    TextView tvCompanyScale;
    @BindView(R.id.tv_product_mode)
    TextView tvProductMode;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.bt_chat)
    Button btChat;
    @BindView(R.id.bt_call)
    Button btCall;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tip_recommend)
    TextView tipRecommend;

    private GeneralDialDialog generalDialDialog;
    private Context mContext;
    private SimpleRecommendAdapter recommendAdapter;

    /**
     * Request code handed to PhoneCheckUtil. The permission result comes back through
     * onRequestPermissionsResult, which passes it on to generalDialDialog.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    private static final int REQUEST_COMMENT = 2;
    /**
     * Stays null until the first detail response that carries data. Every action handler checks it
     * before doing anything.
     */
    private ProcessingDetailVo.Data data;
    /**
     * -1 means the publisher is not known yet. skipToUserCenter ignores taps until the detail
     * response replaces it.
     */
    private long userId = -1;
    private long processingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_processing_detail);
        ButterKnife.bind(this);
        setTitle("加工接单详情");
        showRightIcon();
        setStatusBarColor(R.color.white);
        mContext = this;
        // If the extra is missing, -1 is used and sent to the server unchanged as the id.
        processingId = getIntent().getLongExtra("processingId", -1L);
        recommendAdapter = new SimpleRecommendAdapter(this);
        rvRecommend.setAdapter(recommendAdapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the recommendation list scrolls with the enclosing page
        // instead of scrolling on its own.
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setHasFixedSize(true);
        refreshLayout.setOnRefreshListener(this);
        generalDialDialog = new GeneralDialDialog(mContext);
        // The dial dialog is tied to this listing's id before any call. call() and permission
        // results both reuse this single instance.
        generalDialDialog.setTypeAndMasterId(20, processingId);
        getProcessingDetail();
    }

    private void getProcessingDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", processingId);
        ReGo.getProcessingDetail(map).enqueue(new ReCallBack<ProcessingDetailVo>() {
            @Override
            public void response(ProcessingDetailVo response) {
                super.response(response);
                // A response without data leaves every view and the data field untouched.
                if (response.getData() == null) {
                    return;
                }
                data = response.getData();
                userId = data.getUserId();  //获取用户id
                //设置头像
                SxGlide.load(mContext, ivAvatar, data.getUserAvatarUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
                String name = data.getUserName();    //获取用户昵称
                // Long names keep their first 9 characters plus an ellipsis. For example, a
                // 12-character name shows as 9 characters followed by "…", and a name of exactly
                // 10 characters is shown whole.
                if (name.length() > 10){
                    tvUserName.setText(name.substring(0,9) + "…");
                }else {
                    tvUserName.setText(name);
                }

                //获取用户认证信息
                int realAuth = data.getUserRealCompanyState();
                int realAuthPers = data.getUserRealPersonState();
                // A non-zero company state wins whatever the personal state is. Personal auth is
                // shown only when the company state is 0 and the personal state is not. For
                // example, company 0 and person 1 gives REAL_AUTH_PERSON, and company 1 and person
                // 0 gives REAL_AUTH_COMPANY.
                if (realAuth == 0&&realAuthPers==0){
                    realAuth = Definition.REAL_AUTH_NONE;
                }else if (realAuth == 0) {
                    realAuth = Definition.REAL_AUTH_PERSON;
                } else {
                    realAuth = Definition.REAL_AUTH_COMPANY;
                }
                Definition.setRealAuthStyle(tvUserAuth, realAuth);


                String companyScale = data.getCompanyScale();
                tvCompanyScale.setText(LibStr.isEmpty(companyScale) ? "" : companyScale);


                //设置产品模式
                List<String> supportTagList = data.getSupportTagList();
                StringBuilder sb = new StringBuilder();
                // Empty tags are skipped and a comma goes before every shown tag except the first.
                // A null list throws.
                for (String s : supportTagList) {
                    if (LibStr.isEmpty(s)) {
                        continue;
                    }
                    if (sb.length() > 0) {
                        sb.append("，");
                    }
                    sb.append(s);
                }
                tvProductMode.setText(sb);
                final String provinceName = data.getProvinceName();       //设置地址
                final String cityName = data.getCityName();
                String districtName = data.getDistrictName();
                // Only province and city are shown, joined by " - ". The district name read just
                // above is not displayed.
                tvLocation.setText(provinceName + " - " + cityName);

                String note = data.getNote();
                tvNote.setText(LibStr.isEmpty(note) ? "" : note);      //接单简介


                //设置图片
                List<PictureAdapter.Picture> pictures = new ArrayList<>();
                for (MultiPictureVo picture : data.getPictureList()) {
                    PictureAdapter.Picture p = new PictureAdapter.Picture();
                    p.setRemoteThumbUrl(picture.getSmallUrl());
                    p.setRemoteUrl(picture.getLargeUrl());
                    p.setRemoteOriginUrl(picture.getUrl());
                    p.setWatermarkUrl(picture.getWatermarkUrl());
                    pictures.add(p);
                }
                // A new adapter and grid layout are built on every load, so a refresh replaces the
                // old picture list completely. The grid has three columns.
                PictureAdapter adapter = new PictureAdapter();
                adapter.setItems(pictures);
                adapter.setTypeAndMasterId(27, processingId);
                rvPicture.setAdapter(adapter);
                rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));


                // One is added so the shown count includes the current view. For example, a server
                // count of 9999 shows "浏览 10000" as plain digits, while 10000 becomes 10001, which
                // is over the limit and goes through NumberUtil.format2.
                int visitCount = data.getVisitCount() + 1;      //访问量
                tvView.setText(String.format("浏览 %s", visitCount > 10000 ? NumberUtil.format2(visitCount) : String.valueOf(visitCount)));

                long createTime = data.getCreateTime();     //设置发布日期
                long systemTime = data.getSystemTime();
                tvDate.setText(DateUtil.getDifferDate(createTime, systemTime));


                long commentCount = data.getCommentCount(); //设置评论数量
                // When there are no comments, the label shows the prompt text instead of the digit
                // 0.
                if (commentCount == 0) {
                    tvComment.setText("留言");
                } else {
                    tvComment.setText(String.valueOf(commentCount));
                }

                //管理员长按举报按钮跳转设置
                if(ManagerUtil.isManager()){
                    ivReport.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Intent i = new Intent(ProcessingDetailActivity.this,HotGroupActivity.class);
                            ChatMessageListVo.Data.DataJsonBean dataJsonBean = new ChatMessageListVo.Data.DataJsonBean();
                            dataJsonBean.setId(processingId);
                            dataJsonBean.setAddress(provinceName + " - " + cityName);
                            // The cover is the first picture's small URL, or null when the listing
                            // has no pictures.
                            dataJsonBean.setCoverUrl(data.getPictureList().size() > 0 ? data.getPictureList().get(0).getSmallUrl() : null);
                            // The content is the displayed product-mode text followed by the
                            // company scale, passed through ShareDialog.regexMobile.
                            dataJsonBean.setContent( ShareDialog.regexMobile(String.valueOf(tvProductMode.getText())+ data.getCompanyScale()));
                            i.putExtra("dataJson",dataJsonBean);
                            i.putExtra("type",5);
                            startActivity(i);
                            return true;
                        }
                    });
                }
                //以关键词为参数获取推荐公司
                String keyword = data.getKeyword();
                String query = data.getQuery();
                getRecommendCompany(keyword, query);
            }

            @Override
            public void complete() {
                super.complete();
                // The null check covers a callback that runs after unbind, because unbind sets
                // this field to null.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void getRecommendCompany(String keyword, String query) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("query", query);
        // The listing id is sent as the seed for the randomised search.
        map.put("seed", processingId); //当前页面的id

        ReGo.searchCompanyRand(map).enqueue(new ReCallBack<CompanySearchVo>() {
            @Override
            public void response(CompanySearchVo response) {
                super.response(response);
                List<CompanySearchVo.Data> recommend = response.getData();
                // A null or empty result only hides the heading. The adapter keeps whatever items
                // it held before.
                if (recommend != null && recommend.size() > 0) {
                    tipRecommend.setVisibility(View.VISIBLE);
                    recommendAdapter.setItems(recommend);
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    tipRecommend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Re-fetches the full listing only to update the comment count after a comment is posted. A
     * response without data leaves the count as it was.
     */
    private void refreshCommentCount() {        //留言数量
        Map<String, Object> map = new HashMap<>();
        map.put("id", processingId);
        ReGo.getProcessingDetail(map).enqueue(new ReCallBack<ProcessingDetailVo>() {
            @Override
            public void response(ProcessingDetailVo response) {
                super.response(response);
                if (response.getData() == null) {
                    return;
                }
                long commentCount = response.getData().getCommentCount();
                // A count of zero or less shows the leave_a_message string resource instead of a
                // number.
                tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : getString(R.string.leave_a_message));
            }
        });
    }

    /**
     * iv_operate has no bound field. It is bound only so a click on it opens share().
     */
    @OnClick({R.id.iv_avatar, R.id.tv_center, R.id.tv_comment, R.id.bt_chat, R.id.bt_call, R.id.iv_report, R.id.iv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_center:
                skipToUserCenter();
                break;
            case R.id.tv_comment:
                leaveMsg();
                break;
            case R.id.bt_chat:
                chat();
                break;
            case R.id.bt_call:
                call();
                break;
            case R.id.iv_report:
                report();
                break;
            case R.id.iv_operate:
                share();
                break;
        }
    }

    private void skipToUserCenter() {
        // The -1 sentinel means the detail has not loaded yet.
        if (userId == -1) {
            return;
        }
        CheckStoreUtil.skip(this, userId);
    }

    private void leaveMsg() {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("publisherId", data.getUserId());
        intent.putExtra("masterId", processingId);
        intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_PROCESSING);
        // The result is matched by REQUEST_COMMENT in onActivityResult to refresh the comment
        // count.
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    private void chat() {
        if (data == null) {
            return;
        }
        //防止自己跟自己聊天
        long id = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        if (id == data.getUserId()) {
            ToastUtil.show(mContext, "非法会话");
        } else {
            //创建对话,获取对话id
            ReGo.personalConversationCreate(data.getUserId()).enqueue(new ReCallBack<IDResultVo>() {
                @Override
                public void response(IDResultVo response) {
                    super.response(response);
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // The server-created conversation id, the publisher's name and the publisher's
                    // id go in the intent. CustomUtil.skip also receives the listing id, location,
                    // first picture's small URL and note.
                    intent.putExtra("conversationId", response.getData().getId());
                    intent.putExtra("title", data.getUserName());
                    intent.putExtra("chatUserId", data.getUserId());
                    String coverUrl = data.getPictureList().size() > 0 ? data.getPictureList().get(0).getSmallUrl() : null;
                    CustomUtil.skip(mContext, intent, 5, processingId, data.getProvinceName() + " - " + data.getCityName(), coverUrl, data.getNote());
                }

                @Override
                public void failed(IDResultVo response) {
                    super.failed(response);
                    // Codes 4 and 5 open the real-auth dialog with the server's message. Other
                    // failure codes get only the default handling from super.failed.
                    if (response.getCode() == 4 || response.getCode() == 5) {
                        PhoneCheckUtil.showRealAuthDialog(mContext, response.getMessage());
                    }
                }
            });
        }
    }

    private void call() {
        if (data == null) {
            return;
        }
        String userPhone = data.getUserPhone();
        // A non-empty phone number hands off to PhoneCheckUtil with the shared dial dialog. An
        // empty one only shows the "phone hidden" toast.
        if (!LibStr.isEmpty(userPhone)) {
            PhoneCheckUtil.userPhoneCheck(mContext, data.getUserId(), generalDialDialog, REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), "电话已隐藏");
        }
    }

    private void report() {
        if (data != null) {
            new ReportDialog.Builder(mContext)
                    .setMasterId(data.getId())
                    .setReportType(Definition.REPORT_TYPE_PROCESSING)
                    .setReportObject("加工接单：" + data.getUserName())
                    .create().show();
        }
    }

    private void share() {      //分享
        if (data != null) {
            // The share link is built from BaseApplication.extraHost plus a fixed path, with the
            // listing id as the query value.
            String shareUrl = BaseApplication.extraHost + "/share/clothes/supply/supply.html?id=" + data.getId();
            String thumbUrl = null;
            // The thumbnail prefers the first picture's full URL. It falls back to the publisher's
            // avatar when there are no pictures or that URL is empty.
            if (data.getPictureList().size() > 0) {
                thumbUrl = data.getPictureList().get(0).getUrl();
            }
            if (LibStr.isEmpty(thumbUrl)) {
                thumbUrl = data.getUserAvatarUrl();
            }
            UMWeb umWeb = new UMWeb(shareUrl);
            // The title combines the displayed product-mode text and the company scale, passed
            // through regexMobile. An empty note becomes "待完善" in the description.
            umWeb.setTitle("【服装加工】" + ShareDialog.regexMobile(tvProductMode.getText()+data.getCompanyScale()));
            umWeb.setThumb(new UMImage(getActivity(), thumbUrl));
            String note = data.getNote();
            umWeb.setDescription("描述：" + (LibStr.isEmpty(note) ? "待完善" : ShareDialog.regexMobile(note)));
            if (getActivity() != null) {
                new ShareDialog(getActivity(), umWeb).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dial dialog can finish a call that was waiting on the phone permission.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. REQUEST_COMMENT is the only request code
        // handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_COMMENT:
                refreshCommentCount();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A full reload, which rebuilds the pictures, re-registers the manager shortcut and
        // requests recommendations again. The spinner stops in the detail callback's complete
        // hook.
        getProcessingDetail();
    }
}
