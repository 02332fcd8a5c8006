package com.dl.sx.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.eltelor.androidlib.util.LibUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.CoreFlavorMeta;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.login.LoginPhoneActivity;
import com.dl.sx.vo.AliyunOssSignatureVo;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The Application named in the manifest. It keeps the session (user id, tokens, phone) and the
 * agreement state in CorePreference, reads the hosts from the manifest's meta-data, and hands out
 * the flavor meta-data and the Aliyun OSS client.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Manifest meta-data API_HOST, the backend address Retrofit also uses (it ends with "/").
     * Screens join page paths onto it.
     */
    public static String apiHost;

    /**
     * Manifest meta-data EXTRA_HOST, the address of the web pages (agreements, share pages). It has
     * no trailing "/", callers add one.
     */
    public static String extraHost;

    private CoreFlavorMeta coreFlavorMeta;

    private OSS aliyunOss;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        apiHost = LibUtil.getMetaData(this, "API_HOST");
        extraHost = LibUtil.getMetaData(this, "EXTRA_HOST");
        coreFlavorMeta = new CoreFlavorMeta(this);
        // 列表开启空布局时的默认空布局
        SmartRecyclerAdapter.setDefaultBlankViewHolderCreator((parent, viewType) -> new SmartViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_blank, parent, false)));
        // 已同意隐私政策时才初始化友盟；首次同意由启动页调用 fnInitUMeng
        if (getAgreementState()) {
            fnInitUMeng();
        }
    }

    /**
     * 友盟初始化，key 与渠道取自 manifest 的 UMENG_APPKEY / UMENG_CHANNEL
     */
    public void fnInitUMeng() {
        String appKey = LibUtil.getMetaData(this, "UMENG_APPKEY");
        String channel = LibUtil.getMetaData(this, "UMENG_CHANNEL");
        UMConfigure.init(this, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public CoreFlavorMeta getCoreFlavorMeta() {
        return coreFlavorMeta;
    }

    /**
     * 隐私政策同意状态
     */
    public boolean getAgreementState() {
        return new CorePreference(this).getLoginAgreement();
    }

    public void setAgreementState(boolean agreementState) {
        new CorePreference(this).setLoginAgreement(agreementState).commit();
    }

    /**
     * 登录成功后保存会话
     */
    public void login(String accessToken, String refreshToken, String phone, String userId) {
        new CorePreference(this)
                .setToken(accessToken)
                .setRefreshToken(refreshToken)
                .setPhone(phone)
                .setUserId(userId)
                .commit();
    }

    /**
     * The access token; null when logged out.
     */
    public String getToken() {
        return new CorePreference(this).getToken();
    }

    /**
     * The user id as the string saved at login; null when logged out.
     */
    public String getLoginUserId() {
        return new CorePreference(this).getUserId();
    }

    /**
     * 登出：清除会话并回到登录页
     */
    public void logout() {
        logout(this);
    }

    /**
     * Clears the session, then opens the login screen from the given context in a fresh task, so
     * the screens of the old session are closed.
     */
    public void logout(Context context) {
        new CorePreference(this)
                .setToken(null)
                .setRefreshToken(null)
                .setPhone(null)
                .setUserId(null)
                .commit();
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The OSS client for uploads, made once. Its endpoint is the ALIYUN_OSS_ENDPOINT meta-data. No
     * secret is kept in the app: each request's string to sign goes to the backend, which answers
     * with the signature.
     */
    public synchronized OSS getAliyunOss() {
        if (aliyunOss == null) {
            final String accessKeyId = coreFlavorMeta.getAliyunAccessKeyId();
            OSSCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", content);
                    try {
                        // Runs on the OSS SDK's own thread, so the call is made synchronously.
                        AliyunOssSignatureVo vo = ReGo.getAliyunOssSignature(map).execute().body();
                        if (vo != null) {
                            return "OSS " + accessKeyId + ":" + vo.getData();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            aliyunOss = new OSSClient(this, coreFlavorMeta.getAliyunOssEndpoint(), credentialProvider);
        }
        return aliyunOss;
    }
}
