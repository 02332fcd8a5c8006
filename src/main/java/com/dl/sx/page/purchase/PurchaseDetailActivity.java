/*
 * Shows the detail screen for one purchase request, loaded by the id passed in the intent. The
 * detail response fills the publisher, type, amount, pictures and attribute rows, then starts a
 * second request for recommended companies using that record's keyword and query. The record is
 * kept in the data field, and the click handlers that use it (call, chat, share, report, comment,
 * publisher page) return early while it is still null. Pull-to-refresh repeats the full load,
 * while an OK result from the comment screen re-fetches only to update the comment count. The
 * recommendation block stays hidden for a day after the user marks it uninterested, using a
 * timestamp saved in CorePreference.
 */
package com.dl.sx.page.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.AttributeAdapter;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.dialog.UninterestedDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.SimpleRecommendAdapter;
import com.dl.sx.page.comment.CommentActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.im.room.HotGroupActivity;
import com.dl.sx.page.navigation.NavigationActivity;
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
import com.dl.sx.vo.PurchaseDetailVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 求购详情
 */
public class PurchaseDetailActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_auth)
    TextView tvUserAuth;


    @BindView(R.id.btn_user)
    Button btnUser;
    @BindView(R.id.btn_call)
    Button btnCall;
    @BindView(R.id.btn_im)
    Button btnIm;


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tip_address)
    TextView tvAddress;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    @BindView(R.id.rv_attr)
    RecyclerView rvAttr;

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.group_recommend)
    Group groupRecommend;
    @BindView(R.id.tip_recommend)
    TextView tipRecommend;

    @BindView(R.id.iv_operate)
    ImageView ivShare;
    @BindView(R.id.iv_report)
    ImageView ivReport;

    /**
     * Last loaded record, null until the first detail response arrives. Both fnRequestPurchase and
     * fnRequestCommentCount overwrite it, and the click handlers read it.
     */
    private PurchaseDetailVo.Data data;
    /**
     * Id of the shown purchase, read once in onCreate. It is 0 when the intent carries no
     * "purchaseId" extra.
     */
    private long purchaseId;
    /**
     * When true, pressing back also opens NavigationActivity before this screen finishes.
     */
    private boolean back;

    /**
     * Request code for CommentActivity, matched in onActivityResult to refresh the comment count.
     */
    private static final int REQUEST_COMMENT = 1;
    /**
     * Passed to PhoneCheckUtil by call(); permission results are forwarded to generalDialDialog in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE = 2; //拨号申请码

    private PictureAdapter pictureAdapter;
    private AttributeAdapter attributeAdapter;
    private SimpleRecommendAdapter recommendAdapter;
    /**
     * Built once in onCreate with type 19 and the purchase id, then reused by every call() and by
     * the permission callback.
     */
    private GeneralDialDialog generalDialDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_purchase_detail);
        // Binding must follow setContentView so the @BindView fields resolve; touching them
        // earlier would hit null views.
        ButterKnife.bind(this);

        setStatusBarColor(R.color.white);
        setTitle(R.string.purchase_detail);

        showRightIcon();

        // Read before the dialog and picture adapter are set up, because both capture purchaseId
        // at creation.
        purchaseId = getIntent().getLongExtra("purchaseId", 0);
        back = getIntent().getBooleanExtra("back", false);

        generalDialDialog = new GeneralDialDialog(this);
        generalDialDialog.setTypeAndMasterId(19, purchaseId);

        pictureAdapter = new PictureAdapter();
        // Pictures are tagged with type 26 and this purchase id.
        pictureAdapter.setTypeAndMasterId(26,purchaseId);
        rvPicture.setAdapter(pictureAdapter);

        attributeAdapter = new AttributeAdapter();
        rvAttr.setLayoutManager(new LinearLayoutManager(this));
        rvAttr.setAdapter(attributeAdapter);

        recommendAdapter = new SimpleRecommendAdapter(this);
        rvRecommend.setAdapter(recommendAdapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the recommend list follows the enclosing scroll instead of
        // scrolling on its own.
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setHasFixedSize(true);

        // 24*60*60*1000 is 86,400,000 ms, which fits in an int. For example, marking uninterested
        // at time T and reopening at T+23h keeps the block gone, while reopening at T+25h shows it
        // again.
        long time = new CorePreference(this).getUninterestedTime();
        if (System.currentTimeMillis()- time > 24*60*60*1000){
            groupRecommend.setVisibility(View.VISIBLE);
        }else {
            groupRecommend.setVisibility(View.GONE);
        }


        // The listener is registered before the first load so that a pull during loading re-runs
        // fnRequestPurchase.
        smartRefreshLayout.setOnRefreshListener(this);
        fnRequestPurchase();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act, so backing out of the comment screen leaves the shown count
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COMMENT:
                    fnRequestCommentCount();
                    break;
            }
        }
    }


    /**
     * Fetches the full detail, rebuilds every section from it, and then chains
     * getRecommendCompany. A silent layer covers the screen until complete().
     */
    private void fnRequestPurchase() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", purchaseId);
        ReGo.getPurchaseDetail(param).enqueue(new ReCallBack<PurchaseDetailVo>() {
            @Override
            public void response(PurchaseDetailVo vo) {
                super.response(vo);
                data = vo.getData();

                // A name over 10 characters is cut to its first 9 plus an ellipsis; for example, a
                // 12-character name shows as 10 characters. An empty name leaves the label's
                // previous text.
                String name = vo.getData().getUserName();
                if (!LibStr.isEmpty(name)){
                    if (name.length() > 10){
                        name = name.substring(0,9) + "…";
                    }
                    tvUserName.setText(name);
                }

                SxGlide.load(PurchaseDetailActivity.this, ivUserAvatar, data.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);

                Definition.setRealAuthStyle(tvUserAuth, data.getRealAuthState());
                tvDate.setText(DateUtil.getDifferDate(data.getCreateTime(), data.getSystemTime()));
                tvAddress.setText(data.getShortAddressName());
                // Shows one more than the server's visit count; for example, 99 is passed to
                // format2 as 100.
                tvBrowseCount.setText(String.format("浏览 %s", NumberUtil.format2(data.getVisitCount() + 1)));

                tvContent.setText(data.getRemarks());
                //类型（0:现货 1: 定做）
                if (data.getPurchaseType() == Definition.PURCHASE_TYPE_SPOT) {
                    tvType.setBackgroundTintList(ColorStateList.valueOf(Definition.PURCHASE_TYPE_COLOR_SPOT));

                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(R.string.spot);
                } else if (Definition.PURCHASE_TYPE_CUSTOM == data.getPurchaseType()) {
                    tvType.setBackgroundTintList(ColorStateList.valueOf(Definition.PURCHASE_TYPE_COLOR_CUSTOM));

                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(R.string.customized);
                } else {
                    tvType.setVisibility(View.GONE);
                }
                // A count of 0 shows the negotiable-quantity text instead of count and unit.
                if (data.getPurchaseCount() == 0) {
                    tvAmount.setText("数量：面议");
                } else {
                    tvAmount.setText(getString(R.string.purchase_amount_format_, data.getPurchaseCount(), data.getPurchaseUnit()));
                }


                List<PictureAdapter.Picture> pictureList = new ArrayList<>();
                // A missing picture list is treated as empty, as in share() and skipToChat().
                for (MultiPictureVo pictureVo : data.getPictureList() != null ? data.getPictureList() : new ArrayList<MultiPictureVo>()) {
                    PictureAdapter.Picture picture = new PictureAdapter.Picture();
                    picture.setRemoteThumbUrl(pictureVo.getSmallUrl());
                    picture.setRemoteUrl(pictureVo.getLargeUrl());
                    picture.setRemoteOriginUrl(pictureVo.getUrl());
                    picture.setWatermarkUrl(pictureVo.getWatermarkUrl());
                    pictureList.add(picture);
                }

                // Screen width in pixels, used to size the picture grid when there are exactly
                // four images.
                int width = getResources().getDisplayMetrics().widthPixels;

                // Four pictures use a 2-column grid narrowed to two-thirds of the padded width;
                // for example, at 1080 px and density 3, (1080 - 144) * 2 / 3 = 624 px. Other
                // counts use 3 columns and width -1, MATCH_PARENT.
                if (pictureList.size() == 4) {
                    rvPicture.setLayoutManager(new GridLayoutManager(PurchaseDetailActivity.this, 2));
                    rvPicture.getLayoutParams().width = (width - DensityUtil.dp2px(48)) * 2 / 3;
                } else {
                    rvPicture.setLayoutManager(new GridLayoutManager(PurchaseDetailActivity.this, 3));
                    rvPicture.getLayoutParams().width = -1;
                }

                pictureAdapter.setItems(pictureList);
                pictureAdapter.notifyDataSetChanged();

                // Attribute rows are added only for non-empty fields, in a fixed order; if all are
                // empty the list shows no rows.
                List<AttributeAdapter.Data> dataList = new ArrayList<>();
                if (!LibStr.isEmpty(data.getInfoName())){
                    dataList.add(new AttributeAdapter.Data("品名",data.getInfoName()));
                }
                if (!LibStr.isEmpty(data.getInfoPart())){
                    dataList.add(new AttributeAdapter.Data("成分",data.getInfoPart()));
                }
                if (!LibStr.isEmpty(data.getInfoWidth())){
                    dataList.add(new AttributeAdapter.Data("门幅",data.getInfoWidth()));
                }
                if (!LibStr.isEmpty(data.getInfoWeight())){
                    dataList.add(new AttributeAdapter.Data("克重",data.getInfoWeight()));
                }
                if (!LibStr.isEmpty(data.getInfoColor())){
                    dataList.add(new AttributeAdapter.Data("颜色",data.getInfoColor()));
                }
                if (!LibStr.isEmpty(data.getSpecsRequire())){
                    dataList.add(new AttributeAdapter.Data("规格要求",data.getSpecsRequire()));
                }
                if (!LibStr.isEmpty(data.getPurpose())){
                    dataList.add(new AttributeAdapter.Data("产品用途",data.getPurpose()));
                }
                attributeAdapter.setItems(dataList);
                attributeAdapter.notifyDataSetChanged();


                // Zero comments shows the leave-a-message prompt instead of a number.
                int commentCount = data.getCommentCount();
                tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : getString(R.string.leave_a_message));
                // Only managers get this long-press on the report icon. It opens HotGroupActivity
                // with type 3 and a card built from this purchase, and each refresh sets a new
                // listener that replaces the previous one.
                if (ManagerUtil.isManager()) {
                    ivReport.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Intent intent = new Intent(PurchaseDetailActivity.this, HotGroupActivity.class);
                            ChatMessageListVo.Data.DataJsonBean dataJsonBean = new ChatMessageListVo.Data.DataJsonBean();
                            dataJsonBean.setId(purchaseId);
                            dataJsonBean.setAddress(data.getShortAddressName());
                            // Like share() and skipToChat(), this falls back to an empty cover URL
                            // when there are no pictures.
                            dataJsonBean.setCoverUrl(data.getPictureList() == null || data.getPictureList().isEmpty() ? "" : data.getPictureList().get(0).getSmallUrl());
                            dataJsonBean.setContent(data.getRemarks());
                            intent.putExtra("dataJson", dataJsonBean);
                            intent.putExtra("type", 3);
                            startActivity(intent);
                            return true;
                        }
                    });
                }

                // Recommendations can only be requested after the detail arrives, because they
                // need its keyword and query.
                String keyword = data.getKeyword();
                String query = data.getQuery();
                getRecommendCompany(keyword,query);
            }

            @Override
            public void complete() {
                // Stops the pull-to-refresh spinner and removes the layer shown once the request
                // was queued.
                super.complete();
                smartRefreshLayout.finishRefresh();
                dismissSilentLayer();
            }
        });
        // Shown right after the request is queued; complete() removes it.
        showSilentLayer();
    }


    /**
     * Asks for random companies matching the purchase's keyword and query, with purchaseId as the
     * seed. An empty or null result hides the block. A non-empty result never makes the block
     * visible, so a block hidden by the uninterested rule stays hidden.
     */
    private void getRecommendCompany(String keyword,String query){
        Map<String,Object> param = new HashMap<>();
        param.put("keyword",keyword);
        param.put("query",query);
        param.put("seed",purchaseId);
        ReGo.searchCompanyRand(param).enqueue(new ReCallBack<CompanySearchVo>() {
            @Override
            public void response(CompanySearchVo vo) {
                super.response(vo);
                List<CompanySearchVo.Data> data = vo.getData();
                if (data != null && data.size() > 0){
                    recommendAdapter.setItems(data);
                    recommendAdapter.notifyDataSetChanged();
                }else {
                    groupRecommend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Re-fetches the whole detail but refreshes only data and the comment label. A response
     * without data is ignored, and the refresh spinner is not touched.
     */
    private void fnRequestCommentCount() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", purchaseId);
        ReGo.getPurchaseDetail(param).enqueue(new ReCallBack<PurchaseDetailVo>() {
            @Override
            public void response(PurchaseDetailVo vo) {
                super.response(vo);
                if (vo.getData() == null) {
                    return;
                }
                data = vo.getData();
                int commentCount = data.getCommentCount();
                tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : getString(R.string.leave_a_message));
            }

            @Override
            public void complete() {
                dismissSilentLayer();
            }
        });
        showSilentLayer();

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fnRequestPurchase();
    }

    /**
     * The button, name and avatar all lead to the publisher's store page.
     */
    @OnClick({R.id.btn_user, R.id.btn_call, R.id.btn_im, R.id.tv_user_name,R.id.iv_user_avatar,
            R.id.iv_report,R.id.tv_comment,R.id.iv_operate,R.id.iv_uninterested})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_user:
            case R.id.tv_user_name:
            case R.id.iv_user_avatar:
                skipToUserHomePage();
                break;
            case R.id.btn_call:
                call();
                break;
            case R.id.btn_im:
                skipToChat();
                break;
            case R.id.iv_operate:
                share();
                break;
            case R.id.iv_report:
                report();
                break;
            case R.id.tv_comment:
                // The comment screen needs the publisher id, so nothing opens before the detail
                // has loaded.
                if (data == null) { return; }
                Intent intent = new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("publisherId", data.getUserId());
                intent.putExtra("masterId", purchaseId);
                intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_PURCHASE);
                startActivityForResult(intent, REQUEST_COMMENT);
                break;
            case R.id.iv_uninterested:
                uninterested();
                break;
            default:
                break;
        }

    }

    /**
     * On confirm, hides the recommendation block and saves the current time. The next onCreate
     * keeps the block hidden for 24 hours from then.
     */
    private void uninterested(){
        new UninterestedDialog.Builder(this)
                .setOnSureClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        groupRecommend.setVisibility(View.GONE);
                        new CorePreference(PurchaseDetailActivity.this)
                                .setUninterestedTime(System.currentTimeMillis()).commit();
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Builds a share card linking to the purchase page under extraHost. The thumbnail is the first
     * picture's original URL, or empty. The title is the tagged remarks passed through
     * regexMobile, plus "（count unit）" when the count is nonzero; for example, 500 and unit 米
     * append "（500米）".
     */
    private void share() {
        if (data == null) { return; }
        String url = BaseApplication.extraHost + "/share/purchase/purchase.html?id=" + purchaseId;
        String imageUrl;
        if (data.getPictureList() != null && data.getPictureList().size() >0 ){
            imageUrl = data.getPictureList().get(0).getUrl();
        }else {
            imageUrl = "";
        }
        UMWeb umWeb = new UMWeb(url);
        String desString = "【纺织求购】" + ShareDialog.regexMobile(data.getRemarks());
        if (data.getPurchaseCount() == 0) {
            desString += "";
        } else {
            desString += "（" + data.getPurchaseCount() + data.getPurchaseUnit() + "）";
        }
        umWeb.setTitle(desString);
        UMImage umImage = new UMImage(getActivity(), imageUrl);
        umWeb.setThumb(umImage);
        // The publisher name is also passed through regexMobile before it appears in the
        // description.
        umWeb.setDescription("来自" + ShareDialog.regexMobile(data.getUserName()) + "的求购信息");
        new ShareDialog(this, umWeb).show();
    }

    /**
     * 进入用户的店铺
     */
    private void skipToUserHomePage() {
        if (data == null) { return; }
        CheckStoreUtil.skip(this, data.getUserId());
    }

    /**
     * Opening a chat with yourself is refused with a toast. Otherwise a personal conversation is
     * created first, and its id plus a purchase card of type 3 are handed to CustomUtil.skip.
     */
    private void skipToChat() {
        if (data == null) { return; }
        // The login user id string is parsed as a long so it can be compared with the publisher's
        // numeric id.
        long userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        if (userId == data.getUserId()) {
            ToastUtil.show(this, "非法会话");
        } else {
            ReGo.personalConversationCreate(data.getUserId()).enqueue(new ReCallBack<IDResultVo>() {
                @Override
                public void response(IDResultVo vo) {
                    super.response(vo);
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("conversationId", vo.getData().getId());
                    intent.putExtra("title",data.getUserName());
                    intent.putExtra("chatUserId",data.getUserId());
                    List<MultiPictureVo> pictures = data.getPictureList();
                    String coverUrl = pictures != null && pictures.size() > 0 ? pictures.get(0).getSmallUrl() : "";
                    CustomUtil.skip(PurchaseDetailActivity.this, intent, 3,
                            purchaseId,
                            data.getShortAddressName(),
                            coverUrl,
                            data.getRemarks());
                }

                @Override
                public void failed(IDResultVo vo) {
                    super.failed(vo);
                    // Only failure codes 4 and 5 bring up the real-name auth dialog with the
                    // server message; other codes get no extra handling here.
                    if (vo.getCode() == 4 || vo.getCode() == 5) {
                        PhoneCheckUtil.showRealAuthDialog(PurchaseDetailActivity.this, vo.getMessage());
                    }
                }
            });
        }
    }


    /**
     * A non-empty phone starts PhoneCheckUtil with the shared dial dialog and REQUEST_CALL_PHONE;
     * an empty one shows the phone-hidden toast. The number itself is not passed on, only the
     * publisher id.
     */
    private void call() {
        if (data == null) { return; }
        String phone = data.getPhone();
        if (!LibStr.isEmpty(phone)) {
            PhoneCheckUtil.userPhoneCheck(this, data.getUserId(), generalDialDialog, REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), getString(R.string.phone_is_hidden));
        }
    }

    /**
     * The report uses the loaded record's own id, not the intent's purchaseId, and is skipped
     * until data has loaded.
     */
    private void report() {
        if (data != null) {
            new ReportDialog.Builder(this)
                    .setMasterId(data.getId())
                    .setReportType(Definition.REPORT_TYPE_PURCHASE)
                    .setReportObject("纺织求购：" + data.getRemarks())
                    .create().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded to the dial dialog, the object that started the
        // phone flow with REQUEST_CALL_PHONE.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When launched with back=true, NavigationActivity is started after the default back
        // handling, and finish() ends this screen in both cases.
        if (back) {
            Intent intent = new Intent(this, NavigationActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
