/*
 * Pages between two contact list fragments in a ViewPager, with a RadioGroup acting as tabs. The
 * two are kept in step: a swipe checks the button at the same index, and checking a button selects
 * its page. This relies on the radio buttons appearing in the same order as the fragments array.
 */
package com.dl.sx.page.contact;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

public class ContactActivity extends BaseActivity {
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_sort)
    RadioButton rbSort;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Fixed two slots filled in init; the pager adapter hands these instances back directly
     * instead of creating new ones.
     */
    private Fragment[] fragments;

    public ContactActivity() {
        this.fragments = new Fragment[2];
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_contact);
        // Binding has to happen before init, because init uses vp and radioGroup.
        ButterKnife.bind(this);

        setTitle("通讯录");
        setStatusBarColor(R.color.white);
        init();
    }

    private void init() {
        this.fragments[0] = new ContactAllFragment();
        this.fragments[1] = new ContactSortFragment();
        // With this behavior only the visible page is resumed, and the other stays at most
        // started.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            public Fragment getItem(int position) {
                return fragments[position];
            }

            public int getCount() {
                return fragments.length;
            }
        };
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }


    @OnPageChange(value = R.id.vp, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
    }

    @OnCheckedChanged({R.id.rb_all, R.id.rb_sort})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each check change also fires for the button being unchecked, with false. The isChecked
        // guard keeps that call from moving the pager back.
        switch (compoundButton.getId()) {
            case R.id.rb_all:
                if (isChecked)
                    vp.setCurrentItem(0);
                break;
            case R.id.rb_sort:
                if (isChecked)
                    vp.setCurrentItem(1);
                break;
        }
    }


}
