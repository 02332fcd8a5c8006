/*
 * Serves Fragment pages to a ViewPager from a list supplied by setFragments, one page per entry in
 * list order.
 */
package com.dl.sx.page.product;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品首页的分页，页面由 setFragments 给出。
 */
public class ProductHomeAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * @param behavior FragmentPagerAdapter 的 BEHAVIOR_ 常量
     */
    public ProductHomeAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Keeps the given list itself, not a copy; a null list makes getCount throw.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus one throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
