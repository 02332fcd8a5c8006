/*
 * Shows the lucky-draw red packet screen with the default title flag, its layout, a fixed title
 * and a white status bar.
 */
package com.dl.sx.page.im;

import android.os.Bundle;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

/**
 * 拼手气红包
 */
public class RedPacketSend2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_red_packet_send2);
        setTitle("拼手气红包");
        setStatusBarColor(R.color.white);
    }
}
