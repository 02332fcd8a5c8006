/*
 * Lets the user pick what to publish: a product, a purchase post, a company or product
 * recommendation, or a demo of either. It also copies a customer-service contact to the clipboard.
 * On creation it inflates and binds the layout, then fetches banners for one position and shows
 * them in a looping carousel, or hides the carousel when none come back. Clicks go through one
 * handler that opens the matching screen. The company recommendation first asks the server for
 * advert slots and opens the editor only when stock remains.
 */
package com.dl.sx.page.navigation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.dl.sx.page.ad.ADDemoActivity;
import com.dl.sx.page.ad.ADEditActivity;
import com.dl.sx.page.dynamic.DynamicReleaseActivity;
import com.dl.sx.page.product.ProductEditActivity;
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

public class ReleaseActivity extends BaseActivity {

    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;
    /**
     * Holds this activity; it is assigned in onCreate and used by the banner click handler and
     * skipRecommendProduct.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_release);
        // Binding must follow setContentView so the annotated views already exist in the
        // hierarchy.
        ButterKnife.bind(this);
        setTitle("发布选择");
        setStatusBarColor(R.color.white);
        // Assigned before the banner request, so the click handlers built in its callback see it.
        mContext = this;
        // Switches banner pages every 5000 ms.
        banner.setLoopTime(5000);
        // Lets the banner follow this activity's lifecycle events.
        banner.addBannerLifecycleObserver(this);
        getBannerData();
    }

    private void getBannerData() {
        Map<String, Object> map = new HashMap<>();
        // Request parameters for the banner call; only positionId is sent.
        map.put("positionId", 33);
        ReGo.bannerGet(map)
                .enqueue(new ReCallBack<BannerListVo>() {
                    @Override
                    public void response(BannerListVo result) {
                        super.response(result);
                        // A non-empty list shows the carousel; an empty one sets it GONE, so it
                        // takes no space in the layout.
                        if (result.getData().size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            // The raw List cast lets the returned data feed an adapter typed on
                            // BannerVo.
                            banner.setAdapter(new BannerImageAdapter<BannerVo>((List) result.getData()) {
                                @Override
                                public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                                    // Adjusting view bounds lets the image view resize to keep the
                                    // loaded drawable's aspect ratio.
                                    holder.imageView.setAdjustViewBounds(true);
                                    SxGlide.loadRes(holder.imageView, holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                                    // Tapping a page hands its BannerVo to BannerHelper.skip.
                                    holder.itemView.setOnClickListener(v -> BannerHelper.skip(mContext, data));
                                }
                            }, true);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * All seven clickable ids go into this one handler, and ReleaseActivity_ViewBinding attaches
     * the listeners.
     */
    @OnClick({R.id.view_product, R.id.view_purchase, R.id.bt_recommend_company_demo, R.id.bt_recommend_company, R.id.bt_recommend_product_demo, R.id.bt_recommend_product, R.id.tv_copy})
    public void onViewClicked(View view) {
        // Ids not listed in this switch do nothing.
        switch (view.getId()) {
            case R.id.view_product:
                startActivity(new Intent(this, ProductEditActivity.class));
                break;
            case R.id.view_purchase:
                startActivity(new Intent(this, DynamicReleaseActivity.class));
                break;
            case R.id.bt_recommend_company_demo:
                skipRecommendCompanyDemo();
                break;
            case R.id.bt_recommend_company:
                skipRecommendCompany();
                break;
            case R.id.bt_recommend_product_demo:
                startActivity(new Intent(this, RecommendDemoActivity.class));
                break;
            case R.id.bt_recommend_product:
                skipRecommendProduct();
                break;
            case R.id.tv_copy:
                // 复制到剪贴板
                copyContentToClipboard(getString(R.string.customer_service_wechat_number));
                break;
        }
    }

    private void skipRecommendCompanyDemo() {
        // Opens the company advert demo, passing the company advert position as "type".
        Intent intent = new Intent(this, ADDemoActivity.class);
        intent.putExtra("type", Definition.ADVERT_POSITION_COMPANY);
        startActivity(intent);
    }

    private void skipRecommendCompany() {
        // Asynchronous: the editor can only open after the server answers.
        ReGo.getAdvertDetailList(Definition.ADVERT_POSITION_COMPANY)
                .enqueue(new ReCallBack<AdvertDetailVo>() {
                    @Override
                    public void response(AdvertDetailVo result) {
                        super.response(result);
                        // Takes only the first advert entry; an empty list is reported as no slots
                        // left.
                        if (result.getData().isEmpty()) {
                            ToastUtil.show(ReleaseActivity.this, "剩余广告位不足");
                            return;
                        }
                        AdvertDetailVo.Data data = result.getData().get(0);
                        // A null first entry ends the handler silently, with no toast.
                        if (data == null) return;
                        Intent intent = new Intent(ReleaseActivity.this, ADEditActivity.class);
                        // The editor receives the slot's position id as "type" and the whole entry
                        // as "data"; for this putExtra to compile, Data must be Parcelable or
                        // Serializable.
                        intent.putExtra("type", data.getPositionId());
                        intent.putExtra("data", data);
                        // Positive stock opens the editor for a result with request code 0; zero
                        // or less shows the same shortage toast as an empty list.
                        if (data.getStock() > 0) {
                            startActivityForResult(intent, 0);
                        } else {
                            ToastUtil.show(ReleaseActivity.this, "剩余广告位不足");
                        }
                    }
                });
    }

    private void skipRecommendProduct() {
        // Opens the product detail screen with recommend set to true and scrollToBottom set to
        // false.
        Intent intent = new Intent(mContext, DetailedProductActivity.class);
        intent.putExtra("recommend", true);
        intent.putExtra("scrollToBottom", false);
        startActivity(intent);
    }

    /**
     * 复制内容到剪贴板
     *
     * @param content 需要复制的内容
     */
    private void copyContentToClipboard(String content) {
        // Content that LibStr.isEmpty reports as empty does nothing and shows no toast.
        if (!LibStr.isEmpty(content)) {
            //Context.CLIPBOARD_SERVICE：此字符串是一个常量，作用就是调用系统的剪切板服务
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is the clip's user-visible description, and content is the copied text.
            ClipData clipData = ClipData.newPlainText("Label", content);
            //传入clipdata对象.
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.show(this, "已复制");
        }
    }
}
