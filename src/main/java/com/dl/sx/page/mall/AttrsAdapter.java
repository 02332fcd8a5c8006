/*
 * Shows a goods item's attributes as a list: each row has the attribute's name and a flow layout
 * of tappable value tags. Every bind installs a new tag adapter and click listener for that row. A
 * tap is looked up in the row's current GoodsValuesVo list and passed on as row index, value id
 * and value name to the one OnItemSelectListener set on the adapter.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.GoodsAttrsVo;
import com.dl.sx.vo.GoodsValuesVo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AttrsAdapter extends SmartRecyclerAdapter<GoodsAttrsVo> {

    private Context mContext;
    /**
     * Shared by all rows and null until setOnItemSelectListener is called.
     */
    private OnItemSelectListener onItemSelectListener;

    public AttrsAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_goods_spec, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, GoodsAttrsVo item, int position) {
        TextView tvName = holder.find(R.id.tv_name);
        TagFlowLayout flowLayout = holder.find(R.id.tag_flow_layout);

        String name = item.getName();
        // A name that LibStr.isEmpty reports as empty is shown as blank text.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        List<GoodsValuesVo> goodsValuesVoList = item.getValues();
        // Setting a new adapter on every bind rebuilds a recycled row's tags from this item's
        // values.
        flowLayout.setAdapter(new TagAdapter<GoodsValuesVo>(goodsValuesVoList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsValuesVo goodsValuesVo) {
                // The flow layout is the parent only for layout params; the view is not attached
                // here, because the flow layout shows whatever view is returned.
                TextView tagView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.sx_tag_spec, flowLayout, false);
                String valueName = goodsValuesVo.getName();
                tagView.setText(LibStr.isEmpty(valueName) ? "" : valueName);
                return tagView;
            }
        });


        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int valuePosition, FlowLayout parent) {

                // position is the attribute row, valuePosition the tapped value within it. The
                // listener must be set before any tag is tapped, as it is called without a null
                // check.
                onItemSelectListener.onItemSelected(position, item.getValues().get(valuePosition).getId(), item.getValues().get(valuePosition).getName());
                return false;
            }
        });
    }


    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {

        void onItemSelected(int attrIndex, long id, String selectedValue);
    }
}
