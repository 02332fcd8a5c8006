/*
 * Typed accessors over the inherited getString, each reading one named build or flavor setting,
 * such as storage endpoint, bucket, channel and invite code.
 */
package com.dl.sx;

import android.content.Context;

import com.eltelor.androidlib.SmartFlavorMeta;

public class CoreFlavorMeta extends SmartFlavorMeta {
    public CoreFlavorMeta(Context context) {
        super(context);
    }

    public String getAliyunAccessKeyId() {
        return getString("ALIYUN_ACCESS_KEY_ID");
    }

    public String getAliyunOssEndpoint() {
        return getString("ALIYUN_OSS_ENDPOINT");
    }

    public String getAliyunOssBucketName() {
        return getString("ALIYUN_OSS_BUCKET_NAME");
    }

    public String getInviteCode() {
        String inviteCode = getString("INVITE_CODE");
        // "invite_code_ABC" becomes "ABC". Note that replace removes every occurrence of the
        // prefix, not just the leading one.
        if (inviteCode.startsWith("invite_code_")) {
            inviteCode = inviteCode.replace("invite_code_", "");
        }
        return inviteCode;
    }

    public String getChannel() {
        return getString("REGISTER_CHANNEL");
    }
}
