/*
 * Shows one supply posting, fetched by the id passed in the intent. The detail response fills the
 * header, pictures, product, date, address, browse and comment views, then loads recommendations
 * into a three-column grid, page 0 replacing and later pages appending. The field data stays null
 * until the first response, and every click action returns early until then. Pull to refresh
 * resets the recommendation page and fetches everything again. An OK return from the comment
 * screen fetches the detail again only to update the comment count.
 */
package com.dl.sx.page.supply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dl.sx.page.comment.CommentActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.im.room.HotGroupActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.product.MayLikeAdapter;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.ManagerUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MayLikeVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.SupplyDetailVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 供应详情
 */
public class SupplyDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Passed to the phone check and matched again when permission results are forwarded to the
     * dial dialog.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    private final static int MAY_LIKE_PAGE_SIZE = 12;
    /**
     * Request code for the comment screen, matched in onActivityResult.
     */
    private final int REQUEST_COMMENT = 2;

    /**
     * All views below are bound by ButterKnife in onCreate, after setContentView.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.iv_operate)
    ImageView ivShare;
    @BindView(R.id.tip_address)
    TextView tvAddress;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_auth)
    TextView tvUserAuth;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.view_product)
    LinearLayout viewProduct;
    @BindView(R.id.iv_product_cover)
    ImageView ivProductCover;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.btn_user)
    Button btnUser;
    @BindView(R.id.rv_may_like)
    RecyclerView rvMayLike;
    @BindView(R.id.btn_call)
    Button btnCall;
    @BindView(R.id.btn_im)
    Button btnIm;


    private Context mContext;
    private MayLikeAdapter mayLikeAdapter;
    /**
     * Null until the first detail response, and replaced by every later detail response, including
     * the comment-count one.
     */
    private SupplyDetailVo.Data data;
    /**
     * Read from the "supplyId" extra, 0 when it is missing; it is the id in every request and
     * share link.
     */
    private long supplyId;
    /**
     * When true, leaving this screen also opens the navigation screen.
     */
    private boolean back;
    /**
     * Page 0 replaces the recommendation list; higher pages append to it.
     */
    private int mayLikePageIndex = 0;
    private PictureAdapter pictureAdapter;
    private GeneralDialDialog generalDialDialog;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_supply_detail);
        ButterKnife.bind(this);

        setStatusBarColor(R.color.white);
        setTitle("供应详情");
        showRightIcon();
        mContext = this;

        supplyId = getIntent().getLongExtra("supplyId", 0L);
        back = getIntent().getBooleanExtra("back", false);

        generalDialDialog = new GeneralDialDialog(this);
        // The dial dialog and picture adapter each get a fixed type code together with this supply
        // id.
        generalDialDialog.setTypeAndMasterId(18, supplyId);

        pictureAdapter = new PictureAdapter();
        pictureAdapter.setTypeAndMasterId(25, supplyId);
        rvPicture.setAdapter(pictureAdapter);

        mayLikeAdapter = new MayLikeAdapter(this, 10);
        mayLikeAdapter.setBlankViewEnabled(true);
        // The layout manager comes from the adapter itself, after blank views are enabled, giving
        // three columns.
        GridLayoutManager gridLayoutManager = mayLikeAdapter.createDefaultBlankEnableGridLayoutManager(this, 3);
        rvMayLike.setAdapter(mayLikeAdapter);
        rvMayLike.setLayoutManager(gridLayoutManager);
        // Lets the refresh layout drive scrolling instead of the nested grid.
        rvMayLike.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts off, so pull to refresh is the gesture enabled here.
        refreshLayout.setEnableLoadMore(false);
        fnRequestDetail();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset first so that the recommendations fetched after the new detail replace the old
        // list.
        mayLikePageIndex = 0;
        fnRequestDetail();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so its response appends rather than
        // replaces.
        mayLikePageIndex++;
        getMayLikeList();
    }

    //获取详情信息
    private void fnRequestDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", supplyId);

        // Recommendations are requested only from the success path, after the detail is shown;
        // complete hides the loading layer and ends the refresh either way.
        ReGo.getSupplyDetail(params).enqueue(new ReCallBack<SupplyDetailVo>() {
            @Override
            public void response(SupplyDetailVo vo) {
                super.response(vo);
                data = vo.getData();
                fnDisplay();
                getMayLikeList();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
                refreshLayout.finishRefresh();
            }
        });
        // The layer is shown after the request is queued and hidden in complete.
        showSilentLayer();
    }

    private void fnDisplay() {

        if (data == null) return;

        //用户名
        String userName = data.getUserName();
        // Names over 10 characters keep their first 9 plus an ellipsis, e.g. 12 characters become
        // 9 plus "…", 10 in all.
        if (userName.length() > 10) {
            userName = userName.substring(0, 9) + "…";
        }
        tvUserName.setText(userName);

        //用户头像
        String userHeadUrl = data.getUserHeadUrl();
        SxGlide.load(this, ivUserAvatar, userHeadUrl, R.drawable.default_avatar, R.drawable.default_avatar);

        //用户认证
        Definition.setRealAuthStyle(tvUserAuth, data.getRealAuthState());

        //描述内容
        String remarks = data.getRemarks();
        if (TextUtils.isEmpty(remarks)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remarks);
        }

        //组织所有图片
        List<PictureAdapter.Picture> pictureList = new ArrayList<>();
        // The picture list must not be null; each entry supplies small, large, original and
        // watermark URLs.
        for (MultiPictureVo pictureVo : data.getPictureList()) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteThumbUrl(pictureVo.getSmallUrl());
            picture.setRemoteUrl(pictureVo.getLargeUrl());
            picture.setRemoteOriginUrl(pictureVo.getUrl());
            picture.setWatermarkUrl(pictureVo.getWatermarkUrl());
            pictureList.add(picture);
        }

        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // Four pictures: two columns at two thirds of the screen width minus 48dp, e.g. with 1080
        // px and 48dp = 144 px, (1080 - 144) * 2 / 3 = 624.
        if (pictureList.size() == 4) {
            rvPicture.setLayoutManager(new GridLayoutManager(this, 2));
            rvPicture.getLayoutParams().width = (displayWidth - DensityUtil.dp2px(48)) * 2 / 3;
        } else {
            rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
            // -1 is match-parent: any other count uses three full-width columns.
            rvPicture.getLayoutParams().width = -1;
        }

        // The list is replaced, not appended, so a refresh never duplicates pictures.
        pictureAdapter.setItems(pictureList);
        pictureAdapter.notifyDataSetChanged();

        //商品封面url和商品名称
        String productCoverUrl = data.getProductCoverUrl();
        String productName = data.getProductName();

        // The product block shows when either the cover URL or the name is non-empty; a null name
        // is shown as empty text.
        if (!TextUtils.isEmpty(productCoverUrl) || !TextUtils.isEmpty(productName)) {
            viewProduct.setVisibility(View.VISIBLE);
            SxGlide.load(this, ivProductCover, productCoverUrl, R.color.grey_err, R.color.grey_err);
            tvProductName.setText(productName == null ? "" : productName);
        } else {
            viewProduct.setVisibility(View.GONE);
        }

        //发布时间
        tvDate.setText(DateUtil.getDifferDate(data.getCreateTime(), data.getSystemTime()));

        //地址名
        String shortAddressName = data.getShortAddressName();
        if (TextUtils.isEmpty(shortAddressName)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(shortAddressName);
        }

        //浏览数
        tvBrowseCount.setText(String.format("浏览 %s", NumberUtil.format2(data.getBrowseCount() + 1)));

        //评论数
        long commentCount = data.getCommentCount();
        // Zero or less shows the comment prompt instead of a number.
        tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : "留言");

        // Managers get a long press on the report icon that forwards this supply to a group chat.
        // It uses the first picture as the cover, or an empty cover when there are no pictures.
        if (ManagerUtil.isManager()) {
            // The handler reads the field data when pressed, so it uses the latest detail; setting
            // it again on each display replaces the old one.
            ivReport.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent = new Intent(SupplyDetailActivity.this, HotGroupActivity.class);
                    ChatMessageListVo.Data.DataJsonBean bean = new ChatMessageListVo.Data.DataJsonBean();
                    bean.setId(supplyId);
                    bean.setAddress(data.getShortAddressName());

                    //第一张图片
                    List<MultiPictureVo> pictures = data.getPictureList();
                    bean.setCoverUrl(pictures == null || pictures.isEmpty() ? "" : pictures.get(0).getSmallUrl());

                    bean.setContent(data.getRemarks());
                    intent.putExtra("dataJson", bean);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    return true;
                }
            });
        }
    }

    /**
     * 猜你喜欢
     */
    private void getMayLikeList() {

        // Asks for recommendations tied to this supply id, a type code of 1, the current page and
        // 12 items per page.
        Map<String, Object> params = new HashMap<>();
        params.put("id", supplyId);
        params.put("type", 1);
        params.put("pageIndex", mayLikePageIndex);
        params.put("pageSize", MAY_LIKE_PAGE_SIZE);

        ReGo.getMayLikeList(params).enqueue(new ReCallBack<MayLikeVo>() {
            @Override
            public void response(MayLikeVo vo) {
                super.response(vo);
                // This local list shadows the field data inside the callback.
                List<MayLikeVo.Data> data = vo.getData();
                if (mayLikePageIndex == 0) {
                    mayLikeAdapter.setItems(data);
                } else {
                    mayLikeAdapter.addItems(data);
                }
                mayLikeAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Both are ended because this request runs from a refresh via the detail response
                // as well as from load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * One handler for every listed view, dispatched by view id.
     */
    @OnClick({R.id.btn_im, R.id.iv_operate, R.id.btn_call, R.id.tv_user_name, R.id.iv_report, R.id.btn_user,
            R.id.iv_user_avatar, R.id.tv_comment, R.id.view_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_im:
                skipToChat();
                break;
            case R.id.btn_call:
                call();
                break;

            case R.id.view_product:
                skipToProductDetail();
                break;

            // The comment screen is started for a result so the count can be refreshed on return;
            // nothing opens until the detail has loaded.
            case R.id.tv_comment: {
                if (data == null) break;
                Intent intent = new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("publisherId", data.getUserId());
                intent.putExtra("masterId", supplyId);
                intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_SUPPLY);
                startActivityForResult(intent, REQUEST_COMMENT);
            }
            break;
            // Avatar, name and user button all lead to the poster's page.
            case R.id.iv_user_avatar:
            case R.id.btn_user:
            case R.id.tv_user_name:
                skipToUserHomePage();
                break;

            case R.id.iv_operate:
                fnShare();
                break;

            case R.id.iv_report:
                report();
                break;
        }
    }

    private void skipToUserHomePage() {
        if (data == null) return;

        long userId = data.getUserId();
        CheckStoreUtil.skip(mContext, userId);
    }

    private void skipToProductDetail() {
        if (data == null) return;

        long productId = data.getProductId();
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only an OK from the comment screen triggers a
        // refresh.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_COMMENT:
                fnRequestCommentCount();
                break;
        }
    }

    /**
     * 获取评论数
     */
    private void fnRequestCommentCount() {

        Map<String, Object> params = new HashMap<>();
        params.put("id", supplyId);

        // Fetches the whole detail and replaces the field, yet redraws only the comment count;
        // other views keep the values from the last full display.
        ReGo.getSupplyDetail(params).enqueue(new ReCallBack<SupplyDetailVo>() {
            @Override
            public void response(SupplyDetailVo vo) {
                super.response(vo);
                data = vo.getData();

                long commentCount = data.getCommentCount();
                tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : "留言");
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });

        showSilentLayer();
    }


    private void fnShare() {
        if (data == null) return;

        // The link adds the supply id to the share host path; the thumbnail is the first picture's
        // original URL, or empty text when there are none.
        String link = BaseApplication.extraHost + "/share/supply/supply.html?id=" + supplyId;
        String coverUrl = (data.getPictureList() == null || data.getPictureList().size() <= 0) ?
                "" :
                data.getPictureList().get(0).getUrl();
        UMWeb web = new UMWeb(link);
        // Title and description pass the remarks and user name through ShareDialog.regexMobile.
        web.setTitle("【纺织供应】" + ShareDialog.regexMobile(data.getRemarks()));

        UMImage thumb = new UMImage(this.getActivity(), coverUrl);
        web.setThumb(thumb);
        web.setDescription("来自" + ShareDialog.regexMobile(data.getUserName()) + "的供应信息");
        new ShareDialog(this, web).show();
    }


    private void skipToChat() {
        if (data == null) return;

        // The login user id must parse as a long, or parseLong throws; a user cannot chat with
        // their own posting.
        long userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        if (userId == data.getUserId()) {
            ToastUtil.show(mContext, "非法会话");
            return;
        }
        // Opens or fetches a conversation with the poster, then hands the chat intent and this
        // supply's summary to CustomUtil.skip.
        ReGo.personalConversationCreate(data.getUserId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("conversationId", vo.getData().getId());
                intent.putExtra("title", data.getUserName());
                intent.putExtra("chatUserId", data.getUserId());

                // Passes the first picture, or an empty cover when the supply has no pictures.
                List<MultiPictureVo> pictures = data.getPictureList();
                CustomUtil.skip(mContext, intent, 2, supplyId, data.getShortAddressName(),
                        pictures == null || pictures.isEmpty() ? "" : pictures.get(0).getSmallUrl(), data.getRemarks());

            }

            @Override
            public void failed(IDResultVo vo) {
                super.failed(vo);
                // Codes 4 and 5 open the real-name auth dialog with the server message; other
                // failures get only the base handling.
                if (vo.getCode() == 4 || vo.getCode() == 5) {
                    PhoneCheckUtil.showRealAuthDialog(mContext, vo.getMessage());
                }
            }
        });
    }

    private void call() {
        if (data == null) return;
        // An empty phone number only shows the hidden-phone toast; otherwise the phone check runs
        // with the dial dialog and REQUEST_CALL_PHONE.
        if (!LibStr.isEmpty(data.getPhone())) {
            PhoneCheckUtil.userPhoneCheck(mContext, data.getUserId(), generalDialDialog, REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), "电话已隐藏");
        }
    }

    /**
     * 举报
     */
    private void report() {
        if (data == null) return;

        new ReportDialog.Builder(this)
                .setMasterId(data.getId())
                .setReportType(Definition.REPORT_TYPE_SUPPLY)
                .setReportObject("纺织供应：" + data.getRemarks())
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dial dialog receives every permission result so it can continue a call it asked
        // permission for.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling; with the back flag the navigation screen is opened
        // as this one finishes.
        if (back) {
            startActivity(new Intent(this, NavigationActivity.class));
        }
        finish();
    }
}
