/*
 * Shows the red packet detail screen: the default title flag, its layout and a red status bar,
 * with no further logic.
 */
package com.dl.sx.page.im;

import android.os.Bundle;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

/**
 * 红包详情
 */
public class RedPacketDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_red_packet_detail);
        setStatusBarColor(R.color.redDD);
    }
}
