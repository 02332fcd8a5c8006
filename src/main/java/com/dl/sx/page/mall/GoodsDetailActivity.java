/*
 * Shows one mall product's detail page. It loads the product by the id in the launching intent,
 * fills the banner, price, spec, delivery, guarantee, parameter and picture-list views from the
 * response, and keeps the cart badge current. The spec dialog is the only path to buying or adding
 * to the cart: it reports the chosen SKU, quantity and tag text through onSelected or onCartAdd.
 * Those callbacks store the choice in shared fields, then open order confirmation or post a cart
 * add. Dialogs and data exist only after a detail response arrives, so click handlers check them
 * for null.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dl.sx.dialog.GoodsGuaranteeDialog;
import com.dl.sx.dialog.GoodsParamDialog;
import com.dl.sx.dialog.GoodsSpecDialog;
import com.dl.sx.event.MallBackHomeEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.sign.CircleIndicator2;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.CompoundDrawableUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CartVo;
import com.dl.sx.vo.GoodsAttrsVo;
import com.dl.sx.vo.GoodsParamJsonVo;
import com.dl.sx.vo.GoodsSkuVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MallGoodsDetailVo;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity implements GoodsSpecDialog.OnSelectListener, OnRefreshListener {
    /**
     * 返回
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * 返回
     */
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    /**
     * 分享
     */
    @BindView(R.id.iv_operate)
    ImageView ivShare;
    /**
     * 分享
     */
    @BindView(R.id.iv_share2)
    ImageView ivShare2;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 轮播
     */
    @BindView(R.id.banner)
    Banner<MultiBannerVo, BannerImageVideoAdapter> banner;
    /**
     * 价格
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * 市场价
     */
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    /**
     * 名称
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Despite its name, this shows the product description and is hidden when that text is empty.
     */
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    /**
     * 规格
     */
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    /**
     * 配送
     */
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    /**
     * 商家
     */
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    /**
     * 保障
     */
    @BindView(R.id.tv_guarantee)
    TextView tvGuarantee;
    /**
     * 参数
     */
    @BindView(R.id.tv_params)
    TextView tvParams;
    /**
     * 图文详情
     */
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    /**
     * 购物车
     */
    @BindView(R.id.tv_cart)
    TextView tvCart;
    /**
     * Badge with the number of cart entries, set by getShoppingCartList.
     */
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    /**
     * Its scroll offset drives the header fade set up in onCreate.
     */
    @BindView(R.id.scroll_view)
    NestScrollListenView scrollView;
    /**
     * 购买
     */
    @BindView(R.id.bt_buy)
    Button btBuy;
    /**
     * Pull-to-refresh calls onRefresh; the spinner is stopped in getMallGoodsDetail's complete
     * callback.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 联系客服
     */
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    private Context mContext;
    /**
     * Read from the intent with a default of 0. Used for the detail request, the share link and
     * the chat product card.
     */
    private long goodsId;
    /**
     * Null until the first detail response. display, share and chatWithCustomerService return
     * early while it is null.
     */
    private MallGoodsDetailVo.Data data;
    /**
     * Built anew by each display call, so every refresh replaces these dialogs with ones holding
     * the latest data.
     */
    private GoodsSpecDialog specDialog;
    private GoodsParamDialog labelDialog;
    private GoodsGuaranteeDialog guaranteeDialog;

    /**
     * The last choice reported by the spec dialog. selectSku and tags stay null and size stays 0
     * until the first selection.
     */
    private GoodsSkuVo selectSku;
    private int size;
    private String tags;

    /**
     * Closes this page when a MallBackHomeEvent is posted, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMallBackHomeEvent(MallBackHomeEvent event) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is needed for onMallBackHomeEvent to receive events.
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), false);
        // Runs on every resume, so coming back from the cart page shows the current count.
        getShoppingCartList();
    }

    /**
     * 购物车列表
     */
    private void getShoppingCartList() {
        ReGo.getShoppingCartList().enqueue(new ReCallBack<CartVo>() {
            @Override
            public void response(CartVo vo) {
                super.response(vo);
                // Counts list entries, not the sum of their quantities; three lines of two items
                // each show 3.
                int size = vo.getData().size();
                if (size > 0) {
                    tvCartCount.setVisibility(View.VISIBLE);
                    tvCartCount.setText(String.valueOf(size));
                } else {
                    // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
                    tvCartCount.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_goods_detail);
        ButterKnife.bind(this);
        mContext = this;
        goodsId = getIntent().getLongExtra("goodsId", 0);
        refreshLayout.setOnRefreshListener(this);

        // Auto-advance interval in milliseconds.
        banner.setLoopTime(5000);
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator2(getActivity()));

        CompoundDrawableUtil.drawableTop(tvCustomerService, 20, 20);
        CompoundDrawableUtil.drawableTop(tvCart, 20, 20);
        // The request starts after binding and banner setup because display writes into those
        // views.
        getMallGoodsDetail();

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // With widthPixels 1080: at scrollY 216, titleAlpha is 0.2 and firstIconsAlpha is 0.5, so
        // the title is faint and the first back/share icons are half faded. At scrollY 432 the
        // first icons reach 0 and the second pair starts fading in through secondIconsAlpha. At
        // scrollY 864, secondIconsAlpha reaches 1 and the title is fully opaque.
        scrollView.setOnScrollListener((scrollY) -> {
            float titleAlpha = (scrollY * 1.25f) / widthPixels;
            float iconFadeProgress = (scrollY * 2.5f) / widthPixels;

            float firstIconsAlpha = 1.0f - iconFadeProgress;
            float secondIconsAlpha = iconFadeProgress - 1;

            // The first icon pair fades out over the top 40% of a screen width. The second pair
            // then fades in over the next 40%. Past 80%, everything is pinned at its final alpha.
            if (scrollY < widthPixels * 0.4f) {
                tvTitle.setAlpha(titleAlpha);
                ivBack.setAlpha(firstIconsAlpha);
                ivShare.setAlpha(firstIconsAlpha);
                ivBack2.setAlpha(0.0f);
                ivShare2.setAlpha(0.0f);

            } else if (scrollY < widthPixels * 0.8f) {
                tvTitle.setAlpha(titleAlpha);

                ivBack.setAlpha(0.0f);
                ivShare.setAlpha(0.0f);

                ivBack2.setAlpha(secondIconsAlpha);
                ivShare2.setAlpha(secondIconsAlpha);
            } else {
                tvTitle.setAlpha(1.0f);

                ivBack.setAlpha(0.0f);
                ivShare.setAlpha(0.0f);

                ivBack2.setAlpha(1.0f);
                ivShare2.setAlpha(1.0f);
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getMallGoodsDetail() {
        // On success the response replaces data and redraws the page. complete ends the
        // pull-to-refresh spinner that onRefresh may have started.
        ReGo.getMallGoodsDetail(goodsId).enqueue(new ReCallBack<MallGoodsDetailVo>() {
            @Override
            public void response(MallGoodsDetailVo vo) {
                super.response(vo);
                data = vo.getData();
                display();
            }

            @Override
            public void complete() {
                super.complete();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, for example to leave full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the page is paused, so video does not keep playing in the
        // background.
        Jzvd.releaseAllVideos();
    }

    private void display() {
        if (data == null) {
            return;
        }
        // The spec dialog reports selections back to this activity through onSelected and
        // onCartAdd.
        specDialog = new GoodsSpecDialog(mContext, data);
        specDialog.setOnSelectListener(this);

        labelDialog = new GoodsParamDialog(mContext, data.getParamJson());

        List<MallGoodsDetailVo.Data.Guarantees> guarantees = data.getGuarantees();
        StringBuilder sb = new StringBuilder();
        // Joins guarantee names with a full-width comma; A, B, C becomes "A，B，C", with no trailing
        // separator.
        for (MallGoodsDetailVo.Data.Guarantees guarantee : guarantees) {
            sb.append(guarantee.getName());
            if (guarantees.indexOf(guarantee) != guarantees.size() - 1) {
                sb.append("，");
            }
        }
        tvGuarantee.setText(sb);

        guaranteeDialog = new GoodsGuaranteeDialog(mContext, guarantees);

        List<String> topPicturePaths = data.getTopPicturePaths();
        // Merges the top pictures with the optional video and its cover into one list of banner
        // items.
        List<MultiBannerVo> multiBanners = BannerHelper.composite(topPicturePaths, data.getVideoUrl(), data.getVideoCoverUrl());

        BannerImageVideoAdapter imageVideoAdapter = new BannerImageVideoAdapter(multiBanners);
        banner.setAdapter(imageVideoAdapter, false);

        // A listener is added on every display call.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is idle: once a swipe settles, the adapter pauses its video, so a clip
                // does not keep playing off the visible page.
                if (state == 0) {
                    imageVideoAdapter.videoPause();
                }
            }
        });

        float salePrice = data.getSalePrice();
        // The sale price goes through MoneyUtil.format. The market price below prints the raw
        // float instead, so 12.5 shows as "¥ 12.5".
        tvPrice.setText(String.format("¥%s", MoneyUtil.format(salePrice)));

        float marketPrice = data.getMarketPrice();
        tvMarketPrice.setText(String.format("¥ %s", marketPrice));
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through market price is hidden when it equals the sale price or is zero.
        if (salePrice == marketPrice || marketPrice == 0f) {
            tvMarketPrice.setVisibility(View.INVISIBLE);
        }

        String name = data.getName();
        // A null or empty name shows as blank text.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        String description = data.getDescription();
        if (LibStr.isEmpty(description)) {
            tvQuantity.setVisibility(View.INVISIBLE);
        } else {
            tvQuantity.setVisibility(View.VISIBLE);
            tvQuantity.setText(description);
        }

        /**
         * 规格
         */
        StringBuilder specSb = new StringBuilder();
        List<GoodsAttrsVo> attrs = data.getAttrs();
        // Attribute names are joined with "、". When there are no attributes, the spec row keeps
        // its existing text.
        if (attrs != null && attrs.size() > 0) {
            for (GoodsAttrsVo attr : attrs) {
                specSb.append(attr.getName());
                if (attrs.indexOf(attr) != attrs.size() - 1) {
                    specSb.append("、");
                }
            }
            tvSpec.setText(specSb.toString().trim());
        }

        /**
         * 配送
         */
        String deliveryProvinceName = data.getDeliveryProvinceName();
        String deliveryCityName = data.getDeliveryCityIdName();

        float deliveryCost = data.getDeliveryCost();
        // With province 广东, city 深圳 and cost 0, this shows "广东深圳    快递：免运费". A non-zero cost shows
        // "运费", the MoneyUtil-formatted amount and "元".
        tvDelivery.setText(String.format("%s%s    快递：%s", deliveryProvinceName, deliveryCityName, deliveryCost == 0f ? "免运费" : "运费" + MoneyUtil.format(deliveryCost) + "元"));

        /**
         * 商品参数
         */
        StringBuilder labelSb = new StringBuilder();
        List<GoodsParamJsonVo> params = data.getParamJson();
        if (params != null && params.size() > 0) {
            for (GoodsParamJsonVo param : params) {
                // Every key gets a trailing "、", and the last one is dropped afterwards: keys A
                // and B give "A、B、", then "A、B".
                labelSb.append(param.getKey()).append("、");
            }
            labelSb.deleteCharAt(labelSb.length() - 1);
            tvParams.setText(labelSb.toString().trim());
        }

        /**
         * 图文详情
         */
        List<String> detailPaths = data.getIntroPicturePaths();
        // Lists the intro pictures vertically. Tapping any image opens the picture browser at that
        // image.
        SmartRecyclerAdapter<String> adapter = new SmartRecyclerAdapter<String>() {
            @Override
            protected com.eltelor.androidlib.widget.rv.SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new com.eltelor.androidlib.widget.rv.SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_goods_detail, parent, false));
            }

            @Override
            protected void onBindItemViewHolder(com.eltelor.androidlib.widget.rv.SmartViewHolder itemHolder, String s, int position) {
                ImageView iv = (ImageView) itemHolder.itemView;
                SxGlide.load(mContext, iv, s, R.color.grey_err, R.color.grey_err);
                itemHolder.itemView.setOnClickListener((v) -> {
                    // Built at click time from the full intro list, so the browser gets every
                    // picture and starts at the tapped position.
                    List<PictureVo> datas = new ArrayList<>();
                    for (String url : detailPaths) {
                        PictureVo picture = new PictureVo();
                        picture.setRemoteUrl(url);
                        datas.add(picture);
                    }
                    Intent intent = new Intent(mContext, PictureBrowseActivity.class);
                    intent.putExtra("data", (Serializable) datas);
                    intent.putExtra("index", position);
                    startActivity(intent);
                });
            }
        };
        adapter.setItems(detailPaths);
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @OnClick({R.id.bt_add_cart, R.id.bt_buy, R.id.iv_back, R.id.iv_operate, R.id.tv_cart, R.id.tv_customer_service, R.id.tv_guarantee, R.id.tv_params, R.id.tv_spec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 加入购物车
             */
            case R.id.bt_add_cart:
                // The dialog is opened with mode 1 here, 2 from the buy button and 0 from the spec
                // row. Which callback fires afterwards is decided by the dialog.
                if (specDialog != null) {
                    specDialog.show(GoodsSpecDialog.TYPE_ADD_CART);
                }
                break;
            /**
             * 购买
             */
            case R.id.bt_buy:
                // Either way, buying reopens the spec dialog in mode 2. The order page opens only
                // from onSelected.
                if (size == 0 || LibStr.isEmpty(tags) || selectSku == null) {
                    if (specDialog != null) {
                        specDialog.show(GoodsSpecDialog.TYPE_BUY);
                    }
                } else {
                    if (specDialog != null) {
                        specDialog.show(GoodsSpecDialog.TYPE_BUY);
                    }
                }
                break;
            /**
             * 返回
             */
            case R.id.iv_back:
                // Goes through onBackPressed, so the full-screen video check applies to the header
                // button too.
                onBackPressed();
                break;
            /**
             * 分享
             */
            case R.id.iv_operate:
                share();
                break;
            /**
             * 购物车
             */
            case R.id.tv_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            /**
             * 客服
             */
            case R.id.tv_customer_service:
                chatWithCustomerService();
                break;
            /**
             * 保障
             */
            case R.id.tv_guarantee:
                if (guaranteeDialog != null) {
                    guaranteeDialog.show();
                }
                break;
            /**
             * 参数
             */
            case R.id.tv_params:
                if (labelDialog != null) {
                    labelDialog.show();
                }
                break;
            /**
             * 规格
             */
            case R.id.tv_spec:
                if (specDialog != null) {
                    specDialog.show(GoodsSpecDialog.TYPE_DEFAULT);
                }
                break;
            default:
                break;
        }
    }

    private void share() {
        if (data == null) {
            return;
        }
        // The share link is built from the application's extra host and this product's id.
        String shareUrl = BaseApplication.extraHost + "/share/mall/goods/goods.html?id=" + goodsId;
        // Uses the first top picture, falling back to the cover URL when the list is null or empty
        // or the first path is empty.
        String picPath =
                data.getTopPicturePaths() != null && data.getTopPicturePaths().size() > 0 ?
                        data.getTopPicturePaths().get(0) : "";

        if (LibStr.isEmpty(picPath)) {
            picPath = data.getCoverUrl();
        }

        UMWeb web = new UMWeb(shareUrl);
        // The title uses the raw float sale price, not MoneyUtil formatting.
        web.setTitle("【商城】¥" + data.getSalePrice() + "-" + data.getName());
        web.setThumb(new UMImage(getActivity(), picPath));
        web.setDescription(data.getName());

        ShareDialog shareDialog = new ShareDialog(this, web);
        shareDialog.show();
    }

    private void chatWithCustomerService() {
        if (data == null) {
            return;
        }
        // The current user id is stored as a string and parsed here. When it matches the product's
        // service user, the code shows a toast instead of opening a chat with oneself.
        if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == data.getCustomerServiceUserId()) {
            ToastUtil.show(this, "非法会话");
        } else {
            // Creates or fetches a conversation first, because ChatActivity needs its id.
            // CustomUtil.skip then opens the chat with the product id, address, cover and name
            // attached.
            ReGo.personalConversationCreate(data.getCustomerServiceUserId()).enqueue(new ReCallBack<IDResultVo>() {
                @Override
                public void response(IDResultVo vo) {
                    super.response(vo);
                    Intent headerIntent = new Intent(getActivity(), ChatActivity.class);
                    headerIntent.putExtra("conversationId", vo.getData().getId());
                    headerIntent.putExtra("title", data.getCustomerServiceUserName());
                    headerIntent.putExtra("chatUserId", data.getCustomerServiceUserId());

                    CustomUtil.skip(GoodsDetailActivity.this, headerIntent,
                            9, goodsId, data.getDeliveryAddress(),
                            data.getCoverUrl(), data.getName());
                }
            });
        }
    }

    /**
     * Reads data without a null check. It is reached only through onSelected, which comes from the
     * spec dialog that display builds after data is set.
     */
    private void skipToOrderConfirm() {
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("cover", data.getCoverUrl());
        intent.putExtra("name", data.getName());
        intent.putExtra("deliveryCost", data.getDeliveryCost());
        // Passes the SKU, quantity and tag text that onSelected just stored.
        intent.putExtra("selectSku", selectSku);
        intent.putExtra("size", size);
        intent.putExtra("tags", tags);
        startActivity(intent);
    }

    /**
     * 添加到购物车
     */
    private void addToShoppingCart() {
        // Request body for one cart line, using the selected SKU id and quantity. selectSku must
        // be set first, which onCartAdd does before calling this.
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", selectSku.getId());
        map.put("quantity", size);
        map.put("type", 1);

        ReGo.addToShoppingCart(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                ToastUtil.show(mContext, "已加入购物车");
                // Reloads the cart list so the badge includes the new entry.
                getShoppingCartList();
            }
        });
    }

    @Override
    public void onSelected(GoodsSkuVo selectSku, int size, String tags) {
        // Shows the chosen tags in the spec row, stores the choice, then opens order confirmation.
        tvSpec.setText(tags);
        this.selectSku = selectSku;
        this.size = size;
        this.tags = tags;
        skipToOrderConfirm();
    }

    @Override
    public void onCartAdd(GoodsSkuVo selectSku, int size, String tags) {
        // Same bookkeeping as onSelected, but posts the choice to the cart instead of opening the
        // order page.
        tvSpec.setText(tags);
        this.selectSku = selectSku;
        this.size = size;
        this.tags = tags;
        addToShoppingCart();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads both the detail and the cart badge. Only the detail request stops the refresh
        // spinner.
        getMallGoodsDetail();
        getShoppingCartList();
    }
}
