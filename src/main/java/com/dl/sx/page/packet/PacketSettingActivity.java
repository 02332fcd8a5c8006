/*
 * Settings screen that shows the payment-password entry and whether WeChat and Alipay are bound to
 * the account. onCreate reads the password mode, builds one confirm dialog for each unbind, and
 * asks the server for the binding state, which fills wxAuth and aliPayAuth and the two status
 * labels. A tap on a binding row opens the unbind dialog when that flag is 1, else starts the
 * third-party sign-in; Alipay returns its code through a callback, WeChat through an EventBus
 * event. Each server call, bind or unbind, ends by fetching the binding state again, so flags and
 * labels follow the server.
 */
package com.dl.sx.page.packet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.event.WxBindAgreedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.UserAuthVo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class PacketSettingActivity extends BaseActivity {

    @BindView(R.id.tv_psw)
    TextView tvPsw;
    @BindView(R.id.view_bind_wx)
    TextView viewBindWx;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.view_bind_zfb)
    TextView viewBindZfb;
    @BindView(R.id.tv_bind_zfb)
    TextView tvBindZfb;
    /**
     * Password mode from the "pswType" extra, default 0. It picks the tv_psw label and is passed
     * on unchanged as the "type" extra.
     */
    private int pswType;

    /**
     * Binding flags from the server; 1 means bound. Both stay 0 until the first status response,
     * so a tap before then starts a bind.
     */
    private int wxAuth, aliPayAuth;


    private GeneralAlertDialog unBindWxDialog, unBindZfbDialog;

    /**
     * 微信登录授权
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxBindEvent(WxBindAgreedEvent event) {
        // The WeChat code comes here after wxAuth() has sent its request; the handler runs on the
        // main thread and posts the code.
        Log.e("MMM", "wx bind code received");
        wxAuthToServer(event.getCode());
    }

    @Override
    protected void onStart() {
        // onWxBindEvent gets events only after this registration.
        super.onStart();
        //注册EventBus
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_packet_setting);
        ButterKnife.bind(this);
        setTitle("设置");
        setStatusBarColor(R.color.white);
        // 0 gives the set-password label; 1 and 2 both give the reset label; any other value keeps
        // the layout's text.
        pswType = getIntent().getIntExtra("pswType", 0);
        if (pswType == 0) {
            tvPsw.setText("设置密码");
        } else if (pswType == 1) {
            tvPsw.setText("支付密码重置");
        } else if (pswType == 2) {
            tvPsw.setText("支付密码重置");
        }

        // Confirming passes a null code, which per wxAuthToServer's own doc means unbind.
        unBindWxDialog = new GeneralAlertDialog<>(this);
        unBindWxDialog.setMessage("确认需要解绑微信吗");
        unBindWxDialog.setPositiveButton("确认", view -> {
            wxAuthToServer(null);
            unBindWxDialog.dismiss();
        });
        unBindWxDialog.setNegativeButton("取消", view -> unBindWxDialog.dismiss());
        unBindZfbDialog = new GeneralAlertDialog<>(this);
        unBindZfbDialog.setMessage("确认需要解绑支付宝吗");
        // The Alipay unbind likewise sends a null auth code.
        unBindZfbDialog.setPositiveButton("确认", view -> {
            aliAuthToServer(null);
            unBindZfbDialog.dismiss();
        });
        unBindZfbDialog.setNegativeButton("取消", view -> unBindZfbDialog.dismiss());
        // The first status fetch sets the flags that onViewClicked later checks.
        userAuthCheck();
    }

    @OnClick({R.id.tv_psw, R.id.view_bind_wx, R.id.tv_bind_wx, R.id.view_bind_zfb, R.id.tv_bind_zfb})
    public void onViewClicked(View view) {
        // The row view and its status text share one branch, so a tap on either does the same.
        switch (view.getId()) {
            case R.id.tv_psw:
                Intent intent = new Intent(this, PacketForgetPswActivity.class);
                intent.putExtra("type", pswType);
                startActivity(intent);
                break;
            case R.id.view_bind_wx:
            case R.id.tv_bind_wx:
                // Only exactly 1 counts as bound here; 0 or any other value starts a new bind.
                if (wxAuth == 1) {
                    unBindWxDialog.show();
                } else {
                    wxAuth();
                }
                break;
            case R.id.view_bind_zfb:
            case R.id.tv_bind_zfb:
                if (aliPayAuth == 1) {
                    unBindZfbDialog.show();
                } else {
                    aliAuth();
                }
                break;
        }
    }

    /**
     * 查看授权状态
     */
    private void userAuthCheck() {
        ReGo.userAuthCheck().enqueue(new ReCallBack<UserAuthVo>() {
            @Override
            public void response(UserAuthVo vo) {
                super.response(vo);
                UserAuthVo.Data data = vo.getData();
                // With no data the old flags and labels stay as they are.
                if (data != null) {
                    aliPayAuth = data.getAliPayAuth();
                    // 0 shows "not bound"; any non-zero value shows "bound".
                    tvBindZfb.setText(aliPayAuth == 0 ? "未绑定" : "已绑定");
                    wxAuth = data.getWxAuth();
                    tvBindWx.setText(wxAuth == 0 ? "未绑定" : "已绑定");
                }
            }
        });
    }

    /**
     * 支付宝授权
     */
    private void aliAuth() {
        Map<String, String> params = new HashMap<>();
        //参数放到url完成授权
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        // The callback can run after the activity is gone; it checks this reference and then drops
        // the result.
        WeakReference ctxRef = new WeakReference<>((Context) this);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("souxiu_alipaysdk", OpenAuthTask.BizType.AccountAuth, params, (resultCode, memo, result) -> {
            if (ctxRef.get() == null) {
                return;
            }
            // The auth code is read from the result bundle; an empty or missing code sends nothing
            // and triggers no status refresh.
            String authCode = result.getString("auth_code");
            if (!LibStr.isEmpty(authCode)) {
                aliAuthToServer(authCode);
            }
        }, true);
    }

    /**
     * 支付宝登录授权上传服务器
     */
    private void aliAuthToServer(String authCode) {
        // The response needs no handling; complete() re-queries the binding state so the labels
        // show what the server now holds.
        ReGo.alipayAuth(authCode).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
            }

            @Override
            public void complete() {
                super.complete();
                userAuthCheck();
            }
        });
    }

    /**
     * 绑定微信
     */
    private void wxAuth() {
        SendAuth.Req req = new SendAuth.Req();
        //setup scope
        req.scope = "snsapi_userinfo";
        //setup state
        req.state = "bind_open_id";
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // This only sends the request; the code arrives later as a WxBindAgreedEvent, handled by
        // onWxBindEvent.
        wxapi.sendReq(req);
    }

    /**
     * 绑定微信登录
     *
     * @param code 微信授权码，为null时解绑
     */
    private void wxAuthToServer(String code) {
        // Like the Alipay path, bind or unbind ends in a fresh status fetch from complete().
        ReGo.wxAuth(code).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
            }

            @Override
            public void complete() {
                super.complete();
                userAuthCheck();
            }
        });
    }
}
