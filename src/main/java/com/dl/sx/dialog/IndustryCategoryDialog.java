/*
 * Full-screen dialog that walks a category tree one level at a time. setDataList resets it to the
 * top list. Tapping an item records it in dataMap under its lv, then either pushes the current
 * list onto upperLists and shows the children, or, for a leaf, reports the selected path and the
 * leaf. back pops upperLists to return one level up. Selected rows stay highlighted by object
 * identity until they are replaced.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.IndustryCategoryVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 逐级选择行业品类：点有下级的品类进入下一级，点没有下级的品类即选定。
 * 选定时先把从第一级到所选品类的各级（key 为品类的 lv）交给 CategoryDataMapListener，
 * 再把所选品类交给 CategoryConfirmListener。对话框复用时保留上次停留的那一级。
 */
public class IndustryCategoryDialog extends Dialog {
    private TextView tvBack;
    private TextView tvLocation;
    private CategoryAdapter adapter;

    /**
     * 进入下一级前所在的各级列表，返回上一级时取出
     */
    private List<List<IndustryCategoryVo.Data>> upperLists = new ArrayList<>();
    /**
     * 已选的各级，key 为 lv
     */
    private TreeMap<Integer, IndustryCategoryVo.Data> dataMap = new TreeMap<>();

    private CategoryConfirmListener categoryConfirmListener;
    private CategoryDataMapListener categoryDataMapListener;

    public IndustryCategoryDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_industry_category, null);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvBack = view.findViewById(R.id.tv_back);
        tvLocation = view.findViewById(R.id.tv_location);
        view.findViewById(R.id.v_outside).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tvBack.setOnClickListener(v -> back());

        RecyclerView rvCategory = view.findViewById(R.id.rv_category);
        adapter = new CategoryAdapter();
        rvCategory.setLayoutManager(new LinearLayoutManager(context));
        rvCategory.setAdapter(adapter);
    }

    /**
     * 第一级品类（各品类的下级在 getCategoryList 里）
     */
    public void setDataList(List<IndustryCategoryVo.Data> dataList) {
        // Clearing both structures here means each new data list starts at the top level with no
        // selection.
        upperLists.clear();
        dataMap.clear();
        tvBack.setVisibility(View.INVISIBLE);
        adapter.setItems(dataList);
        adapter.notifyDataSetChanged();
    }

    public void setCategoryConfirmListener(CategoryConfirmListener categoryConfirmListener) {
        this.categoryConfirmListener = categoryConfirmListener;
    }

    public void setCategoryDataMapListener(CategoryDataMapListener categoryDataMapListener) {
        this.categoryDataMapListener = categoryDataMapListener;
    }

    private void onItemClicked(IndustryCategoryVo.Data data) {
        // 重选某一级时，它下面原先选的各级作废
        dataMap = new TreeMap<>(dataMap.headMap(data.getLv()));
        dataMap.put(data.getLv(), data);
        tvLocation.setText("已选择：" + data.getName());

        List<IndustryCategoryVo.Data> children = data.getCategoryList();
        if (children != null && children.size() > 0) {
            // Saves the list being left so back can restore it.
            upperLists.add(adapter.getItems());
            tvBack.setVisibility(View.VISIBLE);
            adapter.setItems(children);
            adapter.notifyDataSetChanged();
        } else {
            // Refreshes the rows so the tapped leaf shows the accent color.
            adapter.notifyDataSetChanged();
            if (categoryDataMapListener != null) {
                // A copy is passed, so later taps that rebuild dataMap do not change what the
                // listener received; the path is delivered before onConfirm runs.
                categoryDataMapListener.onResult(new TreeMap<>(dataMap));
            }
            if (categoryConfirmListener != null) {
                categoryConfirmListener.onConfirm(data);
            }
        }
    }

    private void back() {
        // At the top level there is nothing to return to.
        if (upperLists.isEmpty()) {
            return;
        }
        List<IndustryCategoryVo.Data> upper = upperLists.remove(upperLists.size() - 1);
        // Hidden again once the first level is showing.
        tvBack.setVisibility(upperLists.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // back leaves dataMap untouched, so items picked on deeper levels keep their recorded
        // selection.
        adapter.setItems(upper);
        adapter.notifyDataSetChanged();
    }

    class CategoryAdapter extends SmartRecyclerAdapter<IndustryCategoryVo.Data> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_text_line, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, IndustryCategoryVo.Data data, int position) {
            TextView tvName = holder.find(R.id.tv_name);
            tvName.setText(data.getName());
            // 已选的品类用强调色
            int color = dataMap.get(data.getLv()) == data ? R.color.sxd_accent : R.color.sxd_text_primary;
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), color));
            // Every row, leaf or not, routes its tap to onItemClicked.
            holder.itemView.setOnClickListener(v -> onItemClicked(data));
        }
    }

    public interface CategoryConfirmListener {
        void onConfirm(IndustryCategoryVo.Data data);
    }

    public interface CategoryDataMapListener {
        void onResult(Map<Integer, IndustryCategoryVo.Data> map);
    }
}
