/*
 * Measures a sample with a Bluetooth colour meter and searches the chosen colour-card libraries
 * for colours near its Lab value, showing the results a page at a time. A tap on the sample image
 * asks BluetoothManager to measure. onMeasure then asks for the Lab result, and
 * onReadLabMeasureData fills the swatch, hex text and measurement settings, stores lab and starts
 * a fresh search. searchColor needs both lab and a non-empty selectList, and pages through results
 * with offset. Library choices arrive from the picker activity, a deleted chip or a
 * ColorSelectSyncEvent, and changes made here are posted as ColorSelectSyncEvent2. A dictionary
 * request in init supplies the goods id used by the buy link.
 */
package com.dl.sx.colormeter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.colormeter.BluetoothFragment;
import com.dl.sx.colormeter.activity.BleConnectActivity;
import com.dl.sx.colormeter.activity.ColorLibrarySelectActivity;
import com.dl.sx.colormeter.adapter.ColorLibraryAdapter;
import com.dl.sx.colormeter.adapter.ColorSearchResultAdapter;
import com.dl.sx.colormeter.bean.parse.MeasureBean;
import com.dl.sx.colormeter.bean.parse.ReadLabMeasureDataBean;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.colormeter.util.ColorUtils;
import com.dl.sx.event.ColorSelectSyncEvent;
import com.dl.sx.event.ColorSelectSyncEvent2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.mall.GoodsDetailActivity;
import com.dl.sx.util.T;
import com.dl.sx.vo.ColorLibraryVo;
import com.dl.sx.vo.ColorQueryVo;
import com.dl.sx.vo.DictionaryVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 颜色搜索（设备测量）
 */
public class ColorSearchDeviceFragment extends BluetoothFragment {

    /**
     * Request code for the library picker, matched in onActivityResult.
     */
    private static final int REQUEST_COLOR_LIBRARY = 0x101;

    @BindView(R.id.ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.tv_learn_about)
    TextView tvLearnAbout;
    @BindView(R.id.iv_sample)
    ImageView ivSample;
    @BindView(R.id.tv_params)
    TextView tvParams;
    @BindView(R.id.tv_sample)
    TextView tvSample;
    @BindView(R.id.rv_color_library)
    RecyclerView rvColorLibrary;
    @BindView(R.id.btn_color_library)
    Button btnColorLibrary;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    private List<ColorLibraryVo.Data> selectList = new ArrayList<>();
    private ColorLibraryAdapter colorLibraryAdapter;
    private ColorSearchResultAdapter searchResultAdapter;
    /**
     * Stays 0 until the dictionary response sets it; skipToBuy does nothing while it is 0.
     */
    private long goodsId;
    /**
     * Last measured Lab triple, as L, a and b at indexes 0 to 2; null until the first reading,
     * which keeps searchColor from running before any measurement.
     */
    private float[] lab;
    /**
     * Index of the next result to ask for; 0 starts a new search and each response sets it to the
     * number of rows shown.
     */
    private int offset;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Mirrors library changes posted as ColorSelectSyncEvent, which this fragment never posts
     * itself. It refreshes the strip but does not search again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     public void onColorSelectStncEvent(ColorSelectSyncEvent event) {
        selectList = event.getSelectList();
        if (selectList == null || selectList.size() <= 0) {
            selectList = new ArrayList<>();
            colorLibraryAdapter.setItems(selectList);
            rvColorLibrary.setVisibility(View.GONE);
        } else {
            rvColorLibrary.setVisibility(View.VISIBLE);
            colorLibraryAdapter.setItems(selectList);
        }
        colorLibraryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from BleConnectActivity hides the connect row
        // and the learn-about link once the device is connected.
        if (BluetoothManager.getInstance().isConnect()) {
            llConnect.setVisibility(View.GONE);
            tvLearnAbout.setVisibility(View.GONE);
        } else {
            llConnect.setVisibility(View.VISIBLE);
            tvLearnAbout.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_search_device, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Runs first so the goods id can arrive while the user is still setting up the screen.
        getDictionaryMapTags();

        colorLibraryAdapter = new ColorLibraryAdapter(mContext);
        // Removing a chip either clears the results and shows the select-library prompt when
        // nothing is left, or re-runs the Lab search from offset 0. The remaining list is then
        // posted as ColorSelectSyncEvent2.
        colorLibraryAdapter.setOnItemDeletedListener(position -> {
            colorLibraryAdapter.notifyItemRemoved(position);
            selectList.remove(position);
            colorLibraryAdapter.notifyDataSetChanged();
            if (selectList == null || selectList.size() <= 0) {
                rvColorLibrary.setVisibility(View.GONE);
                searchResultAdapter.setItems(new ArrayList<>());
                searchResultAdapter.notifyDataSetChanged();
                T.showNormal(mContext, "请选择色卡库");
            } else {
                offset = 0;
                searchColor();
            }

            ColorSelectSyncEvent2 event = new ColorSelectSyncEvent2();
            event.setSelectList(selectList);
            EventBus.getDefault().post(event);
        });

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvColorLibrary.setAdapter(colorLibraryAdapter);
        rvColorLibrary.setLayoutManager(llm);

        searchResultAdapter = new ColorSearchResultAdapter(mContext);
        rvResult.setAdapter(searchResultAdapter);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));

        // Load-more reuses the stored lab and current offset to fetch the next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> searchColor());
    }

    @OnClick({R.id.ll_connect, R.id.iv_sample, R.id.btn_color_library, R.id.tv_learn_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_connect:
                startActivity(new Intent(mContext, BleConnectActivity.class));
                break;

            case R.id.iv_sample:
                // Only starts a measurement. The result comes back through onMeasure and
                // onReadLabMeasureData.
                BluetoothManager.getInstance().measure();
                break;

            case R.id.btn_color_library:
                Intent intent = new Intent(mContext, ColorLibrarySelectActivity.class);
                intent.putExtra("selectList", (Serializable) selectList);
                startActivityForResult(intent, REQUEST_COLOR_LIBRARY);
                break;

            case R.id.tv_learn_about:
                skipToBuy();
                break;
        }
    }

    private void getDictionaryMapTags() {
        Map<String, Object> params = new HashMap<>();
        // Both keys are sent with the value 1; only the returned colorDeviceSpuId is used.
        params.put("colorDeviceSpuId", 1);
        params.put("customerServiceUserId", 1);
        ReGo.getDictionaryMapTags(params).enqueue(new ReCallBack<DictionaryVo>() {
            @Override
            public void response(DictionaryVo vo) {
                super.response(vo);
                DictionaryVo.Data data = vo.getData();
                // With no data, goodsId keeps its old value, so the buy link stays inactive if it
                // was never set.
                if (data == null) return;
                goodsId = data.getColorDeviceSpuId();
            }
        });
    }

    public void skipToBuy() {
        if (goodsId == 0) return;
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    @Override
    public void onMeasure(MeasureBean measureBean) {
        super.onMeasure(measureBean);
        // Only a measure state of 0 goes on to ask the device for the Lab reading.
        if (measureBean.getMeasureState() == 0) {
            BluetoothManager.getInstance().getLabMeasureResult();
        }
    }

    @Override
    public void onReadLabMeasureData(ReadLabMeasureDataBean readLabMeasureDataBean) {
        super.onReadLabMeasureData(readLabMeasureDataBean);
        Log.e("MMM", readLabMeasureDataBean.toString());
        readLabMeasureDataBean.judgeMeasureMode((byte) readLabMeasureDataBean.getMeasureMode());
        // The Lab values are kept for searchColor and also turned into RGB channels for the
        // swatch.
        lab = readLabMeasureDataBean.getLab();
        int[] rgb = ColorUtils.Lab2RGB(lab[0], lab[1], lab[2]);
        // Each RGB channel is formatted as hex and joined after '#' into the string that
        // Color.parseColor reads and tvSample shows.
        String sampleHex = String.format("#%s%s%s", ColorUtils.byteToHex(rgb[0]), ColorUtils.byteToHex(rgb[1]), ColorUtils.byteToHex(rgb[2]));

        ColorDrawable sampleDrawable = new ColorDrawable();
        sampleDrawable.setColor(Color.parseColor(sampleHex));

        StringBuilder sb = new StringBuilder();
        // The settings line joins the measure mode, light source and angle, each as returned by
        // the bean's judge methods, separated by slashes.
        sb.append(readLabMeasureDataBean.judgeMeasureMode((byte) readLabMeasureDataBean.getMeasureMode())).append("/");
        sb.append(readLabMeasureDataBean.judgeLightSource((byte) readLabMeasureDataBean.getLightSource())).append("/");
        sb.append(readLabMeasureDataBean.judgeAngle((byte) readLabMeasureDataBean.getAngle()));
        tvParams.setText(sb);
        tvSample.setText(sampleHex);
        // Chooses white or the primary text colour for the hex label depending on
        // ColorUtils.isDeep, so the label contrasts with the swatch behind it.
        if (ColorUtils.isDeep(rgb)) {
            tvSample.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvSample.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
        }
        ivSample.setImageDrawable(sampleDrawable);

        // Every new reading is a new query, so paging starts again at 0.
        offset = 0;
        searchColor();
    }

    private void searchColor() {
        // Without a reading there is nothing to search, so it quietly ends any load-more and
        // returns.
        if (lab == null) {
            refreshLayout.finishLoadMore();
            return;
        }

        if (selectList.size() == 0) {
            T.showNormal(mContext, "请选择色卡库");
            refreshLayout.finishLoadMore();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // This Lab search sends l, a and b with pattern 0, where the card search sends a name with
        // pattern 1.
        params.put("l", lab[0]);
        params.put("a", lab[1]);
        params.put("b", lab[2]);
        List<Long> productIds = new ArrayList<>();
        for (ColorLibraryVo.Data item : selectList) {
            productIds.add(item.getId());
        }
        params.put("pattern", 0);
        params.put("productIds", productIds);
        params.put("offset", offset);
        showProgressLayer();
        ReGo.colorSearch(params).enqueue(new ReCallBack<ColorQueryVo>() {
            @Override
            public void response(ColorQueryVo vo) {
                super.response(vo);
                List<ColorQueryVo.Data> data = vo.getData();
                // An empty first page clears the list and shows the no-match message; an empty
                // later page leaves the rows as they are.
                if (data == null || data.size() <= 0) {
                    if (offset == 0) {
                        searchResultAdapter.setItems(new ArrayList<>());
                        T.showNormal(mContext, "未找到接近色");
                    }
                } else {
                    // Page 0 replaces the rows and later pages append them.
                    if (offset == 0) {
                        searchResultAdapter.setItems(data);
                    } else {
                        searchResultAdapter.addItems(data);
                    }
                }
                searchResultAdapter.notifyDataSetChanged();
                // For example, 20 rows on screen set offset to 20 for the next load-more.
                offset = searchResultAdapter.getItemCount();
            }

            @Override
            public void complete() {
                super.complete();
                // Hides the progress layer shown before the request and ends the load-more
                // animation.
                dismissProgressLayer();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the current libraries and results.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQUEST_COLOR_LIBRARY) {
            selectList = (List<ColorLibraryVo.Data>) data.getSerializableExtra("selectList");
            if (selectList == null || selectList.size() <= 0) {
                rvColorLibrary.setVisibility(View.GONE);
            } else {
                rvColorLibrary.setVisibility(View.VISIBLE);
                colorLibraryAdapter.setItems(selectList);
            }
            colorLibraryAdapter.notifyDataSetChanged();
            // Posted as ColorSelectSyncEvent2; this fragment only listens for
            // ColorSelectSyncEvent, so its own post does not come back to it.
            ColorSelectSyncEvent2 event = new ColorSelectSyncEvent2();
            event.setSelectList(selectList);
            EventBus.getDefault().post(event);

            // A changed library set restarts the search from offset 0 using the last reading.
            offset = 0;
            searchColor();
        }
    }
}
