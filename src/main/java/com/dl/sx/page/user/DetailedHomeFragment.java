/*
 * Hosts two pages in a ViewPager and keeps them in step with a radio group. Selecting a page
 * checks the radio button at the same child index. Checking a button moves the pager and restyles
 * both buttons, so the group's child order must match the page order. The selected button is drawn
 * larger and in one color, the other smaller in another color.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;

/**
 * 用户主页 容器
 */
public class DetailedHomeFragment extends BaseFragment {
  @BindView(R.id.rb_detailed) RadioButton rbDetailed;
  @BindView(R.id.rb_product) RadioButton rbProduct;
  @BindView(R.id.vp) ViewPager vp;
  @BindView(R.id.radio_group) RadioGroup radioGroup;

  /**
   * Page instances, filled in onViewCreated; the pager adapter returns them by position and takes
   * its page count from the array length.
   */
  private Fragment[] fragments = new Fragment[2] ;
  private Context mContext ;


  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_detailed_home, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    fragments[0] = new DetailedSub2Fragment();
    fragments[1] = new DetailedSub2Fragment();
    // With this behavior only the page on screen reaches the resumed state, and the other page
    // stays started.
    vp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @NonNull @Override public Fragment getItem(int position) {
        //noinspection ConstantConditions
        return fragments[position];
      }
      @Override public int getCount() {
        return fragments.length;
      }
    });

    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Relies on the group's child at the page index being a RadioButton.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
        radioButton.setChecked(true);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      if(checkedId == R.id.rb_detailed){
        setChecked(rbDetailed, true);
        setChecked(rbProduct, false);
        vp.setCurrentItem(0);
      }else if(checkedId == R.id.rb_product){
        setChecked(rbDetailed, false);
        setChecked(rbProduct, true);
        vp.setCurrentItem(1);
      }
    });

    // If the first button is not already checked, checking it fires the group listener, which
    // applies the first selected and unselected styles.
    vp.setCurrentItem(0);
    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
    radioButton.setChecked(true);
  }

  /**
   * Sets text color and size in sp: 19 for the selected tab and 16 for the other.
   */
  private void setChecked(RadioButton rb, boolean checked){
    if(checked){
      rb.setTextColor(mContext.getResources().getColor(R.color.purpleD1));
      rb.setTextSize(19f);
    }else{
      rb.setTextColor(mContext.getResources().getColor(R.color.purpleEB));
      rb.setTextSize(16f);
    }
  }
}
