/*
 * Shows a paged, filterable list of industry company records and keeps every search request in
 * step with the filters on screen. Each filter change (keyword, hot word, location, industry,
 * contact type, pull to refresh) resets the paging cursor (pageIndex, currentIndex, searchLevel)
 * and calls search(). search() builds one parameter map from the shared filter fields, and the
 * response writes the server's next currentIndex and searchLevel back for load-more to reuse. The
 * same map is kept in transMap so the export screen receives the exact query behind the shown
 * total. VIP status from getIndustryConfig() decides whether export opens the export screen or the
 * VIP screen, and a VIP result or event triggers a fresh search and config fetch.
 */
package com.dl.sx.page.industry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.IndustryPickerDialog;
import com.dl.sx.dialog.LocationPickerDialog;
import com.dl.sx.event.IndustryVipEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.room.HotSearchAdapter;
import com.dl.sx.page.vip.VipActivity;
import com.dl.sx.vo.IndustryCategoryVo;
import com.dl.sx.vo.IndustryConfigVo;
import com.dl.sx.vo.IndustryHotSearchVo;
import com.dl.sx.vo.IndustryListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndustryResourcesActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Page size sent with every request; the server's paging decides how many rows actually come
     * back.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request code that ties the VIP screen's result to the refresh in onActivityResult.
     */
    private static final int REQUEST_VIP = 0x100;

    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_industry)
    RecyclerView rvIndustry;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_export)
    TextView tvExport;

    /**
     * Page counter sent to the server: zeroed for a new search and incremented only by onLoadMore.
     */
    private int pageIndex;
    /**
     * Server-owned cursor: zero marks a fresh search, so the response replaces the list and
     * updates the total; after each response it holds the value the server returned, which the
     * next load-more sends back.
     */
    private int currentIndex = 0;
    /**
     * Server-owned search tier, reset and stored together with currentIndex.
     */
    private int searchLevel = 0;

    private IndustryResAdapter adapter;
    private LocationPickerDialog locationPickerDialog;
    private String provinceId;
    private String cityId;
    private long industryIdLv1;
    private long industryIdLv2;
    private List<IndustryCategoryVo.Data> categoryList;
    private IndustryPickerDialog industryCategoryDialog;
    /**
     * Contact filter sent as "screen": 0 from the all row, 1 from the telephone row, 2 from the
     * mobile row of the contact popup.
     */
    private int screen;
    /**
     * Total match count from the last fresh search; export is refused while it is zero.
     */
    private int count;
    /**
     * Set only by getIndustryConfig(); stays false until the config response arrives.
     */
    private boolean isVip = false;
    /**
     * Parameters of the most recent search, passed to the export screen as a Serializable extra;
     * HashMap is Serializable, so the cast holds.
     */
    private Map<String, Object> transMap = new HashMap<>();

    /**
     * EventBus delivers this on the main thread, so the reset and UI updates in search() run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndustryVipEvent(IndustryVipEvent event) {
        pageIndex = 0;
        currentIndex = 0;
        searchLevel = 0;
        search();
        getIndustryConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens on every start, so the subscriber is active before any
        // IndustryVipEvent reaches it.
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false;
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        setContentView(R.layout.activity_industry_resources);
        ButterKnife.bind(this);

        // A keyword handed in by the caller fills the search box before the first search(), so
        // that first request already carries it.
        String hotTag = getIntent().getStringExtra("hotTag");
        if (!LibStr.isEmpty(hotTag)) {
            etSearch.setText(hotTag);
        }

        init();
        search();
    }

    /**
     * Sets up listeners and the result list, then starts three independent requests; search() in
     * onCreate runs after this and does not wait for any of them.
     */
    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        getIndustryHotSearchWords();

        adapter = new IndustryResAdapter(this);
        rvIndustry.setAdapter(adapter);
        rvIndustry.setLayoutManager(new LinearLayoutManager(this));

        getCategoryList();

        getIndustryConfig();
    }

    private void getIndustryHotSearchWords() {
        ReGo.getIndustryHotSearchWords().enqueue(new ReCallBack<IndustryHotSearchVo>() {
            @Override
            public void response(IndustryHotSearchVo vo) {
                super.response(vo);
                List<String> items = vo.getData();
                // With an empty or missing list, no adapter is attached and the hot-word row stays
                // empty.
                if (items != null && items.size() > 0) {
                    HotSearchAdapter adapter = new HotSearchAdapter(IndustryResourcesActivity.this);
                    adapter.setItems(items);
                    adapter.setOnItemClickListener(data -> {
                        etSearch.setText(data);
                        // Picking a hot word drops the current location, industry and contact
                        // filters before a fresh search, the same as a typed keyword.
                        filterReset();
                        pageIndex = 0;
                        currentIndex = 0;
                        searchLevel = 0;
                        search();
                    });
                    rvSearch.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(IndustryResourcesActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvSearch.setLayoutManager(layoutManager);
                }
            }
        });
    }

    private void getIndustryConfig() {
        ReGo.getIndustryConfig().enqueue(new ReCallBack<IndustryConfigVo>() {
            @Override
            public void response(IndustryConfigVo vo) {
                super.response(vo);
                IndustryConfigVo.Data config = vo.getData();
                if (config != null) {
                    // Only a vip value of exactly 1 counts as VIP; a missing config leaves the
                    // previous value.
                    isVip = config.getVip() == 1;

                    tvExport.setClickable(true);
                }
            }
        });
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware enter key sends both ACTION_DOWN and ACTION_UP; this consumes the UP without
        // searching, so one press searches once, while an IME action (null event) goes through.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // A new keyword search always starts without the other filters and from the first page.
        filterReset();
        pageIndex = 0;
        currentIndex = 0;
        searchLevel = 0;
        search();
        return true;
    }

    /**
     * Restores each filter to its default label and clears the matching ids, but only when its
     * label shows a selection; the dialogs are reset too, so reopening them does not show the old
     * choice.
     */
    private void filterReset() {
        String location = tvLocation.getText().toString();
        if (!LibStr.isEmpty(location) && !location.equals("全部地区")) {
            if (locationPickerDialog != null) {
                locationPickerDialog.reset();
            }

            tvLocation.setText("全部地区");
            provinceId = null;
            cityId = null;
        }

        String industry = tvIndustry.getText().toString();
        if (!LibStr.isEmpty(industry) && !industry.equals("行业")) {
            if (industryCategoryDialog != null) {
                industryCategoryDialog.reset();
            }

            tvIndustry.setText("行业");
            industryIdLv1 = 0;
            industryIdLv2 = 0;
        }

        String contact = tvContact.getText().toString();
        if (!LibStr.isEmpty(contact) && !contact.equals("联系方式")) {
            tvContact.setText("联系方式");
            screen = 0;
        }
    }

    @OnClick({R.id.bt_search, R.id.tv_location, R.id.tv_industry, R.id.tv_apply, R.id.tv_contact, R.id.tv_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                pageIndex = 0;
                currentIndex = 0;
                searchLevel = 0;
                // The order here differs from the editor path but the result is the same:
                // filterReset() only touches filter fields, not the cursor.
                filterReset();
                search();
                break;
            case R.id.tv_location:
                showAddressPickerDialog();
                break;
            case R.id.tv_industry:
                showIndustryCategoryDialog();
                break;
            case R.id.tv_apply:
                startActivity(new Intent(this, IndustryEditActivity.class));
                break;
            case R.id.tv_contact:
                showContactPop();
                break;
            case R.id.tv_export:
                shipIndustryExport();
                break;
        }
    }

    /**
     * Export needs a non-empty result; a non-VIP user goes to the VIP screen for a result, and
     * onActivityResult handles the return.
     */
    private void shipIndustryExport() {
        if (count > 0) {
            if (!isVip) {
                startActivityForResult(new Intent(this, VipActivity.class), REQUEST_VIP);
            } else {
                Intent intent = new Intent(this, IndustryExportActivity.class);
                intent.putExtra("count", count);
                intent.putExtra("transMap", (Serializable) transMap);
                startActivity(intent);
            }
        } else {
            ToastUtil.show(this, "没有可导出的数据");
        }
    }

    /**
     * The dialog is built once and reused, so its listener and current selection outlive single
     * taps until filterReset() resets it.
     */
    private void showAddressPickerDialog() {
        if (locationPickerDialog == null) {
            locationPickerDialog = new LocationPickerDialog(this);
            locationPickerDialog.setLocationConfirmListener((province, city) -> {
                // Province alone sets the province and drops any earlier city; when a city also
                // comes back, its id and name win for the label, so both ids are sent.
                if (province != null || city != null) {
                    if (province != null) {
                        provinceId = province.getId();
                        tvLocation.setText(province.getName());
                        cityId = null;
                    }

                    if (city != null) {
                        cityId = city.getId();
                        tvLocation.setText(city.getName());
                    }
                } else {
                    provinceId = null;
                    cityId = null;
                    tvLocation.setText("全部地区");
                }

                pageIndex = 0;
                currentIndex = 0;
                searchLevel = 0;
                search();
            });
        }

        locationPickerDialog.show();
    }

    /**
     * Builds the request from the current fields, so callers must reset or advance the cursor
     * before calling it.
     */
    private void search() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        params.put("currentIndex", currentIndex);
        params.put("searchLevel", searchLevel);

        String keyWords = etSearch.getText().toString();
        if (!LibStr.isEmpty(keyWords)) {
            // Every search with a non-empty keyword also records it in search history, load-more
            // pages included.
            createSearchHistory();
        }
        params.put("condition", keyWords);

        // Location and industry are sent only when set (non-null or non-zero), while keyword and
        // screen are always sent, possibly empty or 0.
        if (provinceId != null) {
            params.put("provinceId", provinceId);
        }
        if (cityId != null) {
            params.put("cityId", cityId);
        }
        if (industryIdLv1 != 0) {
            params.put("industryIdLv1", industryIdLv1);
        }
        if (industryIdLv2 != 0) {
            params.put("industryIdLv2", industryIdLv2);
        }
        params.put("screen", screen);

        // Saved before the request finishes, so a failed request still leaves transMap describing
        // this attempt.
        transMap = params;

        showTransparentProgressLayer();

        ReGo.queryIndustryList(params).enqueue(new ReCallBackExtra<IndustryListVo>() {
            @Override
            public void response(IndustryListVo vo) {
                super.response(vo);

                // Only a fresh search (cursor still zero when the response arrives) updates the
                // total; load-more pages keep the earlier count.
                if (currentIndex == 0) {
                    count = vo.getExtra().getCompanyInfoCount_other();
                    // The label is capped: for example 250000 shows the 100000+ text while count
                    // keeps 250000 for export.
                    if (count > 100000) {
                        tvCount.setText("共找到100000+公司");
                    } else {
                        tvCount.setText("共找到" + count + "公司");
                    }
                }

                List<IndustryListVo.Data> items = vo.getData();
                if (items != null && items.size() > 0) {
                    if (currentIndex == 0) {
                        adapter.setItems(items);
                    } else {
                        adapter.addItems(items);
                    }
                } else {
                    if (currentIndex == 0) {
                        if (adapter.getItems() != null) {
                            adapter.getItems().clear();
                        }
                        adapter.setBlankViewEnabled(true);
                    }
                }

                adapter.notifyDataSetChanged();

                // The server's cursor is stored only after the list is updated, so the
                // currentIndex checks above still see the value sent with this request.
                currentIndex = vo.getExtra().getCurrentIndex();
                searchLevel = vo.getExtra().getSearchLevel();
            }

            @Override
            public void complete() {
                // Runs after success or failure, so the progress layer and both refresh indicators
                // are always released.
                super.complete();

                dismissProgressLayer();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fire-and-forget: the response is ignored, and an empty box sends nothing.
     */
    private void createSearchHistory() {
        String hotTag = etSearch.getText().toString();
        if (!LibStr.isEmpty(hotTag)) {
            ReGo.createSearchHistory(1, hotTag).enqueue(new ReCallBack<BaseVo2>() {
            });
        }
    }

    private void getCategoryList() {
        ReGo.getIndustryCategoryList().enqueue(new ReCallBack<IndustryCategoryVo>() {
            @Override
            public void response(IndustryCategoryVo vo) {
                super.response(vo);
                // Kept for the industry dialog; until this arrives, tapping the industry filter
                // does nothing.
                categoryList = vo.getData();
            }
        });
    }

    private void showIndustryCategoryDialog() {
        if (categoryList != null && categoryList.size() > 0) {
            // The dialog and its data list are set once, from the first loaded categories; later
            // taps just show it again.
            if (industryCategoryDialog == null) {
                industryCategoryDialog = new IndustryPickerDialog(this);
                industryCategoryDialog.setDataList(categoryList);
                industryCategoryDialog.setCategoryConfirmListener((lv1, lv2) -> {
                    // Same rule as location: level 1 clears any earlier level 2, and a level-2
                    // pick sets both ids with its own name as the label.
                    if (lv1 != null || lv2 != null) {
                        if (lv1 != null) {
                            industryIdLv1 = lv1.getId();
                            tvIndustry.setText(lv1.getName());
                            industryIdLv2 = 0;
                        }

                        if (lv2 != null) {
                            industryIdLv2 = lv2.getId();
                            tvIndustry.setText(lv2.getName());
                        }
                    } else {
                        industryIdLv1 = 0;
                        industryIdLv2 = 0;
                        tvIndustry.setText("行业");
                    }

                    pageIndex = 0;
                    currentIndex = 0;
                    searchLevel = 0;
                    search();
                });

                industryCategoryDialog.show();
            } else {
                industryCategoryDialog.show();
            }
        }
    }

    /**
     * A new popup is inflated on every tap, sized to screen width minus 32dp (for example 1080 px
     * at density 3 gives 1080 - 96 = 984 px).
     */
    private void showContactPop() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_industry_contact, root, false);
        PopupWindow popupWindow = new PopupWindow(popupView, getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(32), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(llTop);

        TextView tvAll = popupView.findViewById(R.id.tv_all);
        TextView tvTelephone = popupView.findViewById(R.id.tv_telephone);
        TextView tvMobilePhone = popupView.findViewById(R.id.tv_mobile_phone);

        // Each row sets its screen value and label, resets the cursor, closes the popup and
        // searches; only the screen value and label differ.
        tvAll.setOnClickListener(v -> {
            screen = 0;
            pageIndex = 0;
            currentIndex = 0;
            searchLevel = 0;
            tvContact.setText("联系方式");

            popupWindow.dismiss();

            search();
        });

        tvTelephone.setOnClickListener(v -> {
            screen = 1;
            pageIndex = 0;
            currentIndex = 0;
            searchLevel = 0;
            tvContact.setText("有固定电话");

            popupWindow.dismiss();

            search();
        });

        tvMobilePhone.setOnClickListener(v -> {
            screen = 2;
            pageIndex = 0;
            currentIndex = 0;
            searchLevel = 0;
            tvContact.setText("有手机号");

            popupWindow.dismiss();

            search();
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        search();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        currentIndex = 0;
        searchLevel = 0;
        search();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the VIP screen refreshes the results and VIP status;
        // cancelling leaves everything as is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_VIP) {
                pageIndex = 0;
                currentIndex = 0;
                searchLevel = 0;
                search();
                getIndustryConfig();
            }
        }
    }
}
