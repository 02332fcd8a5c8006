/*
 * Points mall screen: it shows the user's avatar, name and point balance, a banner and a paged
 * list of items to exchange, and links to the point detail, more tasks and exchange history
 * screens. The balance is fetched on every resume and again when the exchange popup closes, while
 * the banner and the list load once in onCreate and then on refresh or load-more. Paging lives in
 * pageIndex, which onRefresh resets to 0, onLoadMore raises before each request, and the request's
 * complete rolls back when no response arrived. commodityExchangeCreate sends one exchange request
 * and, on success, shows a full-screen popup.
 */
package com.dl.sx.page.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.util.IMUserManger;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.CommodityExchangeVo;
import com.dl.sx.vo.IMUser;
import com.dl.sx.vo.SignPointsVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsMallActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Page size sent with every list request; page numbers start at 0.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The page most recently asked for; response reads it to choose between replacing and
     * appending, and complete reads it to decide on a rollback.
     */
    private int pageIndex = 0;
    /**
     * Last balance returned by the server.
     */
    private int point;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_point_detail)
    TextView tvPointDetail;
    @BindView(R.id.tv_more_task)
    TextView tvMoreTask;
    @BindView(R.id.rv_exchange)
    RecyclerView rvExchange;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_my_exchange)
    Button btMyExchange;
    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;

    private PointsMallAdapter adapter;
    private PopupWindow exchangePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_points_mall);
        ButterKnife.bind(this);

        //用户头像，用户昵称
        IMUser imUser = IMUserManger.getIMUser(this, Long.parseLong(BaseApplication.getInstance().getLoginUserId()));
        if (imUser != null) {
            String avatar = imUser.getAvatar();
            SxGlide.load(this, ivAvatar, avatar, R.drawable.default_avatar, R.drawable.default_avatar);
            String userName = imUser.getUserName();
            tvUserName.setText(userName);
        }

        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new PointsMallAdapter(this);
        rvExchange.setAdapter(adapter);
        // Nested scrolling is turned off so the list moves with its scrolling container instead of
        // scrolling on its own.
        rvExchange.setNestedScrollingEnabled(false);
        rvExchange.setLayoutManager(new LinearLayoutManager(this));
        // The banner and the first page load only here; onResume refreshes only the balance.
        getCommodityExchangeList();
        getBannerImages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), false);
        // Runs each time the screen returns, so the balance reflects exchanges or tasks done on
        // screens opened from here.
        getPointNum();

    }

    @OnClick({R.id.tv_point_detail, R.id.tv_more_task, R.id.bt_my_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_point_detail://积分明细
                startActivity(new Intent(this, PointDetailActivity.class));
                break;
            case R.id.tv_more_task://更多任务
                startActivity(new Intent(this, PointTaskActivity.class));
                break;
            case R.id.bt_my_exchange://我的兑换记录
                startActivity(new Intent(this, MyExchangeActivity.class));
                break;
        }
    }

    //获取积分值
    private void getPointNum() {
        ReGo.getMyPoints().enqueue(new ReCallBack<SignPointsVo>() {
            @Override
            public void response(SignPointsVo body) {
                super.response(body);
                SignPointsVo.Data data = body.getData();
                if (data != null) {
                    point = data.getPoints();
                    tvPoint.setText(String.format("我的积分：%d", point));
                }
            }
        });
    }

    private void getCommodityExchangeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        // Captured so complete knows which page this call asked for, even if pageIndex changes
        // before the reply.
        final int requestedPage = pageIndex;
        ReGo.getCommodityList(map).enqueue(new ReCallBack<CommodityExchangeVo>() {
            // Set only when response runs; complete reads it to tell a request that got a body
            // from one that did not.
            private boolean loaded;

            @Override
            public void response(CommodityExchangeVo body) {
                super.response(body);
                loaded = true;
                List<CommodityExchangeVo.Data> data = body.getData();
                // Uses the current pageIndex: page 0 replaces the list and later pages append to
                // it.
                if (pageIndex == 0) {
                    adapter.setItems(data);
                } else {
                    adapter.addItems(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Rolls back only a load-more whose response did not run, and only while no newer
                // call has changed pageIndex. Example: at pageIndex 2, load-more raises it to 3,
                // no response arrives, so complete sets it back to 2 and the next load-more asks
                // for page 3 again; if a refresh reset it to 0 first, it stays 0.
                if (!loaded && requestedPage > 0 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                // Both indicators are finished, whichever of them started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissSilentLayer();
            }
        });

        // Removed again in complete.
        showSilentLayer();
    }

    private void commodityExchangeCreate(long commodityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        ReGo.commodityExchangeCreate(map).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo body) {
                super.response(body);
                BoolVo.Data data = body.getData();
                // Any value other than 1 counts as failure and is reported with a toast.
                if (data.getBool() == 1) {
                    showExchangePopup();
                } else {
                    ToastUtil.show(PointsMallActivity.this, "兑换失败");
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

    private void getBannerImages() {
        Map<String, Object> map = new HashMap<>();
        // The position id for this screen's banner is sent as 3.
        map.put("positionId", 3);
        ReGo.bannerGet(map).enqueue(new ReCallBack<BannerListVo>() {
            @Override
            public void response(BannerListVo body) {
                super.response(body);
                // The banner adapter is set only when at least one image comes back.
                if (body.getData().size() > 0) {
                    banner.setAdapter(new BannerImageAdapter<BannerVo>(body.getData()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                            // 图片加载自己实现
                            SxGlide.load(PointsMallActivity.this, holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                            holder.itemView.setOnClickListener(v -> BannerHelper.skip(PointsMallActivity.this, data));
                        }
                    }, true);
                }
            }
        });
    }

    private void showExchangePopup() {
        // Inflated with no parent, because the PopupWindow provides the container.
        final View view = LayoutInflater.from(this).inflate(R.layout.sx_popup_exchange, null);
        exchangePopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off, the popup may extend past the screen bounds, so it can also cover the
        // status bar area.
        exchangePopup.setClippingEnabled(false);
        exchangePopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        view.findViewById(R.id.view_back).setOnClickListener(v -> exchangePopup.dismiss());
        // Closing the popup, through its back view or the back key, reloads the balance so that it
        // shows the points spent.
        exchangePopup.setOnDismissListener(this::getPointNum);

    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first instead of leaving the screen.
        if (exchangePopup != null && exchangePopup.isShowing()) {
            exchangePopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex is raised before the request and is rolled back if the request fails, so a
        // failed page is asked for again next time.
        pageIndex++;
        getCommodityExchangeList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 0 makes the next list response replace the list instead of appending to it.
        pageIndex = 0;
        getBannerImages();
        getCommodityExchangeList();
    }

}
