/*
 * Adds nothing to LibFragmentPagerAdapter; its only job is to pass the FragmentManager to the
 * parent constructor.
 */
package com.eltelor.androidlib.widget.vp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment 的 ViewPager 适配器，沿用 LibFragmentPagerAdapter 的实现（setFragments / getFragments）
 */
public class SmartFragmentPagerAdapter<T extends Fragment> extends LibFragmentPagerAdapter<T> {

    public SmartFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
