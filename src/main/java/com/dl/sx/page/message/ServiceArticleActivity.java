/*
 * Shows a banner and a paged list of articles for the service passed in the intent. The banner is
 * fetched on its own and hidden when the server returns none. Articles are requested by offset,
 * which starts at 0 and after each non-empty response equals the adapter's item count. Load-more
 * reuses that offset; refresh reloads the banner, resets the offset to 0 and refetches.
 */
package com.dl.sx.page.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ArticleListVo;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BannerVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceArticleActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private Context mContext;

    /**
     * Read from the "serviceId" extra, defaulting to 0 if the extra is absent.
     */
    private long serviceId;

    /**
     * Number of articles already loaded; 0 means the next response replaces the list.
     */
    private int offset;

    private ArticleAdapter adapter;

    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_service_article);
        ButterKnife.bind(this);
        mContext = this;

        serviceId = getIntent().getLongExtra("serviceId", 0);
        setTitle(getIntent().getStringExtra("serviceName"));
        setStatusBarColor(R.color.white);
        init();

    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new ArticleAdapter(mContext);
        rvArticle.setAdapter(adapter);
        rvArticle.setLayoutManager(new LinearLayoutManager(mContext));
        getBannerData();

        getArticleList();
    }

    private void getBannerData() {
        Map<String, Object> map = new HashMap<>();
        // A fixed position id is the only query parameter for the banner request.
        map.put("positionId", 38);
        ReGo.bannerGet(map).enqueue(new ReCallBack<BannerListVo>() {
            @Override
            public void response(BannerListVo vo) {
                super.response(vo);
                List<BannerVo> data = vo.getData();
                // A non-empty list shows the banner with an image adapter; an empty list hides it.
                if (data.size() > 0) {//有banner数据
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new BannerImageAdapter<BannerVo>(data) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                            // Each slide loads its poster with grey placeholders, and a tap hands
                            // that banner item to BannerHelper.skip.
                            SxGlide.load(mContext, holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);

                            holder.itemView.setOnClickListener(v -> {
                                BannerHelper.skip(mContext, data);
                            });
                        }
                    }, true);
                } else {//没有banner数据
                    banner.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 获取文章列表数据
     */

    private void getArticleList() {


        ReGo.getArticleList(serviceId, offset).enqueue(new ReCallBack<ArticleListVo>() {
            @Override
            public void response(ArticleListVo vo) {
                super.response(vo);
                List<ArticleListVo.Data> data = vo.getData();
                // A null response, or an empty one while appending, returns before the adapter is
                // touched, so the list and offset stay as they were; complete still runs and stops
                // the indicators. An empty response at offset 0 clears the list.
                if (data == null) return;
                if (data.size() <= 0 && offset != 0) {
                    return;
                }
                if (offset == 0) {
                    adapter.setItems(data);
                } else {
                    adapter.addItems(data);
                }
                adapter.notifyDataSetChanged();
                // Example: a first response of 10 items sets offset to 10, and the next load-more
                // requests from 10.
                offset = adapter.getItemCount();
            }

            @Override
            public void complete() {
                super.complete();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No offset change here: the offset set by the last response is reused.
        getArticleList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getBannerData();
        // The offset is reset before the fetch so that its response replaces the list instead of
        // appending.
        offset = 0;
        getArticleList();
    }
}
