/*
 * Hosts three order-list pages in a ViewPager with a TabLayout whose tabs use custom views. init
 * builds one OrderCenterFragment per filter (-1, 0, 1) and wires them through a state pager
 * adapter that hands back the prebuilt fragments. It then sizes each tab's horizontal padding so
 * the three labels spread across the screen width. The selected look lives in the tab custom
 * views: it is set by hand for the first tab, then kept in step by a tab listener. An optional
 * "position" intent extra picks the page shown first.
 */
package com.dl.sx.page.order;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class OrderCenterActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindArray(R.array.orderCenterStates)
    String[] orderCenterStates;

    private FragmentStatePagerAdapter adapter;
    /**
     * Indexes match ViewPager positions and orderCenterStates entries, so that array needs at
     * least three titles.
     */
    private Fragment[] fragments = new Fragment[3];
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_order_center);
        ButterKnife.bind(this);
        setTitle("订单中心");
        setStatusBarColor(R.color.white);

        mContext = this;
        init();
    }

    private void init() {
        // Type -1 makes the fragment send no type filter; 0 and 1 are sent as they are.
        fragments[0] = OrderCenterFragment.newInstance(-1);
        fragments[1] = OrderCenterFragment.newInstance(0);
        fragments[2] = OrderCenterFragment.newInstance(1);

        // With this behaviour only the current page is resumed, and since each fragment reloads in
        // onResume, a page refreshes whenever it becomes current.
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return orderCenterStates[position];
            }
        };
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // A limit of 3 covers the other two pages, so all three fragments stay attached while
        // swiping.
        vp.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(vp);

        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        // Sum of the label widths, measured with a throwaway TextView at 15sp with no width limit.
        int tabWidth = 0;
        for (String s : orderCenterStates) {
            textView.setText(s);
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tabWidth += textView.getMeasuredWidth();
        }
        // Leftover width is split into six paddings, one per side of three tabs. Example: width
        // 1080 px, 24dp = 72 px and labels 270 px give (1080 - 72 - 270) / 6 = 123 px per side;
        // integer division drops any remainder.
        int padding = (windowWidth - DensityUtil.dp2px(24) - tabWidth) / (3 * 2);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_tab_text_only2, tabLayout, false);
                TextView tv_name = tabView.findViewById(R.id.tv_name);
                View v_indicator = tabView.findViewById(R.id.v_indicator);
                String state = orderCenterStates[tab.getPosition()];
                tv_name.setText(state);
                tv_name.setPadding(padding, 0, padding, 0);
                tab.setCustomView(tabView);
                // The selection listener is added only below, so tab 0's selected look is applied
                // here by hand.
                if (i == 0) {
                    tv_name.setTextColor(getResources().getColor(R.color.orangeFF9200));
                    tv_name.getPaint().setFakeBoldText(true);
                    v_indicator.setVisibility(View.VISIBLE);
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.textPrimary));
                    v_indicator.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Both callbacks rewrite the label and toggle colour, fake bold and indicator visibility,
        // so the selected tab's style follows the ViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tv_name = tabView.findViewById(R.id.tv_name);
                View v_indicator = tabView.findViewById(R.id.v_indicator);

                String state = orderCenterStates[tab.getPosition()];
                tv_name.setText(state);
                tv_name.setTextColor(getResources().getColor(R.color.orangeFF9200));
                tv_name.getPaint().setFakeBoldText(true);
                v_indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tv_name = tabView.findViewById(R.id.tv_name);
                View v_indicator = tabView.findViewById(R.id.v_indicator);

                String state = orderCenterStates[tab.getPosition()];
                tv_name.setText(state);
                tv_name.setTextColor(getResources().getColor(R.color.textPrimary));
                tv_name.getPaint().setFakeBoldText(false);
                v_indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.getTabAt(0).getCustomView().setSelected(true);

        // Must be 0, 1 or 2; setCurrentItem fires onTabSelected, which restyles the old and new
        // tabs.
        int position = getIntent().getIntExtra("position", 0);
        if (position != 0) {
            vp.setCurrentItem(position);
            tabLayout.getTabAt(position).getCustomView().setSelected(true);
        }
    }
}
