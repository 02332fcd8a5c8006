/*
 * Screen for sending a red packet. It inflates the layout, binds the amount, remark, amount label
 * and confirm views through ButterKnife, then sets the title and a white status bar. Pressing
 * confirm only opens a PacketPswDialog, and the amount and remark fields are not read here.
 */
package com.dl.sx.page.im;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.PacketPswDialog;

/**
 * 发红包
 */
public class RedPacketSendActivity extends BaseActivity {

    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_red_packet_send);
        // This must come after setContentView, because the binding looks up required views in the
        // window and throws if any is missing.
        ButterKnife.bind(this);
        setTitle("发红包");
        setStatusBarColor(R.color.white);
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        PacketPswDialog packetPswDialog = new PacketPswDialog(this);
        packetPswDialog.show();
    }
}
