/*
 * Shows two tabs, device measurement and manual search, as pages of a ViewPager kept in step with
 * a RadioGroup. It prepares both the app's BluetoothManager and the FastBle BleManager before
 * building the pager, because the device page uses the link. Checking a button moves the pager,
 * and swiping checks the matching button.
 */
package com.dl.sx.colormeter.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.BleManager;
import com.dl.sx.R;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.colormeter.fragment.ColorSearchCardFragment;
import com.dl.sx.colormeter.fragment.ColorSearchDeviceFragment;
import com.dl.sx.core.BaseActivity;

/**
 * 颜色搜索：设备测量（ColorSearchDeviceFragment）和手动搜索（ColorSearchCardFragment）两页
 */
public class ColorSearchActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private ViewPager vp;

    /**
     * Both fragments are created once with the activity, and the adapter hands back these same
     * instances. Page index 0 is the device page and 1 is the card page.
     */
    private Fragment[] fragments = new Fragment[]{new ColorSearchDeviceFragment(), new ColorSearchCardFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_color_search);
        setTitle("颜色搜索");
        setStatusBarColor(R.color.white);

        // 设备测量页要用蓝牙，先初始化（同色差对比页）
        BluetoothManager.getInstance().init(getApplicationContext());
        // FastBle settings: 3 reconnect attempts 5000 ms apart, writes split into 20-byte packets,
        // a 30000 ms connect timeout and a 40000 ms operation timeout.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(3, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(30000)
                .setOperateTimeout(40000);

        radioGroup = findViewById(R.id.rg_color_search);
        vp = findViewById(R.id.vp_color_search);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // A limit equal to the page count keeps both fragments alive off screen instead of
        // recreating them.
        vp.setOffscreenPageLimit(fragments.length);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Assumes the RadioGroup's children are RadioButtons in page order. Checking one fires
            // the checked listener below, which sets the same page again.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }
        });
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // 选中的页签蓝字，另一个灰字
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton rb = (RadioButton) group.getChildAt(i);
                // Every button is recoloured on each change, so exactly one shows the checked
                // colour.
                rb.setTextColor(getResources().getColor(rb.getId() == checkedId ? R.color.colormeter_tab_checked : R.color.colormeter_tab_normal));
            }
            // Only rb_color_search_card maps to page 1; any other checked id falls back to page 0.
            vp.setCurrentItem(checkedId == R.id.rb_color_search_card ? 1 : 0);
        });
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }
}
