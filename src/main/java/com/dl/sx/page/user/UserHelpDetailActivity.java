/*
 * Shows one help page. The "title" extra goes into tv_title, and the "path" extra is appended to
 * BaseApplication.apiHost and loaded in a WebView with JavaScript on.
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

public class UserHelpDetailActivity extends BaseActivity {
    @BindView(R.id.wv)
    protected WebView webView;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndBindButter(R.layout.sx_activity_user_help_detail);

        String path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // A path of "help/1" gives apiHost + "/help/1"; the slash is always added, so a path that
        // already starts with one yields a double slash.
        String url = BaseApplication.apiHost + "/" + path;

        WebSettings webSettings = webView.getSettings();
        // 开启 JavaScript 支持
        webSettings.setJavaScriptEnabled(true);
        // 辅助 WebView 设置处理关于页面跳转，页面请求等操作
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

}
