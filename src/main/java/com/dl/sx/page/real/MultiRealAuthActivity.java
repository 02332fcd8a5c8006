/*
 * Hosts a two-tab pager for company and personal verification, filled only after two requests run
 * one after the other. The company detail is fetched first, and its completion fetches the
 * personal detail. That second completion builds both pages and attaches the pager to the tab bar.
 * Each page receives its own detail plus the other side's review state, which stays -1 when a
 * response carries no data. Permission and activity results are relayed to both pages once they
 * exist.
 */
package com.dl.sx.page.real;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.RealCompanyDetailVo;
import com.dl.sx.vo.RealResultVo;
import com.google.android.material.tabs.TabLayout;

/**
 * 个人企业同时认证
 */

public class MultiRealAuthActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Index 0 is the company page and index 1 the personal page; both slots stay null until the
     * second request completes.
     */
    private Fragment[] fragments = new Fragment[2];
    private String[] titles = new String[2];

    private RealCompanyDetailVo.Data companyData;
    private RealResultVo.Data personData;

    /**
     * -1 means no review state was received; each value is passed to the opposite page.
     */
    private int companyState = -1;
    private int personState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_multi_real_auth);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(Color.WHITE);

        titles[0] = getString(R.string.company_auth);
        titles[1] = getString(R.string.person_auth);
        // Starts the request chain; the tabs stay empty until both requests are done.
        getRealCompanyDetail();
    }

    private void getRealCompanyDetail() {
        ReGo.getRealCompanyDetail().enqueue(new ReCallBack<RealCompanyDetailVo>() {
            @Override
            public void response(RealCompanyDetailVo data) {
                super.response(data);
                // An empty payload leaves companyState at -1 and companyData null, and the chain
                // still continues in complete.
                if (data.getData() == null) return;
                companyState = data.getData().getReviewState();
                companyData = data.getData();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
                // The personal request starts only here, so the two requests never overlap and the
                // first layer is dismissed before the next is shown.
                getRealPersonDetail();
            }
        });
        showSilentLayer();
    }

    private void getRealPersonDetail() {
        ReGo.getRealPersonDetail().enqueue(new ReCallBack<RealResultVo>() {
            @Override
            public void response(RealResultVo data) {
                super.response(data);
                if (data.getData() == null) return;
                personState = data.getData().getReviewState();
                personData = data.getData();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
                // The company page gets the personal state, and the personal page gets the company
                // state.
                fragments[0] = RealCompanyFragment.newInstance(companyData, personState);
                fragments[1] = RealPersonFragment.newInstance(personData, companyState);

                // With this behavior only the visible page is resumed, while the other is held at
                // started; getItem returns the prebuilt instances instead of creating new ones.
                vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
                        return titles[position];
                    }
                });
                // Tab labels come from getPageTitle, so titles must stay in the same order as
                // fragments.
                tabLayout.setupWithViewPager(vp);
            }
        });
        showSilentLayer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both pages receive every result, so each must ignore request codes it did not issue; the
        // null checks cover results that arrive before the pages are built.
        if (fragments[0] != null) {
            fragments[0].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (fragments[1] != null) {
            fragments[1].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (fragments[0] != null) {
            fragments[0].onActivityResult(requestCode, resultCode, intent);
        }
        if (fragments[1] != null) {
            fragments[1].onActivityResult(requestCode, resultCode, intent);
        }
    }
}
