/*
 * Shows the mall order list as five swipeable pages, each a MallOrderFragment built for one order
 * state, with one tab per page titled from the mallOrderStates array. init() creates the fragments
 * and pager adapter, links the TabLayout to the ViewPager, then swaps each tab for a custom view
 * whose side padding spreads the tabs across the screen width. A selection listener recolours the
 * custom views and shows or hides their indicator. The starting tab can come from the "position"
 * intent extra, and activity results are passed on to all five fragments.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dl.sx.core.Definition;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MallOrderActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindArray(R.array.mallOrderStates)
    String[] mallOrderStates;//订单状态

    private Context mContext;
    private FragmentStatePagerAdapter adapter;
    /**
     * Its length of five sets the page count, so mallOrderStates must have at least five entries
     * for getPageTitle and the tab labels, and the padding below divides by ten (two sides per
     * tab).
     */
    private Fragment[] fragments = new Fragment[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_mall_order);
        ButterKnife.bind(this);
        setTitle("全部订单");
        setStatusBarColor(R.color.white);
        mContext = this;
        init();
    }

    private void init() {
        fragments[0] = MallOrderFragment.newInstance(Definition.ORDER_ALL);
        fragments[1] = MallOrderFragment.newInstance(Definition.ORDER_WAIT_PAY);
        fragments[2] = MallOrderFragment.newInstance(Definition.ORDER_WAIT_SEND);
        fragments[3] = MallOrderFragment.newInstance(Definition.ORDER_WAIT_RECEIVE);
        fragments[4] = MallOrderFragment.newInstance(Definition.ORDER_COMPLETE);
        // Only the visible page is moved to the resumed state; the other fragments stay created
        // but not resumed.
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
                return mallOrderStates[position];
            }
        };
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // With five pages, a limit of four or more keeps every fragment alive instead of being
        // destroyed when swiped away.
        vp.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(vp);

        // Measures each title at the tab text size (15sp) with no width limit and adds the widths,
        // so the space left over can be shared out as padding.
        int width = getResources().getDisplayMetrics().widthPixels;
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(tParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int w = 0;
        for (String title : mallOrderStates) {
            textView.setText(title);
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            w += textView.getMeasuredWidth();
        }
        // Screen width minus a 24dp margin minus the summed title widths is split into ten side
        // paddings; e.g. 1080px wide, 24dp = 72px at density 3, titles 600px: (1080 - 72 - 600) /
        // 10 = 40px each side.
        int padding = (width - DensityUtil.dp2px(24) - w) / 10;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // attachToRoot is false because setCustomView adds the view to the tab itself.
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_tab_text_only2, tabLayout, false);
                TextView tv_name = tabView.findViewById(R.id.tv_name);
                View v_indicator = tabView.findViewById(R.id.v_indicator);
                tv_name.setText(mallOrderStates[tab.getPosition()]);
                tv_name.setPadding(padding, 0, padding, 0);
                tab.setCustomView(tabView);
                // The tab selected listener is added only after this loop, so tab 0's selected
                // look is set by hand here.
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
        // Relies on every tab having the custom view set above; getCustomView would otherwise be
        // null.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tv_name = customView.findViewById(R.id.tv_name);
                View v_indicator = customView.findViewById(R.id.v_indicator);
                tv_name.setText(mallOrderStates[tab.getPosition()]);
                tv_name.setTextColor(getResources().getColor(R.color.orangeFF9200));
                tv_name.getPaint().setFakeBoldText(true);
                v_indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tv_name = customView.findViewById(R.id.tv_name);
                View v_indicator = customView.findViewById(R.id.v_indicator);
                tv_name.setText(mallOrderStates[tab.getPosition()]);
                tv_name.setTextColor(getResources().getColor(R.color.textPrimary));
                tv_name.getPaint().setFakeBoldText(false);
                v_indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.getTabAt(0).getCustomView().setSelected(true);

        // The extra must be a page index from 0 to 4. setCurrentItem selects the matching tab
        // through setupWithViewPager, and the listener then restyles both the old and the new tab.
        int position = getIntent().getIntExtra("position", 0);
        //切换到指定的tab
        if (position != 0) {
            vp.setCurrentItem(position);
            tabLayout.getTabAt(position).getCustomView().setSelected(true);
        }
    }

    /**
     * Every fragment receives every result, whatever the request code, so each one has to ignore
     * codes it did not start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragments[0].onActivityResult(requestCode, resultCode, data);
        fragments[1].onActivityResult(requestCode, resultCode, data);
        fragments[2].onActivityResult(requestCode, resultCode, data);
        fragments[3].onActivityResult(requestCode, resultCode, data);
        fragments[4].onActivityResult(requestCode, resultCode, data);
    }
}
