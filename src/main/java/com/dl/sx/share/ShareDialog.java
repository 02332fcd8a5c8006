package com.dl.sx.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.adapter.GeneralUMShareListenerAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 底部分享面板：把网页分享到微信、朋友圈、QQ 或 QQ 空间。分享不成功时提示原因。
 */
public class ShareDialog extends Dialog {
    private Activity activity;
    private UMWeb web;

    public ShareDialog(Activity activity, UMWeb web) {
        super(activity, R.style.LibFullDialog);
        this.activity = activity;
        this.web = web;
        View view = LayoutInflater.from(activity).inflate(R.layout.sx_dialog_share, null);
        setContentView(view);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        view.findViewById(R.id.tv_share_wechat_moment).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        view.findViewById(R.id.tv_share_qq).setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        view.findViewById(R.id.tv_share_qq_zone).setOnClickListener(v -> share(SHARE_MEDIA.QZONE));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void share(SHARE_MEDIA platform) {
        dismiss();
        new ShareAction(activity).withMedia(web)
                .setPlatform(platform)
                .setCallback(new GeneralUMShareListenerAdapter(activity) {
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        super.onError(share_media, throwable);
                        ToastUtil.show(activity, throwable != null && throwable.getMessage() != null
                                ? throwable.getMessage() : "分享失败");
                    }
                })
                .share();
    }

    /**
     * 分享出去的文字里的手机号只留前三位和后四位，如 13812345678 变成 138****5678。
     * null 得到空字符串。
     */
    public static String regexMobile(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(?<!\\d)(1[3-9]\\d)\\d{4}(\\d{4})(?!\\d)", "$1****$2");
    }
}
