/*
 * Expo home screen: it loads one expo's poster, its hall grid and a paged list of recommended
 * booths, all keyed by the expoId passed in the launching Intent. onCreate wires the adapters,
 * builds the sign-up style dialogs and then fires all three requests. Pull-to-refresh reloads only
 * the first booth page. Load-more moves pageIndex forward and rolls it back if that page fails.
 * Expo detail is fetched again after any child activity returns, so the poster URL, summary and
 * booth id that the dialogs forward stay current.
 */
package com.dl.sx.page.expo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ExpoBoothListVo;
import com.dl.sx.vo.ExpoDetailVo;
import com.dl.sx.vo.ExpoHallListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class ExpoActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_poster)
    protected ImageView ivPoster;
    @BindView(R.id.rv_booth)
    protected RecyclerView rvBooth;
    @BindView(R.id.rv_hall)
    protected RecyclerView rvHall;

    private SlimBoothAdapter slimBoothAdapter;
    private HallAdapter hallAdapter;

    private GeneralAlertDialog signUpDialog;
    private GeneralAlertDialog visitorSignUpDialog;
    private GeneralAlertDialog boothSignUpDialog;
    private GeneralAlertDialog backDialog;
    private GeneralAlertDialog boothPerfectDialog;

    /**
     * Read once from the Intent in onCreate and sent with every request, so all three lists belong
     * to the same expo.
     */
    private long expoId;

    /**
     * The three fields below are filled only by fnRequestExpo's response. Until that response
     * arrives they hold null or 0, and that is what the dialogs would pass to the next screens.
     */
    private String expoPosterUrl;
    private String expoSummary;
    private long expoBoothId;

    /**
     * Paging state for the booth list: page 0 is the first page. Refresh resets pageIndex to 0 and
     * load-more adds 1, so the request asks for items starting near pageIndex * pageSize, e.g.
     * page 2 covers items 40 to 59.
     */
    private int pageSize = 20;
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_expo);

        setTitle("展会中心");

        // Falls back to 0 when the extra is absent, and 0 is then sent as the expo id in every
        // request.
        expoId = getIntent().getLongExtra("expoId", 0);



        slimBoothAdapter = new SlimBoothAdapter();
        rvBooth.setLayoutManager(new LinearLayoutManager(this));
        rvBooth.setAdapter(slimBoothAdapter);
        // Tapping a recommended booth opens its detail screen, keyed by the booth id.
        slimBoothAdapter.setListener(new SlimBoothAdapter.Listener() {
            @Override
            public void onOpenBooth(ExpoBoothListVo.Data booth) {
                Intent intent = new Intent(getActivity(), ExpoBoothActivity.class);
                intent.putExtra("expoBoothId", booth.getId());
                startActivity(intent);
            }
        });

        hallAdapter = new HallAdapter();
        rvHall.setLayoutManager(new GridLayoutManager(this, 4));
        // Nested scrolling is turned off so the 4-column hall grid does not scroll by itself and
        // instead moves with the surrounding page.
        rvHall.setNestedScrollingEnabled(false);
        rvHall.setAdapter(hallAdapter);
        hallAdapter.setListener(new HallAdapter.Listener() {
            @Override
            public void onOpenHall(ExpoHallListVo.Data hall) {
                Intent intent = new Intent(getActivity(), ExpoHallActivity.class);
                intent.putExtra("expoHallId", hall.getId());
                startActivity(intent);
            }
        });


        // The three sign-up dialogs share one pattern: they cannot be dismissed by back or by
        // touching outside, so the user must choose. The positive button opens a form screen with
        // request code 1 and forwards the expo id, poster and summary.
        signUpDialog = new GeneralAlertDialog(getActivity());
        signUpDialog.setCancelable(false);
        signUpDialog.setCanceledOnTouchOutside(false);
        signUpDialog.setMessage("去报名");
        signUpDialog.setPositiveButton("报名", v -> {
            signUpDialog.dismiss();
            Intent intent = new Intent(getActivity(), ExpoEntryActivity.class);
            intent.putExtra("expoId", expoId);
            intent.putExtra("expoPosterUrl", expoPosterUrl);
            intent.putExtra("expoSummary", expoSummary);
            startActivityForResult(intent, 1);
        });
        // Cancelling closes this screen entirely rather than only the dialog.
        signUpDialog.setNegativeButton("取消", v -> finish());


        visitorSignUpDialog = new GeneralAlertDialog(getActivity());
        visitorSignUpDialog.setCancelable(false);
        visitorSignUpDialog.setCanceledOnTouchOutside(false);
        visitorSignUpDialog.setMessage("去报名");
        visitorSignUpDialog.setPositiveButton("报名", v -> {
            visitorSignUpDialog.dismiss();
            Intent intent = new Intent(getActivity(), ExpoSignUpVisitorFormActivity.class);
            intent.putExtra("expoId", expoId);
            intent.putExtra("expoPosterUrl", expoPosterUrl);
            intent.putExtra("expoSummary", expoSummary);
            startActivityForResult(intent, 1);
        });
        visitorSignUpDialog.setNegativeButton("取消", v -> finish());


        boothSignUpDialog = new GeneralAlertDialog(getActivity());
        boothSignUpDialog.setCancelable(false);
        boothSignUpDialog.setCanceledOnTouchOutside(false);
        boothSignUpDialog.setMessage("去报名");
        boothSignUpDialog.setPositiveButton("报名", v -> {
            boothSignUpDialog.dismiss();
            Intent intent = new Intent(getActivity(), ExpoSignUpBoothFormActivity.class);
            intent.putExtra("expoId", expoId);
            intent.putExtra("expoPosterUrl", expoPosterUrl);
            intent.putExtra("expoSummary", expoSummary);
            startActivityForResult(intent, 1);
        });
        boothSignUpDialog.setNegativeButton("取消", v -> finish());

        // Both buttons finish the activity, so either choice leaves the screen.
        backDialog = new GeneralAlertDialog(getActivity());
        backDialog.setCancelable(false);
        backDialog.setCanceledOnTouchOutside(false);
        backDialog.setPositiveButton("确定", v -> finish());
        backDialog.setNegativeButton("取消", v -> finish());


        boothPerfectDialog = new GeneralAlertDialog(getActivity());
        boothPerfectDialog.setCancelable(false);
        boothPerfectDialog.setCanceledOnTouchOutside(false);
        boothPerfectDialog.setMessage("展商报名审核通过，去完善展台信息");
        boothPerfectDialog.setNegativeButton("取消", v -> finish());
        // Opens the booth management screen with the booth id taken from the latest expo detail
        // response.
        boothPerfectDialog.setPositiveButton("我的展台", v -> {
            Intent intent = new Intent(getActivity(), ExpoBoothManagerActivity.class);
            intent.putExtra("expoBoothId", expoBoothId);
            intent.putExtra("expoPosterUrl", expoPosterUrl);
            startActivityForResult(intent, 1);
        });


        // The three requests are independent, and each shows and dismisses the silent layer and
        // ends the refresh state on its own.
        fnRequestExpo();


        fnRequestHallList();
        fnRequestRecommendedBoothList();


        // Refresh resets paging and reloads the booth list only, while the poster and halls keep
        // their current data.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                fnRequestRecommendedBoothList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request so that fnRequestRecommendedBoothList
                // reads the new page number. The failure path in that method undoes this step.
                pageIndex++;
                fnRequestRecommendedBoothList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored. Any return from a child screen reloads expo
        // detail, which refreshes the poster and the values the dialogs forward.
        fnRequestExpo();
    }

    private void fnRequestExpo() {
        ReGo.getExpoDetail(expoId)
                .enqueue(new ReCallBack<ExpoDetailVo>() {
                    @Override
                    public void response(ExpoDetailVo vo) {
                        super.response(vo);

                        // These fields feed the dialog buttons and are kept so later navigation
                        // carries the latest values.
                        expoPosterUrl  = vo.getData().getPosterUrl();
                        expoSummary = vo.getData().getSummary();
                        expoBoothId = vo.getData().getBoothId();


                        Glide.with(ivPoster).load(expoPosterUrl).into(ivPoster);
                    }

                    @Override
                    public void complete() {
                        // Ends the refresh animation as well, since a refresh can finish while
                        // this request is in flight.
                        super.complete();
                        dismissSilentLayer();
                        smartRefreshLayout.finishRefresh();
                    }
                });
        // The silent layer is shown right after the call is queued and dismissed in complete().
        showSilentLayer();
    }

    private void fnRequestHallList() {
        ReGo.getExpoHallList(expoId)
                .enqueue(new ReCallBack<ExpoHallListVo>() {
                    @Override
                    public void response(ExpoHallListVo vo) {
                        super.response(vo);

                        // Replaces the whole hall list and then redraws the grid.
                        hallAdapter.setItems(vo.getData());
                        hallAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dismissSilentLayer();
                        smartRefreshLayout.finishRefresh();
                    }
                });
        showSilentLayer();
    }

    private void fnRequestRecommendedBoothList() {
        Map<String, Object> params = new HashMap<>();
        params.put("expoId", expoId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Captures the page this call asked for, so complete() can tell whether pageIndex has
        // moved since, for example through a refresh that reset it to 0.
        final int requestPage = pageIndex;

        ReGo.getExpoBoothList(params)
                .enqueue(new ReCallBack<ExpoBoothListVo>() {
                    // Set only when response() runs, and complete() uses it to tell a delivered
                    // page from a failed one.
                    private boolean handled;

                    @Override
                    public void response(ExpoBoothListVo vo) {
                        super.response(vo);
                        handled = true;

                        // Page 0 replaces the list and later pages are appended. The check reads
                        // the live pageIndex, not requestPage, when the response arrives.
                        if (pageIndex == 0) {
                            slimBoothAdapter.setItems(vo.getData());
                        } else {
                            slimBoothAdapter.addItems(vo.getData());
                        }
                        // Turning on the blank view after a response lets the adapter show its
                        // empty-state row once a result has arrived.
                        slimBoothAdapter.setBlankViewEnabled(true);
                        slimBoothAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dismissSilentLayer();
                        // Rolls back a failed load-more so the next attempt asks for the same page
                        // again. It applies only when no response came, the page was past 0, and
                        // pageIndex still equals the requested page. Example: pageIndex 2 goes to
                        // 3 on load-more, and the request fails, so pageIndex returns to 2. If a
                        // refresh has reset it to 0 meanwhile, 0 ≠ 3 and nothing changes. The
                        // requestPage > 0 test keeps page 0 from dropping to -1.
                        if (!handled && requestPage > 0 && pageIndex == requestPage) {
                            pageIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
        showSilentLayer();
    }
}
