/*
 * Lets the user confirm their phone with a verification code, then set a new six-digit payment
 * password. Requesting a code starts a 60-second countdown on the button. A six-character code is
 * checked against the server automatically, and success enables Next. Next swaps to the password
 * inputs. Submitting sends the password and code, posts a PacketPswEvent and closes the screen;
 * failure code 1 clears both inputs and returns to the verification step. The intent extra "type"
 * only selects the title.
 */
package com.dl.sx.page.packet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.event.PacketPswEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.vo.IDResultVo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码,设置密码
 */
public class PacketForgetPswActivity extends BaseActivity {

//    type = 0 设置密码
//    type = 1 密码重置
//    type = 2 密码重置
    private int type;

    /**
     * The verification step's views. The Next button and a failed submission toggle this group
     * opposite to groupSet.
     */
    @BindView(R.id.group_ver)
    Group groupVer;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.group_set)
    Group groupSet;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Read from CorePreference in onCreate; when it is empty, no code can be requested.
     */
    private String phone;

    @OnTextChanged(R.id.et_code)
    public void onCodeTextChanged(CharSequence s) {
        String verCode = s.toString();
        // Fires only at exactly six characters. ClickUtils.isNotFastClick throttles repeat checks
        // of the same code, for example when quick edits bring it back to six digits.
        if (!LibStr.isEmpty(verCode) && verCode.length() == 6) {
            if (!verCode.equals(lastVerCode) || ClickUtils.isNotFastClick()) {
                lastVerCode = verCode;
                packetPswVerCodeCheck(verCode);
            }
        }
    }

    @OnTextChanged(R.id.et_psw)
    public void onPswTextChanged(CharSequence s) {
        // Submit is enabled only while the password has exactly six characters.
        btSubmit.setEnabled(s.length() == 6);
    }


    /**
     * Countdown seconds, decremented by the timer thread and reset to 60 on the UI thread when the
     * countdown ends.
     */
    private int second = 60;

    private Timer timer;

    private String lastVerCode;

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_packet_forget_psw);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // Defaults to 0 when the extra is missing; types 1 and 2 get the same title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitle("设置密码");
        } else if (type == 1) {
            setTitle("支付密码重置");
        } else if (type == 2) {
            setTitle("支付密码重置");
        }

        CorePreference pre = new CorePreference(this);
        phone = pre.getPhone();
        etPhone.setText(LibStr.isEmpty(phone) ? "" : phone);

    }

    @OnClick({R.id.btn_code, R.id.bt_next, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                getPacketPswVerCode();
                break;
            case R.id.bt_next:
                setTitle("设置密码");
                groupVer.setVisibility(View.GONE);
                groupSet.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_submit:
                packetPswUpdate();
                break;
        }
    }

    private void getPacketPswVerCode() {
        // Without a stored phone nothing happens, so the button is not disabled and no timer
        // starts.
        if (LibStr.isEmpty(phone)) return;

        btnCode.setEnabled(false);
        timer = new Timer();
        // The first tick runs at once: 60 becomes 59 and the button shows 59. Ticks repeat each
        // second until the button shows 0. The next tick drives second to -1, re-enables the
        // button, resets the count to 60 and cancels the timer, so the countdown spans about 61
        // seconds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                second--;
                if (second > -1) {
                    runOnUiThread(() -> {
                        btnCode.setText(second + "秒后重发");
                    });
                } else {
                    runOnUiThread(() -> {
                        btnCode.setEnabled(true);
                        btnCode.setText("重新获取");
                        second = 60;
                    });
                    this.cancel();
                    timer.cancel();
                }
            }
        }, 0, 1000);

        // The callback overrides nothing, so the button stays disabled until the countdown ends,
        // whatever the outcome.
        ReGo.getPacketPswVerCode().enqueue(new ReCallBack<BaseVo2>() {
        });
    }

    private void packetPswVerCodeCheck(String verCode) {
        ReGo.packetPswVerCodeCheck(phone, verCode).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo resultVo) {
                super.response(resultVo);
                // Next stays disabled until a code passes this check.
                btNext.setEnabled(true);
            }
        });
    }

    private void packetPswUpdate() {
        Map<String, Object> m = new HashMap<>();
        // verifyCode is reread from etCode here, so the field must still hold the code that was
        // checked.
        m.put("pwd", etPsw.getText().toString());
        m.put("verifyCode", etCode.getText().toString());
        ReGo.packetPswUpdate(m).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 resultVo) {
                super.response(resultVo);
                ToastUtil.show(PacketForgetPswActivity.this, "提交成功");
                // Posted before finish, so subscribers such as BalanceActivity rerun their
                // password check.
                EventBus.getDefault().post(new PacketPswEvent());
                finish();
            }

            @Override
            public void failed(BaseVo2 baseVo2) {
                super.failed(baseVo2);
                // Only failure code 1 resets the flow; other failures keep the password step on
                // screen.
                if (baseVo2.getCode() == 1) {
                    etPsw.setText("");
                    etCode.setText("");
                    btNext.setEnabled(false);
                    groupSet.setVisibility(View.GONE);
                    groupVer.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
