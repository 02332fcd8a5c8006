/*
 * Fills the guarantee rules list on a screen: init attaches an adapter to the RecyclerView inside
 * the included rules section, then fetches the rules asynchronously and shows each rule string as
 * one text row when they arrive.
 */
package com.dl.sx.page.guarantee;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.GuaranteeRulesVo;

import java.util.List;

/**
 * 担保规则列表
 */

public class GuaranteeRules {

    /**
     * The context must be an Activity whose current layout contains include_guarantee_rule with
     * rv_rules inside; otherwise the cast or the lookup fails. The adapter starts empty and stays
     * empty when the response has no data or no rules.
     */
    public static void init(Context context) {
        RecyclerView recyclerView = ((Activity) context).findViewById(R.id.include_guarantee_rule).findViewById(R.id.rv_rules);
        Adapter adapter = new Adapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The request is queued, so init returns at once and rows appear only after response runs.
        ReGo.getGuaranteeRules().enqueue(new ReCallBack<GuaranteeRulesVo>() {
            @Override
            public void response(GuaranteeRulesVo result) {
                super.response(result);
                GuaranteeRulesVo.Data data = result.getData();
                if (data == null) return;
                List<String> rulesList = data.getRulesList();
                if (rulesList == null || rulesList.size() <= 0) return;
                adapter.setItems(rulesList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private static class Adapter extends SmartRecyclerAdapter<String> {

        private Context mContext;

        public Adapter(Context context) {
            this.mContext = context;
        }

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_guarantee_rules, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, String item, int position) {
            TextView textView = (TextView) holder.find(R.id.tv);
            // Items that LibStr.isEmpty treats as empty are shown as blank text, so a null entry
            // never reaches setText.
            textView.setText(LibStr.isEmpty(item) ? "" : item);
        }
    }
}
