/*
 * Shows the signed-in user's invite code and lets it be copied or shared to one of four social
 * platforms. On create the code is fetched once and shown, and the copy button and each share icon
 * go through one click handler. Sharing builds a web link from the stored user id and titles it
 * with the user's name and avatar. The name and avatar come from a local IM user record when one
 * exists, or are fetched from the server before the share starts.
 */
package com.dl.sx.page.sign;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.IMUserManger;
import com.dl.sx.vo.IMUser;
import com.dl.sx.vo.InviteCodeVo;
import com.dl.sx.vo.UserInfoVo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 我的邀请码
 */
public class InviteActivity extends BaseActivity {
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.bt_copy)
    Button btCopy;
    @BindView(R.id.iv_share_qq)
    ImageView ivShareQq;
    @BindView(R.id.iv_share_qq_zone)
    ImageView ivShareQqZone;
    @BindView(R.id.iv_share_wechat)
    ImageView ivShareWechat;
    @BindView(R.id.iv_share_wechat_moment)
    ImageView ivShareWechatMoment;

    /**
     * Set only by the invite-code reply; while it is null or empty, copying does nothing.
     */
    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_invite);
        ButterKnife.bind(this);
        setTitle("我的邀请码");
        getMyInviteCode();
    }

    //获取我的邀请码
    private void getMyInviteCode() {
        ReGo.getInviteCode().enqueue(new ReCallBack<InviteCodeVo>() {
            @Override
            public void response(InviteCodeVo response) {
                super.response(response);
                InviteCodeVo.Data data = response.getData();
                if (data != null) {
                    inviteCode = data.getStr();
                    // An empty code is still stored but leaves the text view unchanged, and copy
                    // then ignores it.
                    if (!LibStr.isEmpty(inviteCode)) {
                        tvInviteCode.setText(inviteCode);
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        // Shown after the request is queued and hidden again in complete().
        showSilentLayer();
    }

    @OnClick({R.id.bt_copy, R.id.iv_share_qq, R.id.iv_share_qq_zone, R.id.iv_share_wechat, R.id.iv_share_wechat_moment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_copy:
                copyContentToClipboard();
                break;
            case R.id.iv_share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_share_qq_zone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.iv_share_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_wechat_moment:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    //复制到粘贴板
    private void copyContentToClipboard() {
        // Covers a code that has not arrived yet or came back empty: no clip is set and no toast
        // shows.
        if (!LibStr.isEmpty(inviteCode)) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The plain-text clip holds only the code string.
            ClipData clipData = ClipData.newPlainText("Label", inviteCode);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.show(this, "已复制到剪贴板");
        }
    }

    //分享
    private void share(SHARE_MEDIA shareMedia) {
        // The link uses the id stored in preferences, while the name and avatar are looked up by
        // the login id held by the application.
        CorePreference pref = new CorePreference(this);
        String tmpShareUrl = BaseApplication.extraHost + "/share/invite/invite.html?id=" + pref.getUserId();
        String userId = BaseApplication.getInstance().getLoginUserId();
        // With no login id nothing is shared and the user sees no message.
        if (!LibStr.isEmpty(userId)) {
            // A local IM record gives the name and avatar without a network call; if there is
            // none, the profile is fetched first.
            IMUser user = IMUserManger.getIMUser(this, Long.parseLong(userId));
            if (user != null) {
                share(shareMedia, tmpShareUrl, user.getUserName(), user.getAvatar());
            } else {
                shareByUserInfo(shareMedia, tmpShareUrl);
            }
        }
    }

    /**
     * Fills in blanks before building the share: an empty avatar falls back to a fixed image URL,
     * and an empty name becomes "", so the title and description carry only their fixed text.
     */
    private void share(SHARE_MEDIA shareMedia, String url, String name, String logoUrl) {
        if (LibStr.isEmpty(logoUrl)) {
            logoUrl = "http://assets.example/heads/head_20191118112427.png?x-oss-process=style/s1000";
        }
        if (LibStr.isEmpty(name)) {
            name = "";
        }
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(name + "邀请您加入云帆拓客平台");//标题
        UMImage thumb = new UMImage(getActivity(), logoUrl);
        umWeb.setThumb(thumb);  //缩略图
        umWeb.setDescription("来自" + name + "的邀请");//描述
        // The page link is shared as web media to the single platform passed in; each listener
        // callback has an empty body.
        new ShareAction(this).withMedia(umWeb)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * These hold the last profile reply and keep their values across later shares, so a share
     * after a reply with no usable data gets the earlier values, or nulls the first time.
     */
    private String avatarUrl = null;
    private String name = null;

    /**
     * The share starts from complete() rather than response() and uses whatever the fields hold at
     * that moment; share() replaces null fields with its defaults.
     */
    private void shareByUserInfo(SHARE_MEDIA shareMedia, String url) {
        ReGo.getMyUserInfo().enqueue(new ReCallBack<UserInfoVo>() {
            @Override
            public void response(UserInfoVo response) {
                super.response(response);
                name = response.getData().getName();
                avatarUrl = response.getData().getPhotoUrl();
            }

            @Override
            public void complete() {
                super.complete();
                share(shareMedia, url, name, avatarUrl);
            }
        });
    }
}
