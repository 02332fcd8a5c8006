/*
 * Shows an update prompt built from AppVersionVo.Data, which must be set through setData before
 * the dialog is shown. onCreate calls init(), which fills in the release notes and picks the
 * visible buttons from the data's tags. The "force" tag hides the later button and blocks
 * dismissal by back or outside tap. The "download" tag shows in-app download, and a tag equal to
 * the lowercase device brand shows the store button. As the download manager's listener, the
 * dialog updates its button text and progress bar during a forced download.
 */
package com.dl.sx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.eltelor.androidlib.Sys;
import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.vo.AppVersionVo;
import com.dl.sx.widget.NumberProgressBar;

import java.io.File;
import java.text.DecimalFormat;

public class AppUpdateDialog extends Dialog implements OnDownloadListener {
    private static final DecimalFormat DF = new DecimalFormat("#.0");

    @BindView(R.id.progress_bar)
    NumberProgressBar progressBar;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.bt_update)
    Button btUpdate;

    @BindView(R.id.bt_store)
    Button btStore;

    @BindView(R.id.bt_later)
    Button btLater;

    @BindView(R.id.v_outside)
    ConstraintLayout vOutside;

    private String content;
    private String downloadUrl;
    private boolean force;
    /**
     * An APK ready to install, either found in the cache by init or delivered by done().
     */
    private File apk;
    private AppVersionVo.Data data;

    private String remoteVersionName;

    public AppUpdateDialog(Activity activity) {
        super(activity);
    }

    public AppUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sx_dialog_app_update, null);
        // Binding runs before init because init writes to the bound views.
        ButterKnife.bind(this, view);
        init();
        setContentView(view);
        // 1.重置对话框的宽高充满整个屏幕
        // （1）获取到当前默认窗体对象
        Window window = getWindow();
        if (window != null) {
            // （2）设置对话框类型
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            // （3）设置显示特征
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // （4）设置背景色
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // （5）设置宽高
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void init() {
        // data must be non-null here.
        content = data.getContent();
        tvContent.setText(LibStr.isEmpty(content) ? "" : content);

        downloadUrl = data.getDownloadUrl();

        remoteVersionName = data.getName();

        // 强制更新
        force = data.getTags().contains("force");
        btLater.setVisibility(force ? View.GONE : View.VISIBLE);

        // 应用内下载
        boolean hasDownload = data.getTags().contains("download");
        btUpdate.setVisibility(hasDownload ? View.VISIBLE : View.GONE);
        // Looks in the external cache for an APK whose name matches the one passed to setApkName.
        // A finished earlier download is then offered for install instead of being downloaded
        // again.
        if (getContext().getExternalCacheDir() != null) {
            File file = new File(getContext().getExternalCacheDir().getPath() + "/布球人" + remoteVersionName + ".apk");
            if (file.exists()) {
                apk = file;
                btUpdate.setText("点击安装");
            }
        }

        String brand = Sys.BRAND.toLowerCase();
        // 应用市场
        boolean isBrandStore = data.getTags().contains(brand);
        btStore.setVisibility(isBrandStore ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.bt_update, R.id.bt_store, R.id.bt_later, R.id.v_outside})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_update:

                // The button's current text selects the action: the download label starts
                // DownloadManager, and the install label installs the stored apk. The literals
                // must match the texts set by init, start, error and done.
                if (btUpdate.getText().toString().equals("直接下载更新")) {
                    DownloadManager manager = DownloadManager.getInstance(getContext());
                    UpdateConfiguration configuration = new UpdateConfiguration();
                    // The background toast is enabled only when not forced. In forced mode the
                    // dialog stays open, so progress appears in the dialog.
                    configuration.setShowBgdToast(!force);
                    configuration.setUsePlatform(false);
                    configuration.setOnDownloadListener(this);
                    manager.setConfiguration(configuration);
                    manager.setApkName("布球人" + remoteVersionName + ".apk")
                            .setApkUrl(downloadUrl)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .download();

                    if (!force) {
                        dismiss();
                    }
                } else if (btUpdate.getText().toString().equals("点击安装") && apk != null) {
                    // Passes the package name string and the stored file to the library's
                    // installer.
                    ApkUtil.installApk(getContext(), "com.dl.sx", apk);
                }

                break;

            case R.id.bt_store:
                // A market URI opens this package's page in an installed store app.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-activity context.
                Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;

            case R.id.bt_later:
                dismiss();
            case R.id.v_outside:
                if (!force) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In forced mode, back presses are consumed without closing the dialog.
        if (!force) {
            super.onBackPressed();
        }
    }


    public void setData(AppVersionVo.Data data) {
        this.data = data;
    }

    /**
     * 开始下载
     * 强制更新用的
     */
    @Override
    public void start() {
        // Only forced mode shows progress, because otherwise the dialog was dismissed when the
        // download started.
        if (force) {
            btUpdate.setText("正在下载…");
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下载中
     *
     * @param max      总进度
     * @param progress 当前进度
     */
    @Override
    public void downloading(int max, int progress) {
        if (force) {
            // A max of -1 means the total size is unknown, so the bar is hidden. Example: 512 of
            // 2048 sets 25.
            if (max != -1 && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setProgress((int) ((double) progress / max * 100));
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 下载失败
     */
    @Override
    public void error(Exception e) {
        if (force) {
            // Restores the download label, so the next click takes the download branch again.
            btUpdate.setText("直接下载更新");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 下载完成
     *
     * @param apk 下载好的文件的File
     */
    @Override
    public void done(File apk) {
        if (force) {
            btUpdate.setText("点击安装");
        }
        // The file is kept in both modes, but only forced mode switches the label that enables the
        // install branch.
        this.apk = apk;
    }
}
