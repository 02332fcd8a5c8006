/*
 * Shows the points task list with a banner on top, loading it through getTaskPage on every resume
 * and on pull-to-refresh. The adapter's row buttons call back into this activity. The sign-in row
 * triggers checkSign, which fetches today's sign state, broadcasts it as a SignStateEvent and,
 * when the user has not signed, calls sign; a successful sign shows the prepared dialog and
 * reloads both the state and the list. The register row calls registerTaskFeedback, which marks
 * the tapped button done in place. The checkSign and sign requests cover the screen with a silent
 * layer, which their complete callbacks remove.
 */
package com.dl.sx.page.sign;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.SignAlertDialog;
import com.dl.sx.event.SignStateEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.PointTaskVo;
import com.dl.sx.vo.SignCheckVo;
import com.dl.sx.vo.TaskPageVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 赚积分页面
 */

public class PointTaskActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.rv_point_task)
    RecyclerView rvPointTask;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;

    /**
     * getTaskPage replaces this adapter's items on each load that returns data.
     */
    private PointTaskAdapter adapter;
    /**
     * Built by checkSign only when the state is 0, and shown by sign once the server confirms; it
     * holds the points and day count from that check.
     */
    private SignAlertDialog signAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_point_task);
        ButterKnife.bind(this);

        // Pull-to-refresh goes to onRefresh, which reuses getTaskPage; the spinner is stopped in
        // that request's complete.
        refreshLayout.setOnRefreshListener(this);
        adapter = new PointTaskAdapter(this);
        // The adapter only holds these callbacks, so the network calls, the silent layer and the
        // list reload stay in this activity.
        adapter.setSignClickListener(() -> checkSign());
        adapter.setRegisterListener(btGo -> registerTaskFeedback(btGo));
        rvPointTask.setAdapter(adapter);
        rvPointTask.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        // Loading here rather than in onCreate means that tasks finished on screens the adapter
        // opened show their new state when the user comes back.
        getTaskPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getTaskPage();
    }

    private void getTaskPage() {
        Map<String, Object> map = new HashMap<>();
        // Both flags are sent as 1 on every load, first or refresh.
        map.put("clothesTaskState", 1);
        map.put("clothesProductStyleState", 1);
        ReGo.getTaskPage(map).enqueue(new ReCallBack<TaskPageVo>() {
            @Override
            public void response(TaskPageVo body) {
                super.response(body);
                TaskPageVo.Data data = body.getData();
                // A missing data block leaves the banner and the list as they were.
                if (data == null) {
                    return;
                }
                List<BannerVo> bannerList = data.getBannerList();
                // The banner adapter is replaced only when the server returns at least one image,
                // so an empty list keeps the previous banner.
                if (bannerList.size() > 0) {
                    banner.setAdapter(new BannerImageAdapter<BannerVo>(bannerList) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                            // 图片加载自己实现
                            SxGlide.load(PointTaskActivity.this, holder.imageView, data.getPosterUrl(),
                                    R.color.grey_err, R.color.grey_err);
                            // Each image hands its own BannerVo to BannerHelper for navigation.
                            holder.itemView.setOnClickListener(v -> BannerHelper.skip(PointTaskActivity.this, data));
                        }
                    }, true);
                }

                List<PointTaskVo.Data> myTaskList = data.getMyTaskList();
                // The whole list is swapped and redrawn, not appended to.
                adapter.setItems(myTaskList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Kept out of response, so the early return there does not skip stopping the
                // spinner.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void checkSign() {
        ReGo.checkSign().enqueue(new ReCallBack<SignCheckVo>() {
            @Override
            public void response(SignCheckVo body) {
                super.response(body);
                SignCheckVo.Data data = body.getData();
                if (data != null) {
                    int state = data.getState();
                    SignStateEvent event = new SignStateEvent();
                    event.setState(state);
                    event.setDay(data.getDay());
                    event.setPoints(data.getPoints());
                    // The event is posted for every state, not only for unsigned, so EventBus
                    // listeners learn the current day and points.
                    EventBus.getDefault().post(event);
                    if (state == 0) {//0 未签到
                        signAlertDialog = new SignAlertDialog(PointTaskActivity.this);
                        signAlertDialog.setPoints(data.getPoints());
                        signAlertDialog.setDays(data.getDay());
                        // Only state 0 leads to a sign request; any other state only posts the
                        // event.
                        sign();
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Pairs with the showSilentLayer call right after enqueue.
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    private void sign() {
        ReGo.sign().enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo body) {
                super.response(body);
                BoolVo.Data data = body.getData();
                if (data != null) {
                    if (data.getBool() == 1) {//返回1标识签到成功
                        // The dialog shows the points and day values from the check that came just
                        // before this sign.
                        signAlertDialog.show();
                        // The repeat check posts a fresh SignStateEvent with the state after
                        // signing, and getTaskPage redraws the sign row as completed.
                        checkSign();
                        getTaskPage();
                    }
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

    private void registerTaskFeedback(Button btGo) {
        // This request overrides no complete callback and shows no silent layer.
        ReGo.registerTask().enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo body) {
                super.response(body);
                BoolVo.Data data = body.getData();
                if (data == null) {
                    return;
                }
                // A bool of 0, like a missing data block, leaves the button unchanged and still
                // tappable.
                if (data.getBool() == 0) {//返回0标识领取失败
                    return;
                }
                // Only the tapped button changes here; the list is not reloaded.
                btGo.setText("已完成");
                btGo.setEnabled(false);
            }
        });
    }

}
