/*
 * Shows the privacy policy page from extraHost in a WebView with the title set in code.
 */
package com.dl.sx.page.user;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;

public class UserPrivacyActivity extends BaseActivity {

    @BindView(R.id.wv)
    protected WebView webView;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    private String name = "privacy-v20.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This also binds the @BindView fields, so it must run before tvTitle or webView is used.
        setContentViewAndBindButter(R.layout.sx_activity_agreement);
        tvTitle.setText("隐私政策");
        // The timestamp query makes each URL unique, and together with LOAD_NO_CACHE this fetches
        // the page fresh on every open.
        String url = BaseApplication.extraHost + "/" + name + "?t=" + System.currentTimeMillis();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
    }
}
