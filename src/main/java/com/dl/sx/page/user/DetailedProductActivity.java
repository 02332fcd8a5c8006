/*
 * Lists the shop's products for management, with paged loading, search, a group filter, a
 * release-time sort toggle, single and batch delete, regrouping through
 * DetailedSortManageActivity, and editing. init wires both adapters and starts the product and
 * group loads. Every change of query sets offset to 0 and calls getProductList, where offset is
 * both the paging cursor and, after each reply, the number of rows held. The productIds field
 * carries the products of a pending delete or grouping from the tap to the server reply or
 * onActivityResult. Batch mode, entered from the popup, silences per-row actions so only the
 * bottom buttons act.
 */
package com.dl.sx.page.user;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.product.ProductEditActivity;
import com.dl.sx.vo.ProductListManageVo;
import com.dl.sx.vo.ProductSort;
import com.dl.sx.vo.ProductSortListVo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精细化产品管理页
 */
public class DetailedProductActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Request codes matched in onActivityResult: a grouping result patches or reloads rows, an
     * edit result reloads the list.
     */
    private static int REQUEST_GROUPING = 0x101;
    private static int REQUEST_EDIT_PRODUCT = 0x102;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_sort)
    Button btSort;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.ll_batch)
    LinearLayout llBatch;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.fl_sort)
    FrameLayout flSort;
    @BindView(R.id.iv_up_arrow)
    ImageView ivUpArrow;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.fl_release)
    FrameLayout flRelease;
    @BindView(R.id.tip_release_time)
    TextView tipReleaseTime;

    /**
     * Set in onCreate and used as the context for intents and toasts.
     */
    private Context mContext;
    private DetailedProductManageAdapter adapter;

    private DetailedProductSortSelectorAdapter selectorAdapter;

    /**
     * Rows already loaded, sent as the paging offset; 0 means the reply replaces the list. With 20
     * rows shown, a load-more sends 20.
     */
    private int offset;
    /**
     * Search text captured at the last offset-0 request and reused for later pages.
     */
    private String searchText = "";
    /**
     * Incremented for each list request so that only the reply to the newest request is applied.
     */
    private int requestSeq;
    /**
     * Either 0 or 1, flipped by sortByRelease and sent as "sort"; it starts at 0, with the down
     * arrow highlighted.
     */
    private int sort;

    /**
     * Group filter; 0 means all groups and leaves the key out of the query.
     */
    private long shopProductCategoryId;
    private PopupWindow popupWindow;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.space2)
    Space space2;
    /**
     * Taken from the launching intent and passed on when opening the product editor.
     */
    private boolean recommend;
    private boolean scrollToBottom;//是否滚动到底部

    /**
     * onCreate clears this before the first onResume, so onResume reloads the group list on every
     * resume, including the first, alongside the load in init.
     */
    private boolean isFirst = true; //是否第一次进入页面
    private boolean isBatch = false; //是否批量操作
    /**
     * Ids that the pending delete or grouping applies to. Filled before the dialog or launch, and
     * read when the reply or activity result arrives.
     */
    private List<Long> productIds = new ArrayList<>();
    /**
     * Sent as categoryIds by setProductSort.
     */
    private List<Long> categoryIds = new ArrayList<>();
    /**
     * Only changes the wording of the delete dialog.
     */
    private boolean isRecommending = false; //true 需要删除的产品里有推荐中的产品

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) { //如果不是第一次进入页面，需要刷新数据
            getProductSortList();
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for a soft-keyboard action, and the ACTION_DOWN check lets a hardware
        // Enter (down plus up) start only one search; returning true consumes the action either
        // way.
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
            // Resetting offset makes getProductList read the box again and replace the list.
            offset = 0;
            getProductList();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_detailed_product);
        ButterKnife.bind(this);
        setTitle("我的产品");
        setOperate("管理", R.color.purpleD1, 17);
        setStatusBarColor(R.color.white);
        mContext = this;
        isFirst = false;
        // Both extras are only forwarded to ProductEditActivity; scrollToBottom defaults to true.
        recommend = getIntent().getBooleanExtra("recommend", false);
        scrollToBottom = getIntent().getBooleanExtra("scrollToBottom", true);
        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new DetailedProductManageAdapter(this);
        adapter.setListener(new DetailedProductManageAdapter.Listener() {
            @Override
            public void onCheck() {
                // After each load offset equals the number of loaded rows, so the header box ticks
                // only when every loaded row is selected (20 loaded, 20 selected). setChecked also
                // fires onCheckedChanged.
                if (adapter.getSelectList().size() == offset) {
                    cbAll.setChecked(true);
                } else {
                    cbAll.setChecked(false);
                }
            }

            @Override
            public void onDelete(ProductListManageVo.Data data) {
                // Row callbacks are ignored in batch mode so that row taps only change the
                // selection.
                if (!isBatch) {
                    // adState 1 marks a product being recommended, which changes the dialog text.
                    isRecommending = data.getAdState() == 1;
                    productIds.clear();
                    productIds.add(data.getId());
                    showDeleteDialog();
                }
            }

            @Override
            public void onGrouping(ProductListManageVo.Data data) {
                if (!isBatch) {
                    productIds.clear();
                    productIds.add(data.getId());
                    // The product's current groups go into a local list, shadowing the field, and
                    // are sent as selectIds so the group screen opens with them preselected.
                    List<ProductSort> shopProductCategories = data.getShopProductCategories();
                    List<Long> categoryIds = new ArrayList<>();
                    if (shopProductCategories != null && shopProductCategories.size() > 0) {
                        for (ProductSort productSort : shopProductCategories) {
                            categoryIds.add(productSort.getId());
                        }
                    }
                    Intent intent = new Intent(mContext, DetailedSortManageActivity.class);
                    intent.putExtra("select", true);
                    // productIds is an ArrayList, so it passes as a Serializable extra.
                    intent.putExtra("productIds", (Serializable) productIds);
                    intent.putExtra("selectIds", (Serializable) categoryIds);
                    startActivityForResult(intent, REQUEST_GROUPING);
                }
            }

            @Override
            public void onEdit(ProductListManageVo.Data data, boolean recommend) {
                if (!isBatch) {
                    Intent intent = new Intent(getActivity(), ProductEditActivity.class);
                    intent.putExtra("productId", data.getId());
                    intent.putExtra("recommend", recommend);
                    startActivityForResult(intent, REQUEST_EDIT_PRODUCT);
                }
            }

            @Override
            public void onDetail(ProductListManageVo.Data data) {
                if (!isBatch) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("productId", data.getId());
                    startActivity(intent);
                }
            }
        });
        adapter.setBlankViewEnabled(true);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        selectorAdapter = new DetailedProductSortSelectorAdapter(this);
        // A pick sets the group filter, shows "全部分组" when the name is empty, hides the chooser,
        // clears the selection so it cannot point at rows that are about to go, and reloads from
        // the start.
        selectorAdapter.setListener((shopProductCategoryId, name) -> {
            selectorAdapter.notifyDataSetChanged();
            this.shopProductCategoryId = shopProductCategoryId;
            tvSortName.setText(LibStr.isEmpty(name) ? "全部分组" : name);
            // Any state other than VISIBLE makes the next fl_sort tap show the chooser again.
            rvSort.setVisibility(View.INVISIBLE);
            offset = 0;
            adapter.getSelectList().clear();
            getProductList();
        });
        rvSort.setAdapter(selectorAdapter);
        rvSort.setLayoutManager(getFlexboxLayoutManager());
        // The product list and group list requests run independently.
        getProductList();
        getProductSortList();
    }

    private void getProductSortList() {
        ReGo.getProductSortList(0)
                .enqueue(new ReCallBack<ProductSortListVo>() {
                    @Override
                    public void response(ProductSortListVo vo) {
                        super.response(vo);
                        List<ProductSort> sortList = vo.getData();
                        // An empty or missing list still replaces the items, so groups deleted
                        // elsewhere disappear from the chooser.
                        if (sortList != null && sortList.size() > 0) {
                            selectorAdapter.setItems(sortList);
                        } else {
                            selectorAdapter.setItems(new ArrayList<>());
                        }
                        selectorAdapter.notifyDataSetChanged();
                    }
                });
    }

    private FlexboxLayoutManager getFlexboxLayoutManager() {
        // Group chips flow left to right and wrap onto new rows, each row aligned to the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);//设置是否允许换行
        manager.setFlexDirection(FlexDirection.ROW);//主轴排列方式
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }

    private void getProductList() {
        Map<String, Object> map = new HashMap<>();
        // The box is read for a new query only, so a load-more keeps the text of the pages shown.
        if (offset == 0) {
            searchText = etSearch.getText().toString();
        }
        // The name key is sent only for non-empty text, so an empty box lists all products.
        String name = searchText;
        if (!LibStr.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("offset", offset);
        map.put("sort", sort);
        if (shopProductCategoryId != 0) {
            map.put("shopProductCategoryId", shopProductCategoryId);
        }
        // seq keeps this request's number for the check in the reply.
        final int seq = ++requestSeq;
        ReGo.getProductManageList(map)
                .enqueue(new ReCallBack<ProductListManageVo>() {
                    @Override
                    public void response(ProductListManageVo vo) {
                        super.response(vo);
                        // A reply to a request that a later one has superseded is ignored.
                        if (seq != requestSeq) {
                            return;
                        }
                        List<ProductListManageVo.Data> list = vo.getData();
                        if (list != null && list.size() > 0) {
                            // Offset 0 replaces the rows and a later page appends them; an empty
                            // later page leaves the list as it is.
                            if (offset == 0) {
                                adapter.setItems(list);
                            } else {
                                adapter.addItems(list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (offset == 0) {
                                adapter.setItems(new ArrayList<>());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // offset follows what the adapter holds, so 20 rows plus a page of 10 make
                        // the next load-more ask from 30.
                        offset = adapter.getItems().size();
                        if (list != null && list.size() > 0 && offset != 0) {
                            //有新增数据  全选按钮始终为非全选状态
                            if (cbAll.isChecked()) {
                                // Unticking calls onCheckedChanged, whose clear branch runs only
                                // when the selection size equals the new offset. With 20 selected
                                // and offset now 30, the 20 selections are kept.
                                cbAll.setChecked(false);
                            }
                        }
                    }

                    @Override
                    public void complete() {
                        // Stops both indicators, since one method serves refresh and load-more.
                        super.complete();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });

    }

    @OnCheckedChanged(R.id.cb_all)
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Ticking selects a copy of every loaded row.
        if (isChecked) {
            adapter.setSelectList(new ArrayList<>(adapter.getItems()));
        } else {
            // Unticking clears the selection only when it covers all loaded rows. When onCheck
            // unticks because one row was deselected, the remaining selections stay.
            if (adapter.getSelectList().size() == offset) {
                adapter.setSelectList(new ArrayList<>());
            }
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_operate, R.id.fl_sort, R.id.fl_release, R.id.bt_sort, R.id.bt_delete,
            R.id.btn_create})
    public void onViewClicked(View view) {
        // tv_operate toggles: in batch mode it exits, otherwise it opens the management popup.
        switch (view.getId()) {
            case R.id.tv_operate:
                if (isBatch) {
                    exitBatch();
                } else {
                    showPopup();
                }
                break;
            case R.id.fl_sort:
                showOrHideSort();
                break;
            case R.id.fl_release:
                sortByRelease();
                break;
            case R.id.bt_sort:
                if (adapter != null) {
                    // An empty selection only shows a toast.
                    if (adapter.getSelectList().size() == 0) {
                        ToastUtil.show(mContext, "请勾选需要分组的产品");
                        return;
                    }
                    // productIds is rebuilt from the selection, and no selectIds are sent, so the
                    // group screen opens with nothing preselected.
                    productIds.clear();
                    for (ProductListManageVo.Data data : adapter.getSelectList()) {
                        productIds.add(data.getId());
                    }
                    Intent intent = new Intent(mContext, DetailedSortManageActivity.class);
                    intent.putExtra("select", true);
                    intent.putExtra("productIds", (Serializable) productIds);
                    startActivityForResult(intent, REQUEST_GROUPING);
                }
                break;
            case R.id.bt_delete:
                if (adapter != null) {
                    if (adapter.getSelectList().size() == 0) {
                        ToastUtil.show(mContext, "请勾选需要删除的产品");
                        return;
                    }
                    // Reset first, then set if any selected product has adState 1.
                    isRecommending = false;
                    productIds.clear();
                    for (ProductListManageVo.Data data : adapter.getSelectList()) {
                        if (data.getAdState() == 1) {
                            isRecommending = true;
                        }
                        productIds.add(data.getId());
                    }
                    showDeleteDialog();
                }
                break;
            case R.id.btn_create:
                skipToProductEdit();
                break;
        }
    }

    /**
     * No productId is passed, so the editor creates a product; its OK result reloads the list.
     */
    private void skipToProductEdit() {
        Intent intent = new Intent(getActivity(), ProductEditActivity.class);
        intent.putExtra("recommend", recommend);
        intent.putExtra("scrollToBottom", scrollToBottom);
        startActivityForResult(intent, REQUEST_EDIT_PRODUCT);
    }

    private void showDeleteDialog() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        // Wording depends on whether a recommended product is involved and whether the delete is
        // single or batch.
        if (isRecommending && !isBatch) {
            dialog.setContent("该产品处于推荐状态，是否删除？");
        } else if (isRecommending && isBatch) {
            dialog.setContent("部分产品处于推荐状态，是否删除？");
        } else {
            dialog.setContent("是否删除？");
        }
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        // The dialog is dismissed after the request is queued, and the rows change only when the
        // reply arrives.
        dialog.setPositiveButton("确定删除", R.color.purpleD1, v -> {
            productDeleteBatch();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void productDeleteBatch() {
        // On success the deleted rows are removed locally, with no reload from the server.
        ReGo.productDeleteBatch(productIds)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);
                        List<ProductListManageVo.Data> datas = adapter.getItems();
                        // A single id removes only the first row that matches.
                        if (productIds.size() == 1) {
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).getId() == productIds.get(0)) {
                                    datas.remove(i);
                                    adapter.notifyItemRemoved(i);
                                    adapter.notifyItemRangeRemoved(i, datas.size() - i);
                                    break;
                                }
                            }
                        } else {
                            // Each row is compared with every id; a match removes the row and
                            // stops the inner loop for that position.
                            for (int i = 0; i < datas.size(); i++) {
                                for (Long id : productIds) {
                                    if (id == datas.get(i).getId()) {
                                        datas.remove(i);
                                        adapter.notifyItemRemoved(i);
                                        adapter.notifyItemRangeRemoved(i, datas.size() - i);
                                        // the next item has moved into position i, check it again
                                        i--;
                                        break;
                                    }
                                }
                            }
                        }
                        // Refreshes all rows, empties the ids and selection, and sets offset to
                        // the rows left, so 30 loaded with 3 deleted continues paging from 27.
                        adapter.notifyDataSetChanged();
                        productIds.clear();
                        adapter.getSelectList().clear();
                        offset = adapter.getItems().size();
                    }
                });
    }

    private void exitBatch() {
        // Restores normal mode. Unticking cbAll then finds an already empty selection, so nothing
        // more is cleared.
        isBatch = false;
        tvOperate.setText("管理");
        llBatch.setVisibility(View.INVISIBLE);
        btnCreate.setVisibility(View.VISIBLE);
        adapter.setBatch(false);
        adapter.setSelectList(new ArrayList<>());
        cbAll.setChecked(false);
        productIds.clear();
    }

    private void showOrHideSort() {
        // The chooser and the rotation of the expand arrow are toggled together.
        if (rvSort.getVisibility() == View.VISIBLE) {
            rvSort.setVisibility(View.GONE);
            ivExpand.setRotation(0);
        } else {
            rvSort.setVisibility(View.VISIBLE);
            ivExpand.setRotation(180);
        }
    }

    private void sortByRelease() {
        // Flips sort between 0 and 1 and highlights the matching arrow, up for 1 and down for 0,
        // then reloads from the start.
        if (sort == 0) {
            sort = 1;
            ivUpArrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.textPrimary)));
            ivDownArrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        } else {
            sort = 0;
            ivUpArrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            ivDownArrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.textPrimary)));
        }
        offset = 0;
        getProductList();
    }

    private void showPopup() {
        // The popup and its listeners are built once, on the first tap; later taps toggle it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_detailed_manage, root, false);
            popupWindow.setClippingEnabled(false);
            popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(contentView);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // Measuring with unspecified specs (0, 0) gives the popup's natural width. The x
            // offset, root width minus that width minus 16dp, puts its right edge 16dp inside the
            // root, and -14dp raises it toward the anchor.
            contentView.measure(0, 0);
            popupWindow.showAsDropDown(rlTitleBar, root.getWidth() - contentView.getMeasuredWidth() - DensityUtil.dp2px(16), -DensityUtil.dp2px(14));
            TextView tvSort = contentView.findViewById(R.id.tv_sort);
            TextView tvBatch = contentView.findViewById(R.id.tv_batch);
            tvSort.setOnClickListener(v -> {
                popupWindow.dismiss();
                // Opens group management without selection mode.
                Intent intent = new Intent(mContext, DetailedSortManageActivity.class);
                intent.putExtra("select", false);
                startActivity(intent);
            });
            tvBatch.setOnClickListener(v -> {
                popupWindow.dismiss();
                // Batch mode shows the bottom actions, hides the create button and switches the
                // adapter into its batch display.
                isBatch = true;
                tvOperate.setText("退出管理");
                llBatch.setVisibility(View.VISIBLE);
                btnCreate.setVisibility(View.INVISIBLE);
                adapter.setBatch(true);
                productIds.clear();
            });
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                View contentView = popupWindow.getContentView();
                // Reuses the width measured when the popup was first built.
                popupWindow.showAsDropDown(rlTitleBar, root.getWidth() - contentView.getMeasuredWidth() - DensityUtil.dp2px(16), -DensityUtil.dp2px(14));
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // offset is left as is, so the next page follows the rows already loaded.
        getProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts from the first page with the current box text.
        offset = 0;
        getProductList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GROUPING) {
                if (data != null) {
                    // The group screen returns the chosen groups as a serialized list.
                    List<ProductSort> productSorts = (List<ProductSort>) data.getSerializableExtra("selectList");
                    // A single product gets its new groups in place, and only that row is redrawn.
                    if (productIds.size() == 1) {
                        for (ProductListManageVo.Data datum : adapter.getItems()) {
                            if (datum.getId() == productIds.get(0)) {
                                datum.setShopProductCategories(productSorts);
                                int i = adapter.getItems().indexOf(datum);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                    // When a group filter is active, the grouping change may move products into or
                    // out of the filter, and a batch grouping has no in-place update, so in either
                    // case the list is reloaded from the start.
                    if (shopProductCategoryId != 0 || productIds.size() != 1) {
                        adapter.getSelectList().clear();
                        offset = 0;
                        getProductList();
                    }
                }
            } else if (requestCode == REQUEST_EDIT_PRODUCT) {
                // After an edit or a create the whole list is reloaded.
                offset = 0;
                getProductList();
            }
        }
    }

    /**
     * Sends productIds and categoryIds to set the groups of those products.
     */
    private void setProductSort() {
        Map<String, Object> map = new HashMap<>();
        map.put("productIds", productIds);
        map.put("categoryIds", categoryIds);
        ReGo.setProductSort(map)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);
                        ToastUtil.show(mContext, "设置分组成功");
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // Only a group filter can change which products are listed, so only then
                        // is the list reloaded from the start.
                        if (shopProductCategoryId != 0) {
                            offset = 0;
                            getProductList();
                        }
                    }
                });
    }

}
