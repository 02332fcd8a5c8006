/*
 * Hosts a web page in a WebView and connects it to native features through a JavaScript bridge
 * registered as "__bridge". Native-to-page messages are Resp objects serialized to JSON and passed
 * to __webview.emit for events (back press, share icon) or __webview.call for replies (the token).
 * Page-to-native messages arrive in handle as JSON and are dispatched by name to the token,
 * finish, image-picker, share and menu actions, with UI work posted to the main thread. The intent
 * extras "url", "title" and "back" set the page, the initial title and whether leaving also opens
 * NavigationActivity.
 */
package com.dl.sx.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.dialog.SingleConfirmDialog;
import com.dl.sx.network.RetrofitHelper;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.share.ShareDialog;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    private Gson gson = new Gson();
    /**
     * Taken from the "back" extra, default false; when true, each path in onBackPressed that lets
     * the activity go back also starts NavigationActivity.
     */
    private boolean back;

    @BindView(R.id.wv)
    protected WebView webView;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.iv_operate)
    ImageView ivShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndBindButter(R.layout.sx_activity_web_view);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        back = getIntent().getBooleanExtra("back",false);
        // Shows the caller's title until a loaded page reports a non-empty title of its own.
        tvTitle.setText(title);

        /**
         * 非 http/https 链接交给外部应用处理
         */
        WebViewClient mWebViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String t = view.getTitle();
                if (!LibStr.isEmpty(t)) {
                    tvTitle.setText(t);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }

                //跳转在外部打开
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from trying to load a scheme it cannot render.
                return true;
            }
        };

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
        // WebView keeps only one chrome client, so the dialog client set further down replaces
        // this progress client.
        webView.setWebChromeClient(webChromeClient);

        WebChromeClient jsDialogChromeClient = new WebChromeClient() {
            /**
             * 监听 js alert()
             * @param view 当前的webview
             * @param url H5页面的Url
             * @param message 对应 js 里面的 alert 内容
             * @param result alert对应dialog 中不同点击的逻辑
             * @return 使用自定义的dialog
             */

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true below means the page's alert call stays pending until
                // result.confirm() is called from this dialog's button.
                final SingleConfirmDialog dialog = new SingleConfirmDialog(WebViewActivity.this);
                dialog.setContent(message);
                dialog.setClickListener(v -> {
                    result.confirm();
                    dialog.dismiss();
                });
                dialog.show();
                return true;
            }

            /**
             * 监听 js confirm()
             */
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                SimpleConfirmDialog dialog = new SimpleConfirmDialog(WebViewActivity.this);
                dialog.setContent(message);
                // The page's confirm() returns true on the positive button and false on the
                // negative one; each listener resolves the JsResult exactly once before closing
                // the dialog.
                dialog.setPositiveButton("确定", v -> {
                    result.confirm();
                    dialog.dismiss();
                });
                dialog.setNegativeButton("取消", v -> {
                    result.cancel();
                    dialog.dismiss();
                });
                dialog.show();
                return true;
            }
        };


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(mWebViewClient);
        // Exposes this activity's @JavascriptInterface methods (only handle) to page script under
        // the name __bridge.
        webView.addJavascriptInterface(this, "__bridge");

        webView.setWebChromeClient(jsDialogChromeClient);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Asks the page whether it will handle back itself by emitting an "onBackPressed" event
        // with empty data, e.g. {"name":"onBackPressed","stamp":0,"data":{}}.
        Resp resp = new Resp();
        resp.setName("onBackPressed");
        resp.setData(new HashMap<>());
        // The callback receives the script's result as a JSON string: "false" keeps the user on
        // this screen, while "true", "null" (no handler or no return value) and any other value
        // let the activity go back.
        webView.evaluateJavascript("javascript:__webview.emit(" + gson.toJson(resp) + ")", (v) -> {
            Log.e("MMM", v);
            if (v.equals("true") || v.equals("null")) {
                super.onBackPressed();
                // With the back extra set, going back also opens NavigationActivity.
                if(back){
                    Intent intent = new Intent(this, NavigationActivity.class);
                    startActivity(intent);
                }
            } else if (v.equals("false")) {

            } else {
                super.onBackPressed();
                if(back){
                    Intent intent = new Intent(this, NavigationActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @JavascriptInterface
    public void handle(String respStr) {
        Log.e("MMM", "" + respStr);
        Resp resp = gson.fromJson(respStr, Resp.class);
        if (resp.getName().equals("getToken")) {
            getToken(resp);
        } else if (resp.getName().equals("finish")) {
            finish();
        } else if (resp.getName().equals("chooseImage")) {
            chooseImage(resp);
        } else if (resp.getName().equals("share")) {
            runOnUiThread(() -> share(resp));
        } else if (resp.getName().equals("setMenus")) {
            setMenus(resp);
        }
    }

    /*************************************
     * 获取Token
     ************************************/

    private void getToken(Resp resp) {
        runOnUiThread(() -> {
            // The token is sent only while the loaded page's host matches the API base URL's host;
            // any other page gets no reply at all.
            if (!isBaseHost(webView.getUrl())) {
                return;
            }
            CorePreference preference = new CorePreference(this);
            String token = preference.getToken();
            Map<String, Object> data = new HashMap<>();
            data.put("token", token);
            resp.setData(data);
            webView.evaluateJavascript("javascript:__webview.call(" + gson.toJson(resp) + ")", null);
        });
    }

    private boolean isBaseHost(String pageUrl) {
        if (LibStr.isEmpty(pageUrl)) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        String baseHost = Uri.parse(String.valueOf(RetrofitHelper.getBaseUrl())).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    /*************************************
     * 选择图片
     ************************************/
    private MatisseHelper matisseHelper;
    /**
     * Request code passed to the picker and checked again when the result comes back through
     * onActivityResult.
     */
    private final int RE_PICTURE = 16;

    private void chooseImage(Resp resp) {
        // Gson reads JSON numbers inside a Map<String, Object> as Double, so {"count":3} arrives
        // as 3.0; parsing its text "3.0" and casting gives 3. Without a count, one image is
        // requested.
        int count = 1;
        Map<String, Object> data = resp.getData();
        if (data != null) {
            if (data.containsKey("count")) {
                count = (int) Double.parseDouble(data.get("count") + "");
            }
        }


        // A new helper is created per request and kept in the field so onActivityResult can route
        // the picker's result to it.
        matisseHelper = new MatisseHelper();
        matisseHelper.setCallback(new MatisseHelper.Callback() {
            @Override
            public void result(String[] paths) {
                Log.e("MMM", paths[0]);
            }
        });

        int finalCount = count;
        runOnUiThread(() -> {
            matisseHelper.selectImage(WebViewActivity.this, finalCount, RE_PICTURE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding happens only after at least one chooseImage call has created the helper.
        if (matisseHelper != null)
            matisseHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    /*************************************
     * 分享
     ************************************/
    @OnClick(R.id.iv_operate)
    public void onViewClicked() {
        Resp resp = new Resp();
        resp.setName("onShare");
        resp.setData(new HashMap<>());
        // Only emits an "onShare" event to the page; the share dialog opens later, when the page
        // sends a "share" message to handle.
        webView.evaluateJavascript("javascript:__webview.emit(" + gson.toJson(resp) + ")", (v) -> {
            Log.e("MMM", v);
        });
    }

    private void share(Resp resp) {
        // Requires non-empty url, title, imageUrl and description strings; the first one missing
        // or empty shows its error toast and stops. Null data does nothing, with no toast.
        Map<String, Object> data = resp.getData();
        if (data != null) {
            if (data.containsKey("url")) {
                String url = (String) data.get("url");
                if (LibStr.isEmpty(url)) {
                    ToastUtil.show(this, "分享链接错误");
                    return;
                } else if (!url.startsWith("http")) {
                    url = RetrofitHelper.getBaseUrl() + url;
                }

                if (!data.containsKey("title")) {
                    ToastUtil.show(this, "分享标题错误");
                    return;
                }
                String title = (String) data.get("title");
                if (LibStr.isEmpty(title)) {
                    ToastUtil.show(this, "分享标题错误");
                    return;
                }


                if (!data.containsKey("imageUrl")) {
                    ToastUtil.show(this, "分享缩略图错误");
                    return;
                }
                String imageUrl = (String) data.get("imageUrl");
                if (LibStr.isEmpty(imageUrl)) {
                    ToastUtil.show(this, "分享缩略图错误");
                    return;
                } else if (!imageUrl.startsWith("http")) {
                    imageUrl = RetrofitHelper.getBaseUrl() + imageUrl;
                }


                if (!data.containsKey("description")) {
                    ToastUtil.show(this, "分享描述错误");
                    return;
                }
                String description = (String) data.get("description");
                if (LibStr.isEmpty(description)) {
                    ToastUtil.show(this, "分享描述错误");
                    return;
                }

                // Builds a web-link share card from the checked values and shows the app's share
                // dialog only while an activity is available.
                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                web.setThumb(new UMImage(getActivity(), imageUrl));
                web.setDescription(description);
                if (getActivity() != null) {
                    new ShareDialog(getActivity(), web).show();
                }

            } else {
                ToastUtil.show(this, "分享链接错误");
            }
        }
    }

    private void setMenus(Resp resp) {
        runOnUiThread(() -> {
            Map<String, Object> data = resp.getData();
            // Absent data or key means 0, which hides the share icon; {"share":1} arrives as 1.0
            // and shows it. INVISIBLE keeps the icon's layout space.
            int share = 0;
            if (data != null) {
                if (data.containsKey("share")) {
                    share = (int) Double.parseDouble(data.get("share") + "");
                }
            }

            if (share == 1) {
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivShare.setVisibility(View.INVISIBLE);
            }
        });


    }

    /**
     * Message envelope used in both directions: name selects the action or event, data carries its
     * arguments, and stamp is serialized too (0 unless set). It round-trips through Gson as JSON.
     */
    public class Resp {
        private String name;
        private long stamp;
        private Map<String, Object> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getStamp() {
            return stamp;
        }

        public void setStamp(long stamp) {
            this.stamp = stamp;
        }

        public Map<String, Object> getData() {
            return data;
        }

        public void setData(Map<String, Object> data) {
            this.data = data;
        }
    }
}
