/*
 * Shows a fixed list of sample ad images in a vertical list, choosing the screen title from the
 * "type" extra. Each list item inflates one image layout and displays a drawable resource id.
 */
package com.dl.sx.page.ad;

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

public class ADDemoActivity extends BaseActivity {

    @BindView(R.id.rv)
     RecyclerView rv;
    /**
     * Drawable resource ids shown by the adapter, one per row.
     */
    private List<Integer> drawables = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_ad_demo);
        ButterKnife.bind(this);

        setStatusBarColor(R.color.white);
        String title = "";
        int type = getIntent().getIntExtra("type", 0);
        // default covers every type except 5, 6 and 7, including a missing extra (0), and it is
        // the only branch that adds images. So type 5 shows its title over an empty list, while
        // type 0 shows three images.
        switch (type) {
            default:
                drawables.add(R.drawable.ad_demo_0);
                drawables.add(R.drawable.ad_demo_1);
                drawables.add(R.drawable.ad_demo_2);
                title = "店铺推广展示位置";
                break;
            case 5:
                title = "商圈求购优质供应商展示位置";
                break;
            case 6:
                title = "商圈全部优质供应商展示位置";
                break;
            case 7:
                title = "供应展示位置";
                break;

        }
        setTitle(title);


        SmartRecyclerAdapter<Integer> adapter = new SmartRecyclerAdapter<Integer>() {

            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new SmartViewHolder(LayoutInflater.from(ADDemoActivity.this).inflate(R.layout.recycler_piture_adjust,parent,false));
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder holder, Integer item, int position) {
                ImageView imageView = holder.find(R.id.iv);
                imageView.setImageResource(item);
            }
        };
        adapter.setItems(drawables);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }
}
