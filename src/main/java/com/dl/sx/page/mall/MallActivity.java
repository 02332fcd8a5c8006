/*
 * Shows the mall home screen by adding a NavMallHomeFragment to the R.id.root container of its own
 * layout, and turns on a light status bar each time it resumes.
 */
package com.dl.sx.page.mall;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.util.StatusBarUtil;

public class MallActivity extends BaseActivity {
  private Fragment fragment;

  /**
   * Runs every time the activity comes back to the front, so the light status bar style is set
   * again each time.
   */
  protected void onResume() {
    super.onResume();
    StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mall);
    ButterKnife.bind(this);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    this.fragment = fragmentManager.findFragmentById(R.id.root);
    if (this.fragment == null) {
      this.fragment = new NavMallHomeFragment();
      transaction.add(R.id.root, this.fragment);
    } else {
      transaction.show(this.fragment);
    }
    // commitAllowingStateLoss commits even after the activity's state has been saved, where
    // commit() would throw.
    transaction.commitAllowingStateLoss();
  }
}
