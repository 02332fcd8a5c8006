/*
 * Shows the products of one category under a horizontal strip of category tabs and a swipeable
 * pager. The launching intent supplies the category id, name and keywords, which are handed to a
 * single list fragment placed in the pager. Tapping a tab moves the pager, and swiping a page
 * moves the tab highlight, so both stay on the same index.
 */
package com.dl.sx.page.product;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.eltelor.androidlib.widget.vp.SmartFragmentPagerAdapter;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity {
    @BindView(R.id.rv_category)
    protected RecyclerView rvCategory;
    @BindView(R.id.vp)
    protected ViewPager vp;

    private CategoryLineAdapter categoryLineAdapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_product_list_with_tab);
        setStatusBarColor(R.color.white);

        // A missing extra yields 0 here; the fragment only switches to its keyword search when the
        // id is -1.
        long categoryId = getIntent().getLongExtra("categoryId", 0);
        String categoryName = getIntent().getStringExtra("categoryName");
        ArrayList<String> keywords = getIntent().getStringArrayListExtra("keywords");

        setTitle(categoryName);

        categoryLineAdapter = new CategoryLineAdapter();
        rvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvCategory.setAdapter(categoryLineAdapter);

        categoryLineAdapter.setListener((data, position) -> {
            // Skipping a tap on the tab that is already selected avoids a full redraw and a pager
            // jump to the page already shown.
            if (categoryLineAdapter.getSelectedPosition() != position) {
                categoryLineAdapter.setSelectedPosition(position);
                categoryLineAdapter.notifyDataSetChanged();

                vp.setCurrentItem(position, true);
            }
        });

        // The pager first gets an empty fragment list. The real list is set after the page
        // listener is in place, and notifyDataSetChanged then shows it.
        SmartFragmentPagerAdapter adapter = new SmartFragmentPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(new ArrayList<>());
        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes. A tap that sets the pager position
                // also ends up here, where it sets the same index again.
                categoryLineAdapter.setSelectedPosition(position);
                categoryLineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        List<Fragment> fragmentList = new ArrayList<>();
        ProductListFragment fragment = new ProductListFragment();
        fragment.setCategoryId(categoryId);
        fragment.setCategoryName(categoryName);
        fragment.setKeywords(keywords);
        fragmentList.add(fragment);

        // The raw List cast is why onCreate suppresses unchecked warnings.
        adapter.setFragments((List) fragmentList);
        adapter.notifyDataSetChanged();
    }
}
