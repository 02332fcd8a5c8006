/*
 * Shows a full-screen, bottom-anchored two-level picker. The left list holds first-level items,
 * and the right list holds the children of the item at checkIndex. Tapping a first-level check box
 * only moves checkIndex and calls refresh, which rebinds both lists and the header text. A tap on
 * a second-level row, on tv_first or on tv_second dismisses the dialog and reports an (lv1, lv2)
 * pair to CategoryConfirmListener. Nothing shows until setDataList is called, and both it and
 * reset move the check back to position 0.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.IndustryCategoryVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级行业筛选：左边第一级，右边勾选的第一级下的第二级。点第二级即以（第一级, 第二级）确定；
 * 顶部"全部行业"以（null, null）确定，"全部…"以（勾选的第一级, null）确定。
 */
public class IndustryPickerDialog extends Dialog {

    @BindView(R.id.v_outside)
    View vOutside;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.rv_first)
    RecyclerView rvFirst;
    @BindView(R.id.rv_second)
    RecyclerView rvSecond;

    private Context mContext;
    private CategoryConfirmListener categoryConfirmListener;

    private FirstAdapter firstAdapter;
    private SecondAdapter secondAdapter;
    /**
     * 勾选的第一级的位置
     */
    private int checkIndex = 0;

    public IndustryPickerDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_two_level_picker, null);
        setContentView(root);
        // Must run before the views are used below, because tvFirst, rvFirst and the other bound
        // fields are null until it does.
        ButterKnife.bind(this, root);
        mContext = context;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window fills the screen in both directions, and its gravity is set to bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvFirst.setText("全部行业");
        firstAdapter = new FirstAdapter();
        rvFirst.setLayoutManager(new LinearLayoutManager(context));
        rvFirst.setAdapter(firstAdapter);
        secondAdapter = new SecondAdapter();
        rvSecond.setLayoutManager(new LinearLayoutManager(context));
        rvSecond.setAdapter(secondAdapter);
    }

    public void setDataList(List<IndustryCategoryVo.Data> dataList) {
        firstAdapter.setItems(dataList);
        // A new list always starts with its first item checked. refresh then loads that item's
        // children into the right list.
        checkIndex = 0;
        refresh();
    }

    public void setCategoryConfirmListener(CategoryConfirmListener categoryConfirmListener) {
        this.categoryConfirmListener = categoryConfirmListener;
    }

    /**
     * 回到勾选第一个第一级的状态
     */
    public void reset() {
        checkIndex = 0;
        refresh();
    }

    private IndustryCategoryVo.Data getChecked() {
        List<IndustryCategoryVo.Data> items = firstAdapter.getItems();
        // Null items, or an index past the end, give null. For example, 3 items with checkIndex 3
        // give null. Positions only come from the adapter, so the index is never negative.
        if (items == null || checkIndex >= items.size()) {
            return null;
        }
        return items.get(checkIndex);
    }

    private void refresh() {
        // The check state is computed at bind time from checkIndex. Without this rebind, the
        // previously checked box would stay checked.
        firstAdapter.notifyDataSetChanged();
        IndustryCategoryVo.Data checked = getChecked();
        List<IndustryCategoryVo.Data> children = checked == null ? null : checked.getCategoryList();
        // Null children become an empty list, so the second adapter is never given null and shows
        // no rows.
        secondAdapter.setItems(children == null ? new ArrayList<>() : children);
        secondAdapter.notifyDataSetChanged();
        // With a checked item named A the header reads 全部A. With no checked item it reads 全部.
        tvSecond.setText(checked == null ? "全部" : "全部" + checked.getName());
    }

    @OnClick(R.id.v_outside)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick({R.id.v_outside, R.id.tv_first, R.id.tv_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_first:
                dismiss();
                if (categoryConfirmListener != null) {
                    // (null, null) means no industry filter at all.
                    categoryConfirmListener.onResult(null, null);
                }
                break;
            case R.id.tv_second:
                dismiss();
                if (categoryConfirmListener != null) {
                    // The first level is getChecked() at click time, and it is null when the data
                    // list is empty.
                    categoryConfirmListener.onResult(getChecked(), null);
                }
                break;
        }
    }

    public interface CategoryConfirmListener {
        void onResult(IndustryCategoryVo.Data lv1, IndustryCategoryVo.Data lv2);
    }

    /**
     * Left list; each row is a check box for one first-level item.
     */
    class FirstAdapter extends SmartRecyclerAdapter<IndustryCategoryVo.Data> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_two_level_first, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, IndustryCategoryVo.Data data, int position) {
            CheckBox checkBox = holder.find(R.id.check_box);
            checkBox.setText(data.getName());
            // The checked state comes only from checkIndex. A box toggles itself on click, but
            // refresh rebinds every row, so only the row at checkIndex ends up checked.
            checkBox.setChecked(position == checkIndex);
            checkBox.setOnClickListener(v -> {
                checkIndex = position;
                refresh();
            });
        }
    }

    class SecondAdapter extends SmartRecyclerAdapter<IndustryCategoryVo.Data> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_two_level_second, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, IndustryCategoryVo.Data data, int position) {
            TextView textView = holder.find(R.id.text_view);
            textView.setText(data.getName());
            // Reports the first-level item checked at click time, together with this row's item,
            // after the dialog is dismissed.
            textView.setOnClickListener(v -> {
                dismiss();
                if (categoryConfirmListener != null) {
                    categoryConfirmListener.onResult(getChecked(), data);
                }
            });
        }
    }
}
