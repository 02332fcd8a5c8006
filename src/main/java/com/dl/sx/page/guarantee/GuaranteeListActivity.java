/*
 * Shows two GuaranteeListFragment pages, of types 1 and 2, in a ViewPager kept in step with a
 * two-button radio group. Swiping checks the matching button, and checking a button selects its
 * page and bolds its label, so each side drives the other. The loop settles because re-selecting
 * the current page or re-checking a checked button fires no further change.
 */
package com.dl.sx.page.guarantee;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

public class GuaranteeListActivity extends BaseActivity {

  @BindView(R.id.rb_send)
  RadioButton rbSend;
  @BindView(R.id.rb_receive)
  RadioButton rbReceive;
  @BindView(R.id.radio_group)
  RadioGroup radioGroup;
  @BindView(R.id.vp)
  ViewPager vp;

  /**
   * Both pages are created once, and the adapter hands back these same instances.
   */
  private Fragment[] fragments = new Fragment[2];
  private FragmentPagerAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    isDefaultTitle = true;
    setContentView(R.layout.activity_guarantee_list);
    ButterKnife.bind(this);
    setTitle("担保记录");
    setStatusBarColor(R.color.white);

    init();
  }

  private void init() {
    // Array order must match the radio group's child order, because onPageSelected maps a page
    // position straight to getChildAt(position).
    fragments[0] = GuaranteeListFragment.newInstance(1);
    fragments[1] = GuaranteeListFragment.newInstance(2);

    // Only the visible page reaches RESUMED, and the other stays STARTED, which is still enough
    // for its onStart event registration.
    adapter = new FragmentPagerAdapter(getSupportFragmentManager(),
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @Override public Fragment getItem(int position) {
        return fragments[position];
      }

      @Override public int getCount() {
        return fragments.length;
      }
    };
    vp.setAdapter(adapter);
    vp.setCurrentItem(0);
    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
  }

  @OnPageChange(R.id.vp) public void onPageSelected(int position) {
    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
    radioButton.setChecked(true);
  }

  @OnCheckedChanged({ R.id.rb_send, R.id.rb_receive })
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // This runs for the newly checked button with true and for the one it replaced with false, so
    // the bold moves with the selection.
    switch (buttonView.getId()) {
      case R.id.rb_send:
        rbSend.getPaint().setFakeBoldText(isChecked);
        if (isChecked) {
          vp.setCurrentItem(0);
        }
        break;
      case R.id.rb_receive:
        rbReceive.getPaint().setFakeBoldText(isChecked);
        if (isChecked) {
          vp.setCurrentItem(1);
        }
        break;
    }
  }
}
