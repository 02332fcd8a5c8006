/*
 * Hosts five order-list pages in a ViewPager behind a TabLayout with custom tab views. init builds
 * one GroupPurchaseOrderFragment per order state, titles each page from groupPurchaseStates, and
 * sizes the tab padding so the labels spread across the screen width. A tab listener swaps colour,
 * bold text and indicator between tabs. The "position" extra picks the starting page. Activity
 * results are passed on to every fragment.
 */
package com.dl.sx.page.mall.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class GroupPurchaseOrderActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindArray(R.array.groupPurchaseStates)
    String[] groupPurchaseStates;

    /**
     * Index order must match groupPurchaseStates: getPageTitle reads that array at the same
     * position, and getCount uses this array's length.
     */
    private Fragment[] fragments = new Fragment[5];
    private FragmentStatePagerAdapter adapter;
    private Context mContext;
    private int[] measures = new int[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.activity_group_purchase_order);
        ButterKnife.bind(this);
        setTitle("团购订单");
        setStatusBarColor(R.color.white);
        mContext = this;

        init();
    }

    private void init() {
        fragments[0] = GroupPurchaseOrderFragment.newInstance(Constant.ORDER_ALL);
        fragments[1] = GroupPurchaseOrderFragment.newInstance(Constant.ORDER_WAIT_PAY);
        fragments[2] = GroupPurchaseOrderFragment.newInstance(Constant.ORDER_ALREADY);
        fragments[3] = GroupPurchaseOrderFragment.newInstance(Constant.ORDER_COMPLETE);
        fragments[4] = GroupPurchaseOrderFragment.newInstance(Constant.ORDER_FAIL);
        // With this behavior, only the page on screen is moved to the resumed state.
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built earlier, so the activity keeps direct references to
                // them for forwarding results.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
               return groupPurchaseStates[position];
            }
        };
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // A limit of 5 keeps every page alive, so switching tabs does not rebuild a list.
        vp.setOffscreenPageLimit(5);
        // Creates one tab per page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(vp);
        int screenWith = getResources().getDisplayMetrics().widthPixels;
        // A throwaway TextView at the tab text size of 15sp, used only to measure how wide each
        // label is.
        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int totalWidth = 0;
        for (String state : groupPurchaseStates) {
            tv.setText(state);
            // Zero is an unspecified measure spec, so each label is measured at its natural width.
            tv.measure(0, 0);
            totalWidth += tv.getMeasuredWidth();
        }
        // Space left after a 24dp margin and the total label width. On a 1080px screen at density
        // 3, with labels totalling 600px, this is 1080 - 72 - 600 = 408.
        int recessWidth = screenWith - DensityUtil.dp2px(24) - totalWidth;
        // Split into left and right padding for five tabs, with integer division: 408 / 2 / 5 =
        // 40px on each side.
        int paddingWidth = recessWidth / 2 / 5;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_tab_text_only3, tabLayout, false);
                TextView tvName = view.findViewById(R.id.tv_name);
                View vIndicator = view.findViewById(R.id.v_indicator);
                tvName.setText(groupPurchaseStates[tab.getPosition()]);
                tvName.setPadding(paddingWidth, 0, paddingWidth, 0);
                tab.setCustomView(view);
                // Tab 0 starts styled as selected, which matches the pager's first page.
                if (i == 0) {
                    tvName.setTextColor(getResources().getColor(R.color.orangeFF9200));
                    tvName.getPaint().setFakeBoldText(true);
                    vIndicator.setVisibility(View.VISIBLE);
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.textPrimary));
                    vIndicator.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Text colour, bold text and indicator visibility are swapped here, because the custom
        // views are not restyled automatically.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvName = customView.findViewById(R.id.tv_name);
                View vIndicator = customView.findViewById(R.id.v_indicator);
                tvName.setText(groupPurchaseStates[tab.getPosition()]);
                tvName.setTextColor(getResources().getColor(R.color.orangeFF9200));
                tvName.getPaint().setFakeBoldText(true);
                vIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvName = customView.findViewById(R.id.tv_name);
                View vIndicator = customView.findViewById(R.id.v_indicator);
                tvName.setText(groupPurchaseStates[tab.getPosition()]);
                tvName.setTextColor(getResources().getColor(R.color.textPrimary));
                tvName.getPaint().setFakeBoldText(false);
                vIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Marks the first tab's custom view as selected.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        int index = getIntent().getIntExtra("position", 0);
        // A nonzero index moves the pager; since the tabs follow the pager, the tab listener
        // restyles the old and new tabs.
        if (index != 0) {
            vp.setCurrentItem(index);
            tabLayout.getTabAt(index).getCustomView().setSelected(true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every page receives the result, whichever one started the request.
        fragments[0].onActivityResult(requestCode, resultCode, data);
        fragments[1].onActivityResult(requestCode, resultCode, data);
        fragments[2].onActivityResult(requestCode, resultCode, data);
        fragments[3].onActivityResult(requestCode, resultCode, data);
        fragments[4].onActivityResult(requestCode, resultCode, data);
    }
}
