/*
 * Shows the user agreement by loading a page from the application's extra host into a WebView once
 * the layout is bound.
 */
package com.dl.sx.page.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.wv) protected WebView webView;

    private String name = "agreement-v20.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndBindButter(R.layout.sx_activity_agreement);
        // The address is extraHost, a slash, then the page file name held in name.
        String url = BaseApplication.extraHost + "/" + name;
        // With a WebViewClient set, links tapped in the page open inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
