/*
 * Shows search results for one keyword on two swipeable pages, products at index 0 and companies
 * at index 1, with a tab strip above them. The starting keyword comes from the "keyword" intent
 * extra and is given to both fragments when they are created. A later search from the keyboard
 * action or the search button pushes the edited text into both fragments through setKeyword and
 * then records it as search history on the server. Each tab has a custom view whose colour, bold
 * text and indicator are switched by a tab-selected listener. The "position" extra can choose the
 * starting page.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.user.CompanySearchFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 搜索结果页
 *
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab titles, indexed by page position. Both getPageTitle and the custom tab views read them
     * by position, so the array needs at least as many entries as fragments has slots.
     */
    @BindArray(R.array.searchSorts)
    String[] searchSorts;
    private Context mContext;
    /**
     * Two fixed slots: product results at 0 and company results at 1. The adapter hands out these
     * same instances, and the search handlers cast each slot by index, so the order must not
     * change.
     */
    private Fragment[] fragments = new Fragment[2];

    /**
     * Keyword from the launching intent; may be null or empty, and is passed to both newInstance
     * calls unchanged.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false;
        setContentView(R.layout.activity_search);
        // Must run after setContentView, because the bound fields stay null until the layout
        // exists.
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        mContext = this;
        keyword = getIntent().getStringExtra("keyword");
        if(!LibStr.isEmpty(keyword)){
            etSearch.setText(keyword);
            // Puts the cursor after the prefilled text.
            etSearch.setSelection(keyword.length());
        }
        init();
    }

    private void init() {
        fragments[0] = ProductSearchFragment.newInstance(keyword);
        fragments[1] = CompanySearchFragment.newInstance(keyword);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state; the other stays started.
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return searchSorts[position];
            }
        });
        vp.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive, so the hidden page still
        // exists when setKeyword is called on it.
        vp.setOffscreenPageLimit(2);
        // Creates one tab per adapter page, titled by getPageTitle. It has to come before the loop
        // below, which walks these tabs.
        tabLayout.setupWithViewPager(vp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) { //动态给tablayout绑定布局
                // attachToRoot is false because setCustomView places the view inside the tab.
                View view = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_tab_text_only4, tabLayout, false);
                TextView tvName = view.findViewById(R.id.tv_name);
                View vIndicator = view.findViewById(R.id.v_indicator);
                tvName.setText(searchSorts[tab.getPosition()]);
                tvName.setPadding(0, 0, 0, 0);
                tab.setCustomView(view);
                // Page 0 is current at this point, so tab 0 starts highlighted in orange and bold
                // with its indicator shown, and every other tab starts plain.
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
        // The handlers call getCustomView without a null check, so they depend on the loop above
        // having given every tab a custom view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvName = view.findViewById(R.id.tv_name);
                View vIndicator = view.findViewById(R.id.v_indicator);
                tvName.setText(searchSorts[tab.getPosition()]);
                tvName.setTextColor(getResources().getColor(R.color.orangeFF9200));
                tvName.getPaint().setFakeBoldText(true);
                vIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvName = view.findViewById(R.id.tv_name);
                View vIndicator = view.findViewById(R.id.v_indicator);
                tvName.setText(searchSorts[tab.getPosition()]);
                tvName.setTextColor(getResources().getColor(R.color.textPrimary));
                tvName.getPaint().setFakeBoldText(false);
                vIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Sets the selected state on tab 0's custom view itself, separate from the colours set by
        // hand above.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        // Defaults to 0. Any other value switches the pager, and the listener above restyles the
        // old and new tabs.
        int position = getIntent().getIntExtra("position", 0);
        if (position != 0) {
            vp.setCurrentItem(position);
            tabLayout.getTabAt(position).getCustomView().setSelected(true);
        }
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts on an IME action (no event) or on key-down only, so one Enter press does not
            // search twice on key-up. Returning true consumes both events.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(), 0);
                ((ProductSearchFragment)fragments[0]).setKeyword(etSearch.getText().toString());
                ((CompanySearchFragment)fragments[1]).setKeyword(etSearch.getText().toString());
                // Unlike onViewClicked, this path sends the text to both fragments even when it is
                // empty; only the history request checks for empty text.
                createSearchHistory();
            }
            return true;
        });
    }

    /**
     * Rejects empty input with a toast before anything else happens. Otherwise it hides the
     * keyboard, updates both pages and records the keyword.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // This local hides the keyword field, and the field keeps the value from the intent.
        String keyword = etSearch.getText().toString();
        if(LibStr.isEmpty(keyword)){
            ToastUtil.show(mContext,"请输入搜索内容");
            return;
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                getWindow().getDecorView().getWindowToken(), 0);
        ((ProductSearchFragment)fragments[0]).setKeyword(keyword);
        ((CompanySearchFragment)fragments[1]).setKeyword(keyword);
        createSearchHistory();
    }

    /**
     * 创建搜索历史
     */
    private void createSearchHistory() {
        // Reads the editor again rather than taking a parameter, so it records whatever text is
        // there when it is called.
        String keywords = etSearch.getText().toString();
        if(!LibStr.isEmpty(keywords)){
            // The result is ignored: the callback overrides nothing, so the page does not react to
            // success or failure.
            ReGo.createSearchHistory(2,keywords)
                    .enqueue(new ReCallBack<BaseVo2>() {
                    });
        }
    }
}
