/*
 * Serves a list of fragments to a ViewPager through FragmentStatePagerAdapter, where getItem and
 * getCount read straight from that list, and offers a lookup that finds a fragment's page index
 * with a caller-supplied comparison.
 */
package com.eltelor.androidlib.widget.vp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eltelor.androidlib.widget.rv.ICompare;

import java.util.ArrayList;
import java.util.List;

/**
 * @deprecated
 */
@Deprecated
public class LibFragmentPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private List<T> fragments = new ArrayList<>();

    public LibFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * Returns the live list, so adding or removing entries here changes what getCount and getItem
     * report.
     */
    public List<T> getFragments() {
        return fragments;
    }

    public void setFragments(List<T> fragments){
        this.fragments = fragments;
    }

    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Browse the entire list and look for fragments that meet the conditions
     */
    public <F> int getItemPosition (F data, ICompare<F, T> callback) {
        // Returns the first match, so duplicates later in the list are never reached.
        for (int i = 0, size = fragments.size(); i < size; i ++) {
            if (callback.compare(data, getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
