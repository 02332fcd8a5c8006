/*
 * Hosts one category's product page. It reads category ids, a level, keyword mode, keywords and a
 * home flag from the launching Intent, hands them to a single ProductHomeChildFragment, and shows
 * that fragment through a one-page ViewPager. The status bar spacer is padded to the bar height,
 * and the light status bar style is applied on every resume. The create and search views open the
 * release screen and the search screen.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.page.navigation.ReleaseActivity;
import com.dl.sx.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 首页 单个分类
 */
public class ProductHomeActivity extends BaseActivity {
    @BindView(R.id.view_fit_status_bar)
    View viewFitStatusBar;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.view_search)
    View viewSearch;
    @BindView(R.id.view_category)
    View viewCategory;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.vp)
    ViewPager vp;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false; //去掉父类的toolbar

        setContentView(R.layout.activity_product_home);
        mContext = this;

        // Missing extras default to 0 or false. The fragment later picks an id by level: level 2
        // with categoryId2 = 7 filters by categoryId2 = 7, while level 0 falls back to categoryId.
        long categoryId = getIntent().getLongExtra("categoryId", 0);
        long categoryId1 = getIntent().getLongExtra("categoryId1", 0);
        long categoryId2 = getIntent().getLongExtra("categoryId2", 0);
        long categoryId3 = getIntent().getLongExtra("categoryId3", 0);
        int level = getIntent().getIntExtra("level", 0);
        boolean isKey = getIntent().getBooleanExtra("isKey", false);
        boolean home = getIntent().getBooleanExtra("home", false);

        // This is null when the extra is absent, and it is passed to the fragment unchanged.
        ArrayList<String> keywords = getIntent().getStringArrayListExtra("keywords");
        // The spacer view is padded by the status bar height so the content below it starts under
        // the bar.
        int height = StatusBarUtil.getStateBarHeight(mContext);
        viewFitStatusBar.setPadding(0, height, 0, 0);

        ProductHomeChildFragment productHomeChildFragment = new ProductHomeChildFragment();
        productHomeChildFragment.setCategoryId(categoryId);
        productHomeChildFragment.setCategoryId1(categoryId1);
        productHomeChildFragment.setCategoryId2(categoryId2);
        productHomeChildFragment.setCategoryId3(categoryId3);
        productHomeChildFragment.setLevel(level);
        productHomeChildFragment.setIsKey(isKey);
        productHomeChildFragment.setKeywords(keywords);
        productHomeChildFragment.setHome(home);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state, and the child makes its first product load in onResume.
        ProductHomeAdapter adapter = new ProductHomeAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.setFragments(Collections.singletonList(productHomeChildFragment));

        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate so the style is reapplied each time the screen
        // comes back to the foreground.
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
    }

    @OnClick({R.id.btn_create, R.id.view_search})
    public void onClick(View view) {
        // Ignores clicks that arrive before onCreate has set mContext.
        if (mContext == null) {
            return;
        }
        // Both bound views route to this method and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_create:
                startActivity(new Intent(mContext, ReleaseActivity.class));
                break;
            case R.id.view_search:
                startActivity(new Intent(mContext, SearchEnterActivity.class));
                break;
            default:
                break;
        }
    }

}
