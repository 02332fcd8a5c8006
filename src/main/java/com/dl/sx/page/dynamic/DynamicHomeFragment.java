/*
 * Builds a screen with a tab strip above a four-page pager of DynamicChildFragment instances, with
 * each page titled from the dynamicDistricts string array. onCreateView inflates and binds the
 * views and pads the top container by the status bar height. onViewCreated then runs init, which
 * needs those bound views and the array. init gives every tab a custom view, spreads the spare
 * screen width evenly as tab padding, and keeps the selected tab orange, bold and underlined
 * through a selection listener. Reselecting a tab, or calling scrollToTop from outside, asks the
 * current page to scroll to its top.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.page.navigation.ReleaseActivity;
import com.dl.sx.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class DynamicHomeFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindArray(R.array.dynamicDistricts)
    String[] dynamicDistricts;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.fl_create)
    FrameLayout flCreate;
    @BindView(R.id.view_fit_status_bar)
    RelativeLayout viewFitStatusBar;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Set in onAttach and read in onCreateView and init, so it is filled before the view exists.
     */
    private Context mContext;
    private FragmentStatePagerAdapter adapter;
    /**
     * One slot per page; getCount returns this length and getPageTitle indexes dynamicDistricts
     * with the same positions, so the array needs at least four entries.
     */
    private Fragment[] fragments = new Fragment[4];

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_home, container, false);
        ButterKnife.bind(this, view);

        int statusBarHeight = StatusBarUtil.getStateBarHeight(mContext);
        // Top padding equal to the status bar height keeps the content below the status bar.
        viewFitStatusBar.setPadding(0, statusBarHeight, 0, 0);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        fragments[0] = DynamicChildFragment.newInstance(0);
        fragments[1] = DynamicChildFragment.newInstance(1);
        fragments[2] = DynamicChildFragment.newInstance(2);
        fragments[3] = DynamicChildFragment.newInstance(3);
        // With this behaviour only the visible page is resumed; the other pages are held at
        // STARTED.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built in init instead of creating one; scrollToTop reaches
                // the attached page through instantiateItem.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return dynamicDistricts[position];
            }
        };
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // A limit of 4 is more than the three other pages, so every page stays attached and keeps
        // its state while the user switches tabs.
        vp.setOffscreenPageLimit(4);
        // setupWithViewPager creates one tab per adapter page, so the custom views below can only
        // be attached after this call.
        tabLayout.setupWithViewPager(vp);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // This TextView is never shown; it measures each title at the 16sp unselected size.
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int textWidth = 0;
        for (String dynamicDistrict : dynamicDistricts) {
            textView.setText(dynamicDistrict);
            // A MeasureSpec of 0 is UNSPECIFIED, so the measured width is the natural width of the
            // text.
            textView.measure(0, 0);
            textWidth += textView.getMeasuredWidth();
        }
        // Width left after the titles and 86dp. For example, a 1080px screen at density 3 minus
        // 258px minus 400px of text leaves 422px, and 422 / 8 gives about 52px of padding on each
        // side of each of the four tabs.
        int textLeftMargin = screenWidth - DensityUtil.dp2px(86f) - textWidth;
        int margin = textLeftMargin / 8;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                // Inflated with attachToRoot false; setCustomView below attaches it to the tab.
                View customView = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_tab_text_only4, tabLayout, false);
                TextView tvTabName = customView.findViewById(R.id.tv_name);
                tvTabName.setTextSize(16f);
                View vIndicator = customView.findViewById(R.id.v_indicator);
                tvTabName.setText(dynamicDistricts[tab.getPosition()]);
                tvTabName.setPadding(margin, 0, margin, 0);
                tab.setCustomView(customView);
                // Styles the first tab as selected by hand, because the listener is added
                // afterwards and is not called for the tab that starts selected.
                if (i == 0) {
                    tvTabName.setTextSize(17f);
                    tvTabName.setTextColor(getResources().getColor(R.color.orangeFF9200));
                    tvTabName.getPaint().setFakeBoldText(true);
                    vIndicator.setVisibility(View.VISIBLE);
                } else {
                    tvTabName.setTextColor(getResources().getColor(R.color.textPrimary));
                    vIndicator.setVisibility(View.INVISIBLE);
                }
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvTabName = customView.findViewById(R.id.tv_name);
                tvTabName.setTextSize(17f);
                View vIndicator = customView.findViewById(R.id.v_indicator);
                // The title is set again from the array so that a tab keeps its text after the
                // style change.
                tvTabName.setText(dynamicDistricts[tab.getPosition()]);
                tvTabName.setTextColor(getResources().getColor(R.color.orangeFF9200));
                tvTabName.getPaint().setFakeBoldText(true);
                vIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvTabName = customView.findViewById(R.id.tv_name);
                tvTabName.setTextSize(16f);
                View vIndicator = customView.findViewById(R.id.v_indicator);
                tvTabName.setText(dynamicDistricts[tab.getPosition()]);
                tvTabName.setTextColor(getResources().getColor(R.color.textPrimary));
                tvTabName.getPaint().setFakeBoldText(false);
                vIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already open scrolls that page back to its top.
                scrollToTop();
            }
        });
        // Assumes tab 0 exists and received a custom view in the loop above; this marks that view
        // as selected to match the styling already applied.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
    }

    @OnClick(R.id.btn_create)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, ReleaseActivity.class);
        startActivity(intent);
    }

    public void scrollToTop() {
        // Guards against a call before the view is bound or before init has built the adapter.
        if (null != vp && null != adapter) {
            // The cast holds because init fills every page with a DynamicChildFragment.
            DynamicChildFragment fragment = (DynamicChildFragment) adapter.instantiateItem(vp, vp.getCurrentItem());
            fragment.scrollToTop();
        }
    }
}
