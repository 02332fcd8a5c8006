/*
 * Shows a titled screen with a vertical list of four bundled images that illustrate where a
 * promoted product is displayed. The list is fixed in code. An anonymous adapter inflates one
 * image row per drawable resource id and sets the picture directly.
 */
package com.dl.sx.page.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendDemoActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_recommend_demo);
        // ButterKnife.bind fills rv through RecommendDemoActivity_ViewBinding. It must come after
        // setContentView, which supplies the views, and before rv is used below.
        ButterKnife.bind(this);
        setTitle("产品推广展示位置");
        setStatusBarColor(R.color.white);
        // List order is display order: the four drawables appear top to bottom as they are added.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ad_demo_4);
        list.add(R.drawable.ad_demo_5);
        list.add(R.drawable.ad_demo_6);
        list.add(R.drawable.ad_demo_7);

        SmartRecyclerAdapter<Integer> adapter = new SmartRecyclerAdapter<Integer>() {
            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated from the activity itself, which the anonymous class reaches as
                // RecommendDemoActivity.this.
                return new SmartViewHolder(LayoutInflater.from(RecommendDemoActivity.this)
                        .inflate(R.layout.recycler_piture_adjust, parent, false));
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder holder, Integer drawableRes, int position) {
                ImageView iv = holder.find(R.id.iv);
                // drawableRes is a resource id, so it is loaded with setImageResource rather than as a url.
                iv.setImageResource(drawableRes);
            }
        };
        adapter.setItems(list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }
}
