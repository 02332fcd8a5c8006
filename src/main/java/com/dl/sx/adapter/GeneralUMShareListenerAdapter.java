/*
 * Receives share callbacks from the Umeng social SDK. When a share begins, it prints a start
 * message to standard output and queues a shareTask request through ReGo. The result, cancel and
 * error callbacks do nothing.
 */
package com.dl.sx.adapter;

import android.content.Context;

import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class GeneralUMShareListenerAdapter implements UMShareListener {

    private Context context;

    public GeneralUMShareListenerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(final SHARE_MEDIA share_media) {
        System.out.println(context.getString(R.string.share_start));
        // The anonymous callback overrides no methods, so the response is handled only by
        // ReCallBack's own behaviour.
        ReGo.shareTask().enqueue(new ReCallBack<BaseVo2>() {

        });
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }
}
