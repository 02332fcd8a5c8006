/*
 * Presents the promotion-services screen: a rotating banner loaded from the server, plus buttons
 * that open the company ad application, its demo, the product recommendation flow and its demo,
 * and copy a contact string. Banner data arrives asynchronously through the app's request callback
 * and decides whether the banner is shown at all. Button taps are routed through one click handler
 * by view id.
 */
package com.dl.sx.page.ad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.product.RecommendDemoActivity;
import com.dl.sx.page.user.DetailedProductActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BannerVo;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADSelfServiceActivity extends BaseActivity {


    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Holds this activity as a Context for use inside the banner adapter and the click listeners.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_adself_service);
        ButterKnife.bind(this);
        setTitle("推广服务");
        setStatusBarColor(R.color.white);

        mContext = this;
        init();
    }

    private void init() {
        // Each slide stays 5000 ms (5 s) before advancing.
        banner.setLoopTime(5000);
        // Ties the banner's automatic scrolling to this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);
        getBannerData();
    }

    @OnClick({R.id.bt_recommend_company, R.id.bt_recommend_company_demo, R.id.bt_recommend_product_demo, R.id.bt_recommend_product, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                copyContentToClipboard(getString(R.string.customer_service_wechat_number));
                break;
            case R.id.bt_recommend_company:
                // Sends only the position type, with no "data" extra, so ADEditActivity builds its
                // form from null data.
                Intent intent = new Intent(this, ADEditActivity.class);
                intent.putExtra("type", Definition.ADVERT_POSITION_COMPANY);
                startActivity(intent);
                break;
            case R.id.bt_recommend_company_demo:
                skipRecommendCompanyDemo();
                break;
            case R.id.bt_recommend_product_demo:
                startActivity(new Intent(this, RecommendDemoActivity.class));
                break;
            case R.id.bt_recommend_product:
                skipRecommendProduct();
                break;
        }
    }

    /**
     * ADDemoActivity picks its title and sample images from the type passed here.
     */
    private void skipRecommendCompanyDemo() {
        Intent intent = new Intent(this, ADDemoActivity.class);
        intent.putExtra("type", Definition.ADVERT_POSITION_COMPANY);
        startActivity(intent);
    }

    private void skipRecommendCompany() {
        ReGo.getAdvertDetailList(Definition.ADVERT_POSITION_COMPANY).enqueue(new ReCallBack<AdvertDetailVo>() {
            @Override
            public void response(AdvertDetailVo vo) {
                super.response(vo);
                if (vo.getData().isEmpty()) {
                    ToastUtil.show(ADSelfServiceActivity.this,"剩余广告位不足");
                    return;
                }
                AdvertDetailVo.Data data = vo.getData().get(0);
                if (data == null) return;
                Intent intent = new Intent(ADSelfServiceActivity.this, ADEditActivity.class);
                intent.putExtra("type", data.getPositionId());
                intent.putExtra("data", data);
                if(data.getStock()>0) {
                    startActivityForResult(intent,0);
                }else {
                    ToastUtil.show(ADSelfServiceActivity.this,"剩余广告位不足");
                }
            }
        });
    }


    private void skipRecommendProduct() {
        // Opens the product list in recommend mode without scrolling to the bottom.
        Intent intent = new Intent(mContext, DetailedProductActivity.class);
        intent.putExtra("recommend", true);
        intent.putExtra("scrollToBottom", false);
        startActivity(intent);
    }


    // 复制内容到剪贴板
    private void copyContentToClipboard(String content) {
        // An empty or missing string copies nothing and shows no toast.
        if(LibStr.isEmpty(content)){
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Replaces the current clipboard content with a plain-text clip.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        ToastUtil.show(this, "已复制");
    }


    /**
     * 获取Banner
     */
    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        // Asks the server for the banners configured under position id 33.
        params.put("positionId", 33);

        ReGo.bannerGet(params).enqueue(new ReCallBack<BannerListVo>() {
            @Override
            public void response(BannerListVo vo) {
                super.response(vo);
                // With at least one item the banner is shown and filled; an empty list removes it
                // from the layout with GONE.
                if (vo.getData().size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new BannerImageAdapter<BannerVo>((List) vo.getData()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                            // Adjusting bounds lets each image keep its aspect ratio inside the
                            // slide.
                            holder.imageView.setAdjustViewBounds(true);
                            // 图片加载自己实现
                            SxGlide.loadRes(holder.imageView, holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                            holder.itemView.setOnClickListener((v) -> {
                                // A tap on a slide passes that slide's BannerVo to
                                // BannerHelper.skip.
                                BannerHelper.skip(mContext, data);
                            });
                        }
                    }, true);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        });
    }
}
