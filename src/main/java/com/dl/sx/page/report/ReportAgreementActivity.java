/*
 * Shows the service agreement page in a WebView and gates entry into the report form. onCreate
 * sets the layout, binds the views, turns on JavaScript, turns off caching and loads the page.
 * onViewClicked then either closes the screen (disagree) or opens ReportEditActivity (agree).
 */
package com.dl.sx.page.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

/**
 * 协议
 **/
public class ReportAgreementActivity extends BaseActivity {

    private static final String url = "https://web.reports.example/report_agreement.html";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.bt_disagree)
    Button btDisagree;
    @BindView(R.id.bt_agree)
    Button btAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_report_agreement);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("服务协议");
        setStatusBarColor(R.color.white);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With caching off, every visit fetches the page again, so the agreement text shown is
        // always the current one.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);

    }

    @OnClick({R.id.bt_disagree, R.id.bt_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_disagree:
                finish();
                break;
            case R.id.bt_agree:
                startActivity(new Intent(this, ReportEditActivity.class));
                // Finishing after starting the form means Back from the form does not return to
                // the agreement.
                finish();
                break;
        }
    }
}
