/*
 * Shows an article in a WebView. onCreate sets up the page clients and exposes a JavaScript bridge
 * named __bridge, then getArticleDetail fetches the article URL and wechat number and loads the
 * page. Page script calls handle with a JSON Resp whose name picks an action: token reply, finish,
 * image picking, sharing or menu setup. Native code talks back through __webview.emit and
 * __webview.call using the same JSON shape. Long-pressing an image stores its address, asks for
 * storage permission through a save dialog, and the permission-granted listener downloads the
 * image into the public Pictures folder.
 */
package com.dl.sx.page.message;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.picture.LibPictureSaveDialog;
import com.eltelor.androidlib.tool.LibDownloader;
import com.eltelor.androidlib.tool.PermissionManager;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.dialog.SingleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.network.RetrofitHelper;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.vo.ArticleDetailVo;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhihu.matisse.custom.MatisseHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.wv)
    protected WebView webView;
    @BindView(R.id.iv_operate)
    ImageView ivShare;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    private Context mContext;
    /**
     * Address of the last long-pressed image. It is kept in a field because the permission-granted
     * listener fires later and must know what to download. It is never cleared, so a later grant
     * downloads the same address again.
     */
    private String downloadPath;
    /**
     * URL returned by the detail request. It stays null until that response arrives, and while it
     * is null isSameOrigin fails, so getToken sends nothing.
     */
    private String articleUrl;

    private LibPictureSaveDialog saveDialog;
    private PermissionManager permissionManager;

    private WebView.HitTestResult hitTestResult;

    private Gson gson = new Gson();

    private MatisseHelper matisseHelper;
    /**
     * Request code passed to selectImage when the picker is opened.
     */
    private final int RE_PICTURE = 16;

    //返回时是否跳转到导航页
    private boolean back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(0xffffffff);

        // A missing articleId extra becomes 0, and that 0 is still sent to getArticleDetail.
        long id = getIntent().getLongExtra("articleId", 0);
        String title = getIntent().getStringExtra("title");
        back = getIntent().getBooleanExtra("back", false);

        // The intent title shows only until onPageFinished replaces it with a non-empty page
        // title.
        tvTitle.setText(title);

        mContext = this;

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String webTitle = view.getTitle();
                if (!LibStr.isEmpty(webTitle))
                    tvTitle.setText(webTitle);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself. Any other
                // scheme goes to the system as an ACTION_VIEW intent. If no app can open it, the
                // exception is only printed, and returning true still stops the WebView from
                // trying the URL.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        };

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                SingleConfirmDialog dialog = new SingleConfirmDialog(ArticleDetailActivity.this);
                dialog.setContent(message);
                dialog.setClickListener(v -> {
                    result.confirm();
                    dialog.dismiss();
                });
                dialog.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // The positive button calls confirm and the negative button calls cancel, so the
                // page's confirm() call returns true or false to match.
                SimpleConfirmDialog dialog = new SimpleConfirmDialog(ArticleDetailActivity.this);
                dialog.setContent(message);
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
        webView.getSettings().setBlockNetworkImage(false);
        //处理Image不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // With LOAD_NO_CACHE, each load is fetched from the network rather than the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(webViewClient);
        // Page script can reach this activity's @JavascriptInterface methods (here only handle) as
        // window.__bridge.
        webView.addJavascriptInterface(this, "__bridge");
        webView.setWebChromeClient(webChromeClient); //js弹窗处理

        permissionManager = new PermissionManager(1);
        saveDialog = new LibPictureSaveDialog(this);
        // Confirming the save dialog only requests the write permission; the download itself
        // starts from the granted listener below.
        saveDialog.setConfirmListener(v -> permissionManager.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));

        permissionManager.setGrantedListener(() -> {
            if (downloadPath != null) {
                download(downloadPath);
            }
        });
        permissionManager.setDeniedListener((deniedPermission, isMustRequest) -> {
            ToastUtil.show(mContext, "文件保存权限不足");
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                hitTestResult = webView.getHitTestResult();
                // Only plain images and linked images open the save dialog. Returning false leaves
                // every long press to the WebView's own handling as well.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    downloadPath = hitTestResult.getExtra();
                    saveDialog.show();
                }
                return false;
            }
        });

        getArticleDetail(id);
    }

        /**
         * Downloads on an AsyncTask worker thread, then shows one toast on the UI thread. The
         * toast text is the downloader's error message, a default failure text when that message
         * is empty, the success text, or the exception message. Each file is named with the
         * current millisecond count plus .jpg, so repeated saves do not overwrite each other.
         */
        void download(String url) {
        new AsyncTask<Void, Integer, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    File file = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File appDir = new File(file, "souxiuyun");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File f = new File(appDir, fileName);
                    LibDownloader downloader = new LibDownloader();
                    // A one-element array lets the error lambda set a value this method reads
                    // after download returns. The returned text reflects only what the error
                    // listener had set by that point.
                    final String[] error = new String[1];
                    downloader.setSuccess(path -> {
                        // A media-scan broadcast for the saved file makes it appear in gallery
                        // apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    });
                    downloader.setError((code, msg) -> {
                        error[0] = LibStr.isEmpty(msg) ? "图片保存失败" : msg;
                    });

                    downloader.download(url, f.getPath());
                    return error[0] != null ? error[0] : "图片已保存";

                } catch (Exception e) {
                    Log.e("saveBitmap bitmap", String.valueOf(e.getMessage()), e);
                    // An exception's message becomes the toast text, and that message can be null.
                    return e.getMessage();
                }
            }

            @Override
            protected void onPostExecute(String result) {
                ToastUtil.show(mContext, result);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to permissionManager is what fires the granted or denied listener
        // set in onCreate.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void getArticleDetail(long id) {
        ReGo.getArticleDetail(id).enqueue(new ReCallBack<ArticleDetailVo>() {
            @Override
            public void response(ArticleDetailVo vo) {
                super.response(vo);
                ArticleDetailVo.Data data = vo.getData();
                // A response with null data leaves the WebView unloaded and the wechat row
                // untouched.
                if (data != null) {
                    String url = data.getUrl();
                    if (LibStr.isEmpty(url)) {
                        ToastUtil.show(ArticleDetailActivity.this, "链接地址错误");
                    } else {
                        // articleUrl is stored before loading so that getToken can compare origins
                        // against it.
                        articleUrl = url;
                        webView.loadUrl(url);
                    }

                    String wechat = data.getWechatNumber();
                    if (LibStr.isEmpty(wechat)) {
                        llWechat.setVisibility(View.GONE);
                    } else {
                        llWechat.setVisibility(View.VISIBLE);
                        tvWechat.setText("客服微信：" + wechat);
                        // The listener captures this response's wechat value, so copying puts
                        // exactly that number on the clipboard.
                        tvCopy.setOnClickListener(view -> {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", wechat);
                            cm.setPrimaryClip(mClipData);
                            ToastUtil.show(ArticleDetailActivity.this, "已复制");
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Resp resp = new Resp();
        resp.setName("onBackPressed");
        resp.setData(new HashMap<>());
        // Sends {"name":"onBackPressed","stamp":0,"data":{}} to the page. The script's return
        // value arrives JSON-encoded: the string "false" keeps the activity open. Any other result
        // ("true", "null" or something else) closes it and, when back is set, also opens
        // NavigationActivity.
        webView.evaluateJavascript("javascript:__webview.emit(" + gson.toJson(resp) + ")", result -> {
            // result是js函数调用后的返回值，不是原生函数的返回值
            Log.e("MMM", result);
            if (result.equals("true") || result.equals("null")) {
                super.onBackPressed();
                if (back) {
                    Intent intent = new Intent(this, NavigationActivity.class);
                    startActivity(intent);
                }
            } else if (result.equals("false")) {

            } else {
                super.onBackPressed();
                if (back) {
                    Intent intent = new Intent(this, NavigationActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs on a WebView background thread rather than the UI thread, so the branches that touch
     * views post their work through runOnUiThread. The argument must parse as a Resp. A name that
     * matches none of the five actions is ignored.
     */
    @JavascriptInterface
    public void handle(String s) {
        Log.e("MMM", "" + s);
        Resp resp = gson.fromJson(s, Resp.class);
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

    /**
     * Reuses the incoming Resp, so the page gets back its own name and stamp along with data
     * holding the token. For example, {"name":"getToken","stamp":5} comes back as
     * {"name":"getToken","stamp":5,"data":{"token":...}} through __webview.call.
     */
    private void getToken(Resp resp) {
        String token = new CorePreference(this).getToken();
        Map<String, Object> rData = new HashMap<>();
        rData.put("token", token);

        resp.setData(rData);
        runOnUiThread(() -> {
            // The token is sent only while the WebView still shows the article's scheme, host and
            // port. After the page moves to another origin, the token is withheld.
            if (!isSameOrigin(webView.getUrl(), articleUrl)) {
                return;
            }
            webView.evaluateJavascript("javascript:__webview.call(" + gson.toJson(resp)+ ")", null);
        });
    }

    private static boolean isSameOrigin(String current, String expected) {
        if (current == null || expected == null) {
            return false;
        }
        Uri a = Uri.parse(current);
        Uri b = Uri.parse(expected);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    private void chooseImage(Resp resp) {
        Map<String, Object> data = resp.getData();
        int count = 1;
        if (data != null && data.containsKey("count")) {
            // Gson reads JSON numbers inside a Map<String, Object> as Double, so the value is
            // turned into text and parsed back. For example, 3 arrives as 3.0 and becomes 3, and
            // 2.9 is truncated to 2.
            count = (int) Double.parseDouble(data.get("count") + "");
        }
        matisseHelper = new MatisseHelper();
        matisseHelper.setCallback(new MatisseHelper.Callback() {
            @Override
            public void result(String[] filePaths) {
                Log.e("MMM", filePaths[0]);
            }
        });
        int finalCount = count;
        // The picker is started on the UI thread because handle runs off it.
        runOnUiThread(() -> {
            matisseHelper.selectImage(this, finalCount, RE_PICTURE);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // matisseHelper exists only after the page has asked to choose an image. Until then,
        // activity results are ignored here.
        if (matisseHelper != null) {
            matisseHelper.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.iv_operate)
    public void onViewClicked() {
        Resp resp = new Resp();
        resp.setName("onShare");
        resp.setData(new HashMap<>());
        webView.evaluateJavascript("javascript:__webview.emit(" + gson.toJson(resp) + ")", result -> {
            // result是js函数调用后的返回值，不是原生函数的返回值
            Log.e("MMM", result);

        });
    }

    /**
     * Checks url, title, imageUrl and description in that order; each must be present and
     * non-empty. The first failure shows its own toast and stops. A null data map does nothing. A
     * url or imageUrl not starting with "http" gets RetrofitHelper.getBaseUrl() prepended, so
     * "/a/1" becomes the base URL followed by "/a/1".
     */
    private void share(Resp resp) {
        Map<String, Object> data = resp.getData();
        if (data != null) {
            String url;
            String title;
            String thumb;
            String desc;
            if (data.containsKey("url")) {
                url = (String) data.get("url");
                if (LibStr.isEmpty(url)) {
                    ToastUtil.show(this, "分享链接错误");
                    return;
                }
                if (!url.startsWith("http")) {
                    url = RetrofitHelper.getBaseUrl() + url;
                }
            } else {
                ToastUtil.show(this, "分享链接错误");
                return;
            }

            if (data.containsKey("title")) {
                title = (String) data.get("title");
                if (LibStr.isEmpty(title)) {
                    ToastUtil.show(this, "分享标题错误");
                    return;
                }
            } else {
                ToastUtil.show(this, "分享标题错误");
                return;
            }

            if (data.containsKey("imageUrl")) {
                thumb = (String) data.get("imageUrl");
                if (LibStr.isEmpty(thumb)) {
                    ToastUtil.show(this, "分享缩略图错误");
                    return;
                }
                if (!thumb.startsWith("http")) {
                    thumb = RetrofitHelper.getBaseUrl() + thumb;
                }
            } else {
                ToastUtil.show(this, "分享缩略图错误");
                return;
            }

            if (data.containsKey("description")) {
                desc = (String) data.get("description");
                if (LibStr.isEmpty(desc)) {
                    ToastUtil.show(this, "分享描述错误");
                    return;
                }
            } else {
                ToastUtil.show(this, "分享描述错误");
                return;
            }

            UMWeb web = new UMWeb(url);				// url
            web.setTitle(title);										// title
            web.setThumb(new UMImage(getActivity(), thumb));					// thumb
            web.setDescription(desc);			// description
            if (getActivity() != null) {
                new ShareDialog(getActivity(), web).show();
            }
        }
    }

    private void setMenus(Resp resp) {
        // Uses the same Double round-trip as chooseImage. Only a share value of 1 shows the icon.
        // Any other value, or a missing key, makes it INVISIBLE, so it still keeps its layout
        // space.
        runOnUiThread(() -> {
            Map<String, Object> data = resp.data;
            int share = 0;
            if (data != null && data.containsKey("share")) {
                share = (int)Double.parseDouble(data.get("share") + "");
            }
            ivShare.setVisibility(share == 1 ? View.VISIBLE : View.INVISIBLE);
        });
    }

    /**
     * Message shape used in both directions of the bridge. name selects the action or event, stamp
     * is passed back unchanged, and data carries arguments or results.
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
