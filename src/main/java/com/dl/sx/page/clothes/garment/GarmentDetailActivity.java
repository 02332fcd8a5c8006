/*
 * Shows one wholesale clothing listing loaded from the server by id, and lets the viewer browse
 * its pictures, contact the publisher, report, share, comment on and collect it. onCreate reads
 * the id from the launching intent and calls getGarmentDetail. Its callback fills every bound view
 * and stores the payload in the data field, and pull-to-refresh repeats the same call. The action
 * handlers (report, share, user centre, chat, call, comment) read data and return early while it
 * is null, so they only act after a load that returned data. Whether the listing is collected is
 * kept in the selected flag of tvCollection, which the detail load and the add and delete requests
 * keep in step. Returning from the comment screen with RESULT_OK sends a second detail request
 * that only updates the comment count.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dl.sx.vo.GarmentDetailVo;
import com.dl.sx.vo.IDResultVo;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已过期
 * 服装批发 - 详情
 */
@Deprecated
public class GarmentDetailActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Carousel of the title pictures. Its adapter is replaced on every successful load, and
     * tapping a slide opens the picture browser at that slide.
     */
    @BindView(R.id.banner)
    Banner<MultiPictureVo, BannerImageAdapter<MultiPictureVo>> banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_goods_code)
    TextView tvGoodsCode;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Its selected state is the only record of whether the listing is collected; onViewClicked
     * reads it to choose between the add and delete requests.
     */
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_auth)
    TextView tvUserAuth;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Label views paired with the value views above. Each label and value pair is shown or hidden
     * together, so an empty attribute leaves no label without a value.
     */
    @BindView(R.id.tip_brand)
    TextView tipBrand;
    @BindView(R.id.tip_goods_code)
    TextView tipGoodsCode;
    @BindView(R.id.tip_color)
    TextView tipColor;
    @BindView(R.id.tip_size)
    TextView tipSize;
    @BindView(R.id.tip_part)
    TextView tipPart;
    @BindView(R.id.tip_remark)
    TextView tipRemark;

    /**
     * Always this activity, set in onCreate; used as the Context for intents, dialogs and Glide.
     */
    private Context mContext;
    /**
     * Server id of the listing, set once in onCreate; used for the detail requests, the collection
     * requests and as masterId for comments.
     */
    private long garmentId;
    /**
     * Created once in onCreate and kept, so permission results can be forwarded to the same dialog
     * that asked for them.
     */
    private GeneralDialDialog generalDialDialog;
    private GarmentDetailAdapter detailAdapter;
    /**
     * Payload of the last detail response; null until a response carries data. Each load
     * overwrites it, so a later response without data sets it back to null and the action handlers
     * stop acting.
     */
    private GarmentDetailVo.Data data;

    /**
     * Request code passed to the dial dialog's show; the same dialog later receives every
     * permission result.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    /**
     * Matched in onActivityResult to refresh the comment count after the comment screen returns.
     */
    private static final int REQUEST_COMMENT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_garment_detail);
        ButterKnife.bind(this);
        setTitle("服装批发详情");
        setStatusBarColor(R.color.white);
        showRightIcon();
        mContext = this;

        // If the launching intent has no "garmentId" extra, the id falls back to 3.
        garmentId = getIntent().getLongExtra("garmentId", 3);

        // The dialog has to exist before any call click and before a permission result can arrive.
        generalDialDialog = new GeneralDialDialog(mContext);

        // The first load uses the same method as pull-to-refresh; that method's complete callback
        // also ends the refresh animation.
        getGarmentDetail();
        refreshLayout.setOnRefreshListener(this);
    }

    private void getGarmentDetail() {
        ReGo.getGarmentDetail(garmentId)
                .enqueue(new ReCallBack<GarmentDetailVo>() {
                    @Override
                    public void response(GarmentDetailVo vo) {
                        super.response(vo);
                        // A response without data keeps the previous model, and every view keeps
                        // what it showed before.
                        if (vo.getData() == null) {
                            return;
                        }
                        data = vo.getData();
                        // The list is captured by the slide click listener below, so taps always
                        // browse the list from this response.
                        List<MultiPictureVo> bannerList = data.getTitlePicturePaths();
                        banner.setIndicator(new CircleIndicator2(mContext));
                        // Each slide shows the normal-size URL, but a tap rebuilds a PictureVo
                        // list from the large URLs, so the browser shows full-size images.
                        banner.setAdapter(new BannerImageAdapter<MultiPictureVo>(bannerList) {
                            @Override
                            public void onBindView(BannerImageHolder holder, MultiPictureVo data, int position, int size) {
                                Glide.with(holder.itemView)
                                        .load(data.getUrl())
                                        .placeholder(R.color.grey_err)
                                        .error(R.color.grey_err)
                                        .into(holder.imageView);
                                // Tapping the slide at position i opens the browser with every
                                // title picture and index i; with three title pictures, tapping
                                // the second sends a list of three large URLs and index 1.
                                holder.itemView.setOnClickListener(view -> {
                                    List<PictureVo> bannerData = new ArrayList<>();
                                    for (MultiPictureVo multiPictureVo : bannerList) {
                                        PictureVo pictureVo = new PictureVo();
                                        pictureVo.setRemoteUrl(multiPictureVo.getLargeUrl());
                                        bannerData.add(pictureVo);
                                    }
                                    Intent intent = new Intent(mContext, PictureBrowseActivity.class);
                                    intent.putExtra("data", (Serializable) bannerData);
                                    intent.putExtra("index", position);
                                    startActivity(intent);
                                });
                            }
                        }, false);

                        String name = data.getName();
                        // A null or empty name shows as empty text.
                        tvName.setText(LibStr.isEmpty(name) ? "" : name);
                        double price = data.getPrice();
                        tvPrice.setText(MoneyUtil.format(price));
                        String provinceName = data.getProvinceName();
                        String cityName = data.getCityName();
                        // Joins province and city with " - "; a null part is printed by
                        // String.format as the text null.
                        tvLocation.setText(String.format("%s - %s", provinceName, cityName));
                        Glide.with(mContext)
                                .load(data.getUserAvatarUrl())
                                .placeholder(R.drawable.default_avatar)
                                .error(R.drawable.default_avatar)
                                .into(ivAvatar);
                        String userName = data.getUserName();
                        // Names longer than 10 characters show their first 10 characters plus "…".
                        int len = userName.length();
                        if (len > 10) {
                            tvUserName.setText(userName.substring(0, 10) + "…");
                        } else {
                            tvUserName.setText(userName);
                        }
                        int userRealPersonState = data.getUserRealPersonState();
                        int userRealCompanyState = data.getUserRealCompanyState();
                        // 0 when both states are 0, 1 when only the person state is nonzero, 2
                        // whenever the company state is nonzero whatever the person state is; for
                        // example person 1 and company 0 gives 1, and person 0 and company 2 gives
                        // 2.
                        int realStyle = Definition.REAL_AUTH_NONE;
                        if (userRealCompanyState == 0 && userRealPersonState == 0) {
                            realStyle = Definition.REAL_AUTH_NONE;
                        } else if (userRealCompanyState == 0) {
                            realStyle = Definition.REAL_AUTH_PERSON;
                        } else {
                            realStyle = Definition.REAL_AUTH_COMPANY;
                        }
                        Definition.setRealAuthStyle(tvUserAuth, realStyle);

                        // Brand, goods code, colour, size, part and remark all follow the same
                        // rule: empty or null hides both label and value, otherwise both are shown
                        // and the value is set. Shown again on a non-empty value, so a refresh can
                        // restore a pair hidden earlier.
                        String brand = data.getBrand();
                        if (LibStr.isEmpty(brand)) {
                            tipBrand.setVisibility(View.GONE);
                            tvBrand.setVisibility(View.GONE);
                        } else {
                            tipBrand.setVisibility(View.VISIBLE);
                            tvBrand.setVisibility(View.VISIBLE);
                            tvBrand.setText(brand);
                        }
                        String goodsCode = data.getGoodsCode();
                        if (LibStr.isEmpty(goodsCode)) {
                            tipGoodsCode.setVisibility(View.GONE);
                            tvGoodsCode.setVisibility(View.GONE);
                        } else {
                            tipGoodsCode.setVisibility(View.VISIBLE);
                            tvGoodsCode.setVisibility(View.VISIBLE);
                            tvGoodsCode.setText(goodsCode);
                        }
                        String color = data.getClothesColor();
                        if (LibStr.isEmpty(color)) {
                            tipColor.setVisibility(View.GONE);
                            tvColor.setVisibility(View.GONE);
                        } else {
                            tipColor.setVisibility(View.VISIBLE);
                            tvColor.setVisibility(View.VISIBLE);
                            tvColor.setText(color);
                        }
                        String size = data.getClothesSize();
                        if (LibStr.isEmpty(size)) {
                            tipSize.setVisibility(View.GONE);
                            tvSize.setVisibility(View.GONE);
                        } else {
                            tipSize.setVisibility(View.VISIBLE);
                            tvSize.setVisibility(View.VISIBLE);
                            tvSize.setText(size);
                        }
                        String part = data.getClothesPart();
                        if (LibStr.isEmpty(part)) {
                            tipPart.setVisibility(View.GONE);
                            tvPart.setVisibility(View.GONE);
                        } else {
                            tipPart.setVisibility(View.VISIBLE);
                            tvPart.setVisibility(View.VISIBLE);
                            tvPart.setText(part);
                        }
                        // The starting quantity is always shown, with no hiding, even when it is
                        // 0.
                        int quantity = data.getStartUpQuantity();
                        tvQuantity.setText(String.valueOf(quantity));
                        String remark = data.getRemark();
                        if (LibStr.isEmpty(remark)) {
                            tipRemark.setVisibility(View.GONE);
                            tvRemark.setVisibility(View.GONE);
                        } else {
                            tipRemark.setVisibility(View.VISIBLE);
                            tvRemark.setVisibility(View.VISIBLE);
                            tvRemark.setText(remark);
                        }

                        List<MultiPictureVo> detailList = data.getDetailPicturePaths();
                        // A new adapter is built on each load and replaces the previous one on the
                        // RecyclerView.
                        detailAdapter = new GarmentDetailAdapter(mContext);
                        detailAdapter.setItems(detailList);
                        // Same conversion as the banner: the clicked position indexes into
                        // detailList, and the browser gets the large URL of every detail picture.
                        detailAdapter.setOnClickListener(position -> {
                            List<PictureVo> detailData = new ArrayList<>();
                            for (MultiPictureVo multiPictureVo : detailList) {
                                PictureVo pictureVo = new PictureVo();
                                pictureVo.setRemoteUrl(multiPictureVo.getLargeUrl());
                                detailData.add(pictureVo);
                            }
                            Intent intent = new Intent(mContext, PictureBrowseActivity.class);
                            intent.putExtra("data", (Serializable) detailData);
                            intent.putExtra("index", position);
                            startActivity(intent);
                        });
                        rvPicture.setAdapter(detailAdapter);
                        // Detail pictures are stacked in a vertical list.
                        rvPicture.setLayoutManager(new LinearLayoutManager(mContext));

                        int commentCount = data.getCommentCount();
                        // A count of zero shows a fixed label instead of 0; refreshCommentCount
                        // uses the leave_a_message string resource for the same case.
                        if (commentCount == 0) {
                            tvComment.setText("留言");
                        } else {
                            tvComment.setText(String.valueOf(commentCount));
                        }

                        // A positive collection id means the viewer has already collected this
                        // listing.
                        if (data.getCollectionId() > 0) {
                            tvCollection.setSelected(true);
                            tvCollection.setText(R.string.cancel_collection);
                        } else {
                            tvCollection.setSelected(false);
                            tvCollection.setText(R.string.add_to_collection);
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // The refresh layout is checked for null before the pull-to-refresh
                        // animation is ended.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Re-requests the whole detail but updates only the comment text; the data field and every
     * other view keep the values of the last full load.
     */
    private void refreshCommentCount() {
        ReGo.getGarmentDetail(garmentId)
                .enqueue(new ReCallBack<GarmentDetailVo>() {
                    @Override
                    public void response(GarmentDetailVo vo) {
                        super.response(vo);
                        if (vo.getData() == null) {
                            return;
                        }
                        int commentCount = vo.getData().getCommentCount();
                        tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : getString(R.string.leave_a_message));
                    }
                });
    }

    /**
     * One handler for every clickable view; each branch only delegates.
     */
    @OnClick({R.id.iv_report, R.id.iv_operate, R.id.tv_center, R.id.tv_chat, R.id.tv_call, R.id.tv_comment, R.id.tv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                // 举报
                report();
                break;
            case R.id.iv_operate:
                // 转发
                share();
                break;
            case R.id.tv_center:
                // 进入对方个人中心
                skipToUserCenter();
                break;
            case R.id.tv_chat:
                // 聊天
                PointConsumeDialog chatConsumeDialog = new PointConsumeDialog(mContext);
                chatConsumeDialog.setType(Definition.CHAT_TYPE);
                chatConsumeDialog.setOnSureClick(this::chat);
                chatConsumeDialog.show();

                break;
            case R.id.tv_call:
                // 电话
                call();
                break;
            case R.id.tv_comment:
                // 进入留言页
                leaveMsg();
                break;
            case R.id.tv_collection:
                // 收藏切换
                if (tvCollection.isSelected()) {
                    fnDeleteCollection();
                } else {
                    fnAddCollection();
                }
                break;
        }
    }

    private void skipToUserCenter() {
        if (data == null) {
            return;
        }
        // Opens the publisher's home page by the user id from the loaded detail.
        Intent intent = new Intent(GarmentDetailActivity.this, UserHomePageClothesActivity.class);
        intent.putExtra("userId", data.getUserId());
        startActivity(intent);
    }

    private void leaveMsg() {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("publisherId", data.getUserId());
        intent.putExtra("masterId", garmentId);
        // Module 7 identifies the comment target; starting for REQUEST_COMMENT lets
        // onActivityResult refresh the count on return.
        intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_GARMENT);
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    /**
     * Sends the listing id with module 2 to create a collection; the response marks tvCollection
     * selected and sets the cancel label.
     */
    private void fnAddCollection() {

        Map<String, Object> params = new HashMap<>();
        params.put("id", garmentId);
        params.put("moduleId", Definition.COLLECTION_MODULE_ID_GARMENT);

        ReGo.collectionCreate(params)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);
                        tvCollection.setSelected(true);
                        tvCollection.setText(R.string.cancel_collection);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dismissSilentLayer();
                    }
                });
        // Shows the silent layer, which this request's complete callback dismisses.
        showSilentLayer();
    }

    /**
     * Mirror of fnAddCollection: same id and module 2, but deletes the collection and clears the
     * selected state on response.
     */
    private void fnDeleteCollection() {

        Map<String, Object> params = new HashMap<>();
        params.put("id", garmentId);
        params.put("moduleId", Definition.COLLECTION_MODULE_ID_GARMENT);

        ReGo.collectionDelete(params)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);
                        tvCollection.setSelected(false);
                        tvCollection.setText(R.string.add_to_collection);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dismissSilentLayer();
                    }
                });
        // Shows the silent layer, which this request's complete callback dismisses.
        showSilentLayer();
    }

    private void chat() {
        if (data == null) {
            return;
        }
        // The conversation with the publisher is created first; the chat screen needs its id.
        ReGo.personalConversationCreate(data.getUserId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("conversationId", response.getData().getId());
                intent.putExtra("title", data.getUserName());
                intent.putExtra("chatUserId", data.getUserId());
                mContext.startActivity(intent);
            }
        });
    }

    private void call() {
        if (data == null) {
            return;
        }

        // With a phone number, the dial dialog gets the number and title and is shown with
        // REQUEST_CALL_PHONE; with none, a toast is shown instead.
        if (!LibStr.isEmpty(data.getUserPhone())) {
            generalDialDialog.setPhone(data.getUserPhone());
            generalDialDialog.setTitle("拨号");
            generalDialDialog.setMessage(data.getUserPhone());
            generalDialDialog.show(getActivity(), REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), "电话已隐藏");
        }

        // Sent on every call tap that passes the null check, whether the number was shown or
        // hidden; the empty callback ignores the response.
        ReGo.phoneCall()
                .enqueue(new ReCallBack<BaseVo2>() {
                });
    }

    private void share() {
        if (data == null) {
            return;
        }
        // Share link is built from apiHost, a fixed page path and the listing id.
        String shareUrl = BaseApplication.apiHost + "//share/clothes/product/product.html?id=" + data.getId();

        String path = null;
        // Thumbnail is the first title picture's URL; when the list is empty or that URL is empty,
        // the publisher's avatar is used instead.
        if (data.getTitlePicturePaths().size() > 0) {
            path = data.getTitlePicturePaths().get(0).getUrl();
        }
        String imageUrl;
        if (LibStr.isEmpty(path)) {
            imageUrl = data.getUserAvatarUrl();
        } else {
            imageUrl = path;
        }

        UMWeb umWeb = new UMWeb(shareUrl);
        // Title joins name, price and starting quantity before passing through
        // ShareDialog.regexMobile; name X, price 12.5 and quantity 100 give "X - 12.5元 - 100件起批".
        // A double price prints with a decimal point, so 12 shows as 12.0.
        umWeb.setTitle("【服装批发】" + ShareDialog.regexMobile(data.getName() + " - " + data.getPrice() + "元 - " + data.getStartUpQuantity() + "件起批"));
        umWeb.setThumb(new UMImage(getActivity(), imageUrl));
        String remark = data.getRemark();
        // An empty remark uses a fixed placeholder; a non-empty one also goes through
        // ShareDialog.regexMobile.
        umWeb.setDescription("备注：" + (LibStr.isEmpty(remark) ? "暂无备注" : ShareDialog.regexMobile(remark)));

        // The share dialog is only shown when getActivity returns an activity.
        if (getActivity() != null) {
            new ShareDialog(getActivity(), umWeb).show();
        }
    }

    private void report() {
        if (data == null) {
            return;
        }
        Intent intentReport = new Intent(mContext, ReportActivity.class);
        // Report type 6 with the listing id as masterId; reportObject is the fixed prefix followed
        // by the listing name.
        intentReport.putExtra("masterId", data.getId());
        intentReport.putExtra("reportType", Definition.REPORT_TYPE_GARMENT);
        intentReport.putExtra("reportObject", "服装批发：" + data.getName());
        mContext.startActivity(intentReport);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the full detail; getGarmentDetail's complete callback ends the
        // animation.
        getGarmentDetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded to the dial dialog, which was shown with
        // REQUEST_CALL_PHONE.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored. The parameter named data here is the result Intent, not
        // the data field.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_COMMENT:
                // Only a return from the comment screen with RESULT_OK refreshes the comment
                // count.
                refreshCommentCount();
                break;
        }
    }
}
