/*
 * Hosts the market tab of the bottom navigation: a ViewPager of child pages under a TabLayout
 * whose tabs use custom views styled by selection. The view is inflated and bound in onCreateView.
 * Then init(), called from onViewCreated, builds the pager adapter, links the tabs, measures the
 * title strings to compute tab padding, and installs the selection listener. Title taps, tab
 * reselection and scrollToTop() all end in scrolling the first page, a PurchaseHomeFragment, back
 * to the top, and the create button opens the release screen.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.page.purchase.PurchaseHomeFragment;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 底部导航 市场界面
 */
public class NavBusinessFragment extends BaseFragment {

    /**
     * Set in onAttach, which runs before onCreateView, so the view setup can rely on it.
     */
    private Context mContext;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.view_fit_status_bar) RelativeLayout viewFitStatusBar;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.vp) ViewPager vp;
    @BindArray(R.array.businessDistricts) String[] businessDistricts;

    /**
     * One page only; getCount() follows this array's length, and getPageTitle indexes
     * businessDistricts with the same positions, so that array needs at least as many entries.
     */
    private Fragment[] fragments = new Fragment[1];
    /**
     * Stays null until init() runs from onViewCreated; scrollToTop checks for that.
     */
    private FragmentStatePagerAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_business, container, false);
        ButterKnife.bind(this, view);

        //获取状态栏高度
        int stateBarHeight = StatusBarUtil.getStateBarHeight(mContext);
        // Top padding equal to the status bar height keeps the header below the status bar.
        viewFitStatusBar.setPadding(0, stateBarHeight, 0, 0);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        fragments[0] = new PurchaseHomeFragment();
        // With this behavior only the visible child fragment reaches the resumed state; the others
        // stop at started.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance stored in init(), the same object the casts to
                // PurchaseHomeFragment elsewhere expect.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return businessDistricts[position];
            }
        };
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);
        // Creates one tab per adapter page, titled from getPageTitle; the custom views added below
        // replace how each tab is drawn.
        tabLayout.setupWithViewPager(vp);

        int windowWidth = getResources().getDisplayMetrics().widthPixels;

        // dx is the horizontal padding given to each side of every tab label.
        int dx, tabTextTotalWidth = 0;

        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        // The sum covers every entry of businessDistricts at 15sp, independent of how many tabs
        // the adapter produced.
        for (String text : businessDistricts) {
            textView.setText(text);
            // A measure spec of 0 is UNSPECIFIED with size 0, so the view reports its natural text
            // width.
            textView.measure(0, 0);       //must call measure!
            tabTextTotalWidth += textView.getMeasuredWidth(); //获取宽
        }
        // Space left after a 24dp margin and the text widths is split into eight equal side
        // paddings. Example: width 1080px, 24dp = 72px at density 3, text total 400px gives (1080
        // − 72 − 400) / 8 = 76px per side. Integer division drops remainders, and the result turns
        // negative when the text is wider than the space.
        dx = (windowWidth - DensityUtil.dp2px(24) - tabTextTotalWidth) / 8;

        for (int i =0;i < tabLayout.getTabCount() ;i ++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_tab_text_only4, tabLayout, false);
                TextView tvName = view.findViewById(R.id.tv_name);
                View vIndicator = view.findViewById(R.id.v_indicator);
                tvName.setText(businessDistricts[tab.getPosition()]);

                tvName.setPadding(dx, 0, dx, 0);

                tab.setCustomView(view);
                // Tab 0 is styled as selected here because the pager starts on item 0 and the
                // listener is only added afterwards, so it never fires for that initial state.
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
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvNam = customView.findViewById(R.id.tv_name);
                View vIndicator = customView.findViewById(R.id.v_indicator);
                // Resetting the text from the array keeps the label tied to the tab's position.
                tvNam.setText(businessDistricts[tab.getPosition()]);
                tvNam.setTextColor(getResources().getColor(R.color.orangeFF9200));
                tvNam.getPaint().setFakeBoldText(true);
                vIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvNam = customView.findViewById(R.id.tv_name);
                View vIndicator = customView.findViewById(R.id.v_indicator);
                tvNam.setText(businessDistricts[tab.getPosition()]);
                tvNam.setTextColor(getResources().getColor(R.color.textPrimary));
                tvNam.getPaint().setFakeBoldText(false);
                vIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab scrolls its page to the top instead of switching.
                scrollToTop();
            }
        });
        // Marks tab 0's custom view as selected so state-based drawables in its layout match the
        // styling applied above; this expects at least one tab to exist.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @OnClick({R.id.tv_title, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The scroll below runs only when isNotFastClick() returns false; a true result
                // ends the handler.
                if (ClickUtils.isNotFastClick()) {
                    return;
                }
                String currentScrollTipTxt = tvTitle.getText().toString();

                if (!LibStr.isEmpty(currentScrollTipTxt)) {
                    // Only the title text of the purchase page triggers the scroll; any other
                    // title leaves the pages untouched.
                    if(currentScrollTipTxt.equals("求购信息")) {
                        ((PurchaseHomeFragment) adapter.getItem(0)).scrollToTop();
                    }
                }
                break;
            case R.id.btn_create:
                // mContext is null before onAttach, so the create screen opens only while the
                // fragment is attached.
                if(mContext != null)
                {
                    startActivity(new Intent(mContext, ReleaseActivity.class));
                }
                break;
            default:
                break;
        }
    }

    ////滚动到顶部
    public void scrollToTop() {
        // Both are null until the view exists and init() has run, so calls before then do nothing.
        if (vp != null && adapter != null) {
            // Only page 0 has a scroll action; other positions are ignored.
            switch (vp.getCurrentItem()) {
                case 0://求购
                    ((PurchaseHomeFragment) adapter.getItem(0)).scrollToTop();
                    break;
                default:
                    break;
            }
        }
    }
}
