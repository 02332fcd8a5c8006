/*
 * Shows one product's detail page. It loads the product by the id passed in the intent, then fills
 * the banner, seller row, type tag, attribute list, description pictures, comment count and
 * collection state. After that it pages a three-column "may like" grid. `product` stays null until
 * the first detail response arrives, and the comment, share, chat, call and report actions return
 * early while it is null. `pageIndex` is shared by `onRefresh`, `onLoadMore` and the rollback in
 * `getMayLikeList`. `uninterestedTime` ties the may-like visibility set in `onCreate`, the scroll
 * listener and the "not interested" dialog together.
 */
package com.dl.sx.page.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.AttributeAdapter;
import com.dl.sx.adapter.PictureVerAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.dialog.UninterestedDialog;
import com.dl.sx.event.ProductCollectEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.comment.CommentActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.mall.BannerImageVideoAdapter;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.sign.CircleIndicator2;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MayLikeVo;
import com.dl.sx.vo.MultiBannerVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.ProductVo;
import com.dl.sx.widget.JzvdStd2;
import com.dl.sx.widget.MaxHeightRecyclerView;
import com.dl.sx.widget.NestScrollListenView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the listener for both refresh layouts: `refreshLayout` only reports pull-down refresh,
 * which reloads everything, and `refreshLayout2` only reports load-more, which fetches the next
 * may-like page.
 */
public class ProductDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.iv_share2)
    ImageView ivShare2;
    @BindView(R.id.rv_may_like)
    MaxHeightRecyclerView rvMayLike;
    @BindView(R.id.v_may_like)
    View vMayLike;
    @BindView(R.id.v_may_like2)
    View vMayLike2;
    /**
     * Browse-count label drawn over the banner; it is hidden while a banner video is full screen
     * or its controls are showing.
     */
    @BindView(R.id.tv_view)
    TextView tvView;

    @BindView(R.id.banner)
    protected Banner<MultiBannerVo, BannerImageVideoAdapter> banner;

    @BindView(R.id.tv_name)
    protected TextView tvName;
    @BindView(R.id.tip_address)
    protected TextView tvAddress;
    @BindView(R.id.tv_price)
    protected TextView tvPrice;

    @BindView(R.id.iv_face)
    protected ImageView ivFace;
    @BindView(R.id.tv_user)
    protected TextView tvUser;
    @BindView(R.id.btn_user)
    protected Button btnUser;

    @BindView(R.id.tv_auth_state)
    protected TextView tvAuthState;

    @BindView(R.id.tv_type)
    protected TextView tvType;
    @BindView(R.id.rv_attr)
    protected RecyclerView rvAttr;

    @BindView(R.id.tv_remark)
    protected TextView tvRemark;
    @BindView(R.id.rv_picture)
    protected RecyclerView rvPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_operate)
    protected ImageView ivShare;
    @BindView(R.id.tv_collection)
    protected TextView tvCollection;
    @BindView(R.id.tv_comment)
    protected TextView tvComment;
    @BindView(R.id.btn_im)
    protected Button btnIm;
    @BindView(R.id.btn_call)
    protected Button btnCall;

    /**
     * Request code for the call-permission flow started by `PhoneCheckUtil`; its result comes back
     * through `onRequestPermissionsResult`, not `onActivityResult`, so sharing the value 1 with
     * `REQUEST_COMMENT` does not mix the two.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    /**
     * Request code for the comment screen; only a `RESULT_OK` return with this code triggers a
     * comment-count refresh.
     */
    private final int REQUEST_COMMENT = 1;

    /**
     * Product id from the intent, 0 when the extra is absent; it is sent as "id" in every request
     * made here.
     */
    private long productId;
    /**
     * When true, leaving this page also starts `NavigationActivity`.
     */
    private boolean back;
    private GeneralDialDialog generalDialDialog;

    private AttributeAdapter attributeAdapter;
    private PictureVerAdapter pictureVerAdapter;
    private MayLikeAdapter mayLikeAdapter;

    /**
     * Latest detail payload; assigned only from a detail response and read by the click handlers
     * and the share and chat builders.
     */
    private ProductVo.Data product;

    @BindView(R.id.scroll_view)
    NestScrollListenView scrollView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_layout2)
    SmartRefreshLayout refreshLayout2;

    /**
     * Time in epoch milliseconds of the last confirmed "not interested" choice; the may-like
     * section is hidden until 24 hours after it.
     */
    private long uninterestedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_product_detail);

        productId = getIntent().getLongExtra("productId", 0);
        back = getIntent().getBooleanExtra("back", false);

        generalDialDialog = new GeneralDialDialog(this);
        // The dial dialog is built once with the product id so the call flow can reuse it, and it
        // also receives the permission results forwarded below.
        generalDialDialog.setTypeAndMasterId(17, productId);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout2.setOnLoadMoreListener(this);

        // Banner pages advance every 5000 ms, and registering the activity as lifecycle owner lets
        // the banner follow this activity's lifecycle.
        banner.setLoopTime(5000);
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator2(this));

        attributeAdapter = new AttributeAdapter();
        // Nested scrolling is turned off so the outer `NestScrollListenView` scrolls these lists
        // as part of the page instead of each list scrolling itself.
        rvAttr.setNestedScrollingEnabled(false);
        rvAttr.setLayoutManager(new LinearLayoutManager(this));
        rvAttr.setAdapter(attributeAdapter);

        pictureVerAdapter = new PictureVerAdapter();
        pictureVerAdapter.setTypeAndMasterId(24, productId);
        rvPicture.setLayoutManager(new LinearLayoutManager(this));
        rvPicture.setNestedScrollingEnabled(false);
        rvPicture.setAdapter(pictureVerAdapter);

        rvPicture.setHasFixedSize(true);
        rvPicture.setFocusableInTouchMode(false);
        rvPicture.requestFocus();

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        mayLikeAdapter = new MayLikeAdapter(this, 9);
        // The grid has 3 columns, and its max height is the screen height so it fits one screen
        // and scrolls internally once the scroll listener turns nested scrolling on.
        GridLayoutManager gridLayoutManager = mayLikeAdapter.createDefaultBlankEnableGridLayoutManager(this, 3);
        mayLikeAdapter.setBlankViewEnabled(true);
        rvMayLike.setMaxHeight(screenHeight);
        rvMayLike.setAdapter(mayLikeAdapter);
        rvMayLike.setLayoutManager(gridLayoutManager);

        CorePreference preference = new CorePreference(this);
        uninterestedTime = preference.getUninterestedTime();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; for example, a dismissal 30 hours ago
        // shows the section again, while one 2 hours ago keeps it hidden.
        if ((System.currentTimeMillis() - uninterestedTime) > (24 * 60 * 60 * 1000)) {
            vMayLike.setVisibility(View.VISIBLE);
            rvMayLike.setVisibility(View.VISIBLE);
        } else {
            vMayLike.setVisibility(View.GONE);
            rvMayLike.setVisibility(View.GONE);
        }

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Cross-fades the header with scroll distance measured in screen widths; with
        // `screenWidth` 1000 and `scrollY` 200, `percent1` is 0.25 and `percentX1` is 0.5, so the
        // title is faint and the first back/share icons are half visible.
        scrollView.setOnScrollListener(scrollY -> {
            float percent1 = 1.25f * scrollY / screenWidth;
            float percent2 = 2.5f * scrollY / screenWidth;
            float percentX1 = 1 - percent2;
            float percentX2 = percent2 - 1;
            // First band, up to 0.4 of the screen width: the first icon pair fades out and reaches
            // alpha 0 exactly at 0.4w, where `percent2` is 1.
            if (scrollY < 0.4f * screenWidth) {
                tvTitle.setAlpha(percent1);
                ivBack.setAlpha(percentX1);
                ivShare.setAlpha(percentX1);
                ivBack2.setAlpha(0);
                ivShare2.setAlpha(0);

            } else if (scrollY < 0.8f * screenWidth) {
                tvTitle.setAlpha(percent1);
                ivBack.setAlpha(0);
                ivShare.setAlpha(0);
                ivBack2.setAlpha(percentX2);
                ivShare2.setAlpha(percentX2);
            } else {
                tvTitle.setAlpha(1);
                ivBack.setAlpha(0);
                ivShare.setAlpha(0);
                ivBack2.setAlpha(1);
                ivShare2.setAlpha(1);
            }

            // Once `vMayLike`'s top comes within 73 dp of the scroll position, the pinned copy
            // `vMayLike2` is shown (or kept invisible during the 24-hour window) and the grid
            // takes over scrolling; scrolling back above that point reverses both.
            if (scrollY > vMayLike.getTop() - DensityUtil.dp2px(73)) {
                if ((System.currentTimeMillis() - uninterestedTime) > (24 * 60 * 60 * 1000)) {
                    vMayLike2.setVisibility(View.VISIBLE);
                } else {
                    vMayLike2.setVisibility(View.INVISIBLE);
                }

                if (!rvMayLike.isNestedScrollingEnabled()) {
                    rvMayLike.setNestedScrollingEnabled(true);
                }
            } else {
                vMayLike2.setVisibility(View.INVISIBLE);

                if (rvMayLike.isNestedScrollingEnabled()) {
                    rvMayLike.setNestedScrollingEnabled(false);
                }
            }
        });

        // First load; the may-like first page is requested from inside this call's response.
        getProductDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Passes false for the light status bar each time the page returns to the foreground, so
        // another screen's status-bar setting does not carry over.
        StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops any banner video when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.tv_collection, R.id.tv_comment, R.id.btn_im, R.id.btn_call, R.id.iv_back, R.id.iv_report, R.id.iv_operate, R.id.iv_uninterested, R.id.iv_uninterested2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collection:
                // The selected state mirrors whether the product is collected, so a tap removes it
                // when selected and adds it otherwise.
                if (tvCollection.isSelected()) fnDeleteCollection();
                else fnAddCollection();
                break;
            case R.id.tv_comment:
                if (product == null) break;
                Intent intent = new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("publisherId", product.getUserId());
                intent.putExtra("masterId", productId);
                intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_PRODUCT);
                // The result of this launch is handled in `onActivityResult`, which refetches the
                // count instead of trusting a value passed back.
                startActivityForResult(intent, REQUEST_COMMENT);
                break;
            case R.id.btn_im:
                skipToChat();
                break;
            case R.id.btn_call:
                call();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_operate:
                fnShare();
                break;
            case R.id.iv_report:
                report();
                break;
            case R.id.iv_uninterested:
            case R.id.iv_uninterested2:
                uninterested();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the current comment label unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_COMMENT) {
            // 请求获取评论数
            fnRequestCommentCount();
        }
    }

    /**
     * Zero-based may-like page; `onRefresh` resets it to 0, `onLoadMore` advances it, and a load
     * that gets no response steps it back.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 12;

    private void getProductDetail() {

        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        // Fetches the full product and redraws every detail section from the response; `complete`
        // then ends the pull-down animation and removes the silent layer shown after the enqueue.
        ReGo.getProductDetail(params).enqueue(new ReCallBack<ProductVo>() {

            @Override
            public void response(ProductVo vo) {

                super.response(vo);

                // A response with no data keeps the previous views and skips the may-like request,
                // but `product` is still overwritten with null.
                product = vo.getData();
                if (product == null) {
                    return;
                }

                // Builds the banner items from the top pictures plus the video and its cover.
                List<MultiBannerVo> bannerVos = BannerHelper.composite(product.getTopPicturePaths(),
                        3L, productId,
                        product.getVideoUrl(), product.getVideoCoverUrl());
                BannerImageVideoAdapter bannerAdapter = new BannerImageVideoAdapter(bannerVos);
                // Hides the browse count while the video is full screen and restores it after.
                bannerAdapter.setOnVideoListener(isFull -> tvView.setVisibility(isFull ? View.INVISIBLE : View.VISIBLE));
                bannerAdapter.setTypeAndMasterId(24, productId);
                banner.setAdapter(bannerAdapter, false);
                banner.addOnPageChangeListener(new OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Image pages always show the count; video pages show it only while the
                        // player's bottom controls are hidden, and a page with no player in the
                        // map leaves the label as it was.
                        if (!LibStr.isEmpty(bannerVos.get(position).getImageUrl())) {
                            tvView.setVisibility(View.VISIBLE);
                        } else {
                            TreeMap<Integer, JzvdStd2> treeMap = bannerAdapter.getJzvdStdTreeMap();
                            if (treeMap != null && treeMap.size() > 0) {
                                JzvdStd2 currentJzvdStd = treeMap.get(position);
                                if (currentJzvdStd != null) {
                                    if (currentJzvdStd.bottomContainer.isShown()) {
                                        tvView.setVisibility(View.INVISIBLE);
                                    } else {
                                        tvView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // 0: scrolling has stopped
                        if (state == 0) {
                            bannerAdapter.videoPause();
                        }
                    }
                });

                // One is added so the count includes this visit: a stored 9999 shows "10000" as
                // plain text, while 10000 becomes 10001 and is passed to `NumberUtil.format2`
                // because it exceeds 10000.
                int view = product.getBrowseCount() + 1;
                tvView.setText(view > 10000 ? NumberUtil.format2(view) : String.valueOf(view));

                tvName.setText(product.getName());
                String price = MoneyUtil.productFormat(product.getPrice(), product.getUnit());
                tvPrice.setText(price);
                tvAddress.setText(product.getShortAddressName());

                SxGlide.load(ivFace, ivFace, product.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);

                String userName = product.getUserName();
                // Names longer than 10 characters keep their first 9 plus an ellipsis, so a
                // 12-character name shows 10 characters; `getUserName` must not be null here.
                if (userName.length() > 10) {
                    tvUser.setText(userName.substring(0, 9) + "\u2026");
                } else {
                    tvUser.setText(userName);
                }

                long userId = product.getUserId();
                // The avatar and the store button both open the seller's store for the captured
                // `userId`, with the button simply forwarding to the avatar's click.
                ivFace.setOnClickListener(v -> CheckStoreUtil.skip(ProductDetailActivity.this, userId));
                btnUser.setOnClickListener(v -> ivFace.callOnClick());
                Definition.setRealAuthStyle(tvAuthState, product.getRealAuthState());
                btnUser.setText(R.string.go_to_store);

                // A normal product hides the tag, sale and stock products get their own text and
                // tint, and any other type leaves the tag as laid out.
                if (product.getType() == Definition.PRODUCT_TYPE_ID_NORMAL) {
                    tvType.setText(R.string.normal);
                    tvType.setVisibility(View.GONE);
                } else if (Definition.PRODUCT_TYPE_ID_SALE == product.getType()) {
                    tvType.setText(R.string.spot);
                    tvType.setBackgroundTintList(ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_SALE));
                } else if (Definition.PRODUCT_TYPE_ID_STOCK == product.getType()) {
                    tvType.setText(R.string.stock);
                    tvType.setBackgroundTintList(ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_STOCK));
                }

                // Attributes keep this fixed order and empty values are skipped, so a product with
                // none gives an empty list.
                List<AttributeAdapter.Data> attributeList = new ArrayList<>();
                if (!LibStr.isEmpty(product.getBrand()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_brand), product.getBrand()));
                if (!LibStr.isEmpty(product.getModel()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_model), product.getModel()));
                if (!LibStr.isEmpty(product.getPart()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_part), product.getPart()));
                if (!LibStr.isEmpty(product.getWeight()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_weight), product.getWeight()));
                if (!LibStr.isEmpty(product.getWidth()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_width), product.getWidth()));
                if (!LibStr.isEmpty(product.getColor()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_color), product.getColor()));
                if (!LibStr.isEmpty(product.getSize()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_size), product.getSize()));
                if (!LibStr.isEmpty(product.getMadeIn()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_made_in), product.getMadeIn()));
                if (!LibStr.isEmpty(product.getSpec()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_spec), product.getSpec()));
                if (!LibStr.isEmpty(product.getTechnology()))
                    attributeList.add(new AttributeAdapter.Data(getString(R.string.product_technology), product.getTechnology()));
                attributeAdapter.setItems(attributeList);
                attributeAdapter.notifyDataSetChanged();

                tvRemark.setText(product.getRemark());

                List<MultiPictureVo> pictureList = product.getDescriptionPicturePaths();
                pictureVerAdapter.setItems(pictureList);
                pictureVerAdapter.notifyDataSetChanged();

                int commentCount = product.getCommentCount();
                // Zero comments shows the "leave a message" prompt instead of the number 0.
                tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : getString(R.string.leave_a_message));

                // A positive collection id means the current user has already collected this
                // product.
                if (product.getCollectionId() > 0) {
                    tvCollection.setSelected(true);
                } else {
                    tvCollection.setSelected(false);
                }

                getMayLikeList();
            }

            @Override
            public void complete() {
                super.complete();
                refreshLayout.finishRefresh();
                dismissSilentLayer();
            }
        });
        // The layer is shown after the enqueue and removed in `complete`; the other requests here
        // follow the same pairing.
        showSilentLayer();
    }

    private void getMayLikeList() {

        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        params.put("type", 0);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        // Captures the page this request asked for, since `pageIndex` may change before the
        // response arrives.
        final int requestedIndex = pageIndex;
        ReGo.getMayLikeList(params).enqueue(new ReCallBack<MayLikeVo>() {
            // Set only when `response` runs, so `complete` can tell a delivered page from one that
            // produced no response.
            private boolean loaded;

            @Override
            public void response(MayLikeVo vo) {

                super.response(vo);
                loaded = true;

                List<MayLikeVo.Data> list = vo.getData();
                // Page 0 replaces the list and any later page is appended. notifyItemRangeInserted
                // starts at the old count, so only the new rows are inserted.
                if (pageIndex == 0) {
                    mayLikeAdapter.setItems(list);
                    mayLikeAdapter.notifyDataSetChanged();
                } else if (list != null) {
                    // With 12 rows already shown and 12 new ones, the rows are inserted at
                    // positions 12 to 23.
                    int previousCount = mayLikeAdapter.getItemCount();
                    // With no items the blank row holds position 0, so the whole list is redrawn
                    // instead.
                    boolean blankShown = mayLikeAdapter.getItems().isEmpty();
                    mayLikeAdapter.addItems(list);
                    if (blankShown) {
                        mayLikeAdapter.notifyDataSetChanged();
                    } else {
                        mayLikeAdapter.notifyItemRangeInserted(previousCount, list.size());
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Steps the page back when this request got no response and is still the latest,
                // so the next load-more asks for the same page again: a failure on page 2 resets
                // `pageIndex` to 1, and the next load-more retries page 2. Page 0 and requests
                // already superseded by a refresh are left alone.
                if (!loaded && requestedIndex > 0 && pageIndex == requestedIndex) {
                    pageIndex--;
                }
                // Both finish calls run because a may-like load can come from either a pull-down
                // refresh or a load-more.
                refreshLayout2.finishRefresh();
                refreshLayout2.finishLoadMore();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    /**
     * Refetches the whole product but only updates the comment label; `product` and the other
     * views are left as they were.
     */
    private void fnRequestCommentCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        ReGo.getProductDetail(params).enqueue(new ReCallBack<ProductVo>() {
            @Override
            public void response(ProductVo vo) {
                super.response(vo);
                ProductVo.Data result = vo.getData();
                if (result == null) {
                    return;
                }
                int commentCount = result.getCommentCount();
                tvComment.setText(commentCount > 0 ? String.valueOf(commentCount) : getString(R.string.leave_a_message));
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    /**
     * On success, marks the product as collected and posts a `ProductCollectEvent` on the default
     * EventBus so subscribers elsewhere can update their own state.
     */
    private void fnAddCollection() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        params.put("moduleId", Definition.COLLECTION_MODULE_ID_PRODUCT);
        ReGo.collectionCreate(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                {
                    tvCollection.setSelected(true);

                    ProductCollectEvent event = new ProductCollectEvent();
                    event.setCollected(true);
                    event.setProductId(productId);
                    EventBus.getDefault().post(event);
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

    /**
     * Mirror of `fnAddCollection`: on success it clears the selected state and posts the event
     * with collected set to false.
     */
    private void fnDeleteCollection() {

        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        params.put("moduleId", Definition.COLLECTION_MODULE_ID_PRODUCT);
        ReGo.collectionDelete(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                {
                    tvCollection.setSelected(false);

                    ProductCollectEvent event = new ProductCollectEvent();
                    event.setCollected(false);
                    event.setProductId(productId);
                    EventBus.getDefault().post(event);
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

    private void fnShare() {
        if (product == null) return;

        // The public share page is addressed by the product id on `BaseApplication.extraHost`.
        String shareUrl = BaseApplication.extraHost + "/share/product/product.html?id=" + productId;
        String smallUrl = "";
        // The first top picture's full url becomes the thumbnail; with no pictures an empty url is
        // passed.
        if (product.getTopPicturePaths() != null && product.getTopPicturePaths().size() > 0) {
            smallUrl = product.getTopPicturePaths().get(0).getUrl();
        }

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("\u3010\u7eba\u7ec7\u4ea7\u54c1\u3011" + ShareDialog.regexMobile(product.getName()));
        web.setThumb(new UMImage(getActivity(), smallUrl));
        web.setDescription("来自" + ShareDialog.regexMobile(product.getUserName()) + "的产品信息");
        new ShareDialog(this, web).show();
    }

    private void skipToChat() {
        if (product == null) return;

        // `getLoginUserId` must be a decimal number string, because `Long.parseLong` throws
        // `NumberFormatException` otherwise; chatting with yourself stops here with a toast.
        long myUserId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        if (myUserId == product.getUserId()) {
            ToastUtil.show(this, "非法会话");
            return;
        }

        // Asks the server for a one-to-one conversation with the seller and opens the chat with
        // the returned conversation id.
        ReGo.personalConversationCreate(product.getUserId()).enqueue(new ReCallBack<IDResultVo>() {

            @Override
            public void response(IDResultVo vo) {
                super.response(vo);

                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("conversationId", vo.getData().getId());
                intent.putExtra("title", product.getUserName());
                intent.putExtra("chatUserId", product.getUserId());

                // The first top picture is passed as the chat card image when there is one, and an
                // empty url otherwise.
                String cardUrl = "";
                if (product.getTopPicturePaths() != null && product.getTopPicturePaths().size() > 0) {
                    // The chat card uses the small url of the first picture, while sharing uses
                    // the full url.
                    cardUrl = product.getTopPicturePaths().get(0).getSmallUrl();
                }
                CustomUtil.skip(ProductDetailActivity.this, intent, 6,
                        productId, product.getShortAddressName(), cardUrl,
                        product.getName());
            }

            @Override
            public void failed(IDResultVo vo) {
                super.failed(vo);

                // Server codes 4 and 5 show the real-name authentication dialog with the server's
                // message; other failures get only the base callback's handling.
                if (vo.getCode() == 4
                    || vo.getCode() == 5) {
                    PhoneCheckUtil.showRealAuthDialog(ProductDetailActivity.this, vo.getMessage());
                }
            }
        });
    }

    private void call() {
        if (product == null) {
            return;
        }

        // A non-empty phone only gates the call; the check itself works from the seller's user id,
        // and an empty phone shows the "phone is hidden" toast.
        if (!LibStr.isEmpty(product.getPhone())) {
            PhoneCheckUtil.userPhoneCheck(ProductDetailActivity.this, product.getUserId(), generalDialDialog, REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), getString(R.string.phone_is_hidden));
        }
    }

    private void report() {
        if (product == null) {
            return;
        }

        // Reports the id carried in the loaded product rather than the intent's `productId`.
        new ReportDialog.Builder(this)
                .setMasterId(product.getId())
                .setReportType(Definition.REPORT_TYPE_PRODUCT)
                .setReportObject("\u7eba\u7ec7\u4ea7\u54c1\uff1a" + product.getName())
                .create().show();
    }

    private void uninterested() {
        UninterestedDialog.Builder builder = new UninterestedDialog.Builder(this);
        builder.setOnSureClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saves the dismissal time and hides the section at once; the pinned `vMayLike2`
                // becomes invisible on the next scroll event, when the listener's 24-hour check
                // fails.
                uninterestedTime = System.currentTimeMillis();
                new CorePreference(ProductDetailActivity.this).setUninterestedTime(uninterestedTime).commit();
                vMayLike.setVisibility(View.GONE);
                rvMayLike.setVisibility(View.GONE);

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards permission results so the dial dialog can continue the call it started with
        // `REQUEST_CALL_PHONE`.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        {
            // The index is advanced before the request; `getMayLikeList` steps it back if no page
            // arrives.
            pageIndex++;
            getMayLikeList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging, then reloads both the detail and the first may-like page; the detail
        // response requests page 0 once more.
        pageIndex = 0;
        getProductDetail();
        {
            getMayLikeList();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, for example by leaving full screen, it
        // returns true and the page stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();

        // When opened with "back" set, the page opens `NavigationActivity` as it closes.
        if (back) {
            startActivity(new Intent(this, NavigationActivity.class));
        }
        finish();
    }
}
