/*
 * Full-screen swipeable viewer for a picture list passed in the intent. A tap closes the viewer. A
 * long press remembers that picture's path and opens a save dialog, whose confirm button requests
 * storage permission. The granted listener downloads the remembered path into the public pictures
 * folder on a background task and shows the result. When both "type" and "masterId" extras were
 * given, it then reports the save to the server.
 */
package com.dl.sx;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.picture.LibPictureSaveDialog;
import com.eltelor.androidlib.tool.LibDownloader;
import com.eltelor.androidlib.tool.PermissionManager;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.sign.NumberIndicator;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PictureVo;
import com.github.chrisbanes.photoview.PhotoView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public class PictureBrowseActivity extends AppCompatActivity {

    /**
     * One dialog shared by all pages; the page that was long-pressed is identified by
     * downloadPath.
     */
    private LibPictureSaveDialog saveDialog;

    @BindView(R.id.banner)
    Banner<PictureVo, BannerBrowseAdapter> banner;
    private Context mContext;
    /**
     * Both type and masterId default to -1 when the extra is missing; tracking is sent only if
     * neither is -1.
     */
    public int type;
    public long masterId;

    private PermissionManager permissionManager;
    /**
     * Written by a long press and read by the granted listener; while it is null, a grant starts
     * no download.
     */
    private String downloadPath;

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarMode(this, false, R.color.lib_black);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_browse);
        ButterKnife.bind(this);

        mContext = this;

        permissionManager = new PermissionManager(1);
        Intent intent = getIntent();
        int index = intent.getIntExtra("index", 0);
        type = getIntent().getIntExtra("type", -1);
        masterId = getIntent().getLongExtra("masterId", -1);
        saveDialog = new LibPictureSaveDialog(mContext);
        saveDialog.setConfirmListener(v -> {
            permissionManager.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        });
        permissionManager.setGrantedListener(() -> {
            if (downloadPath != null) {
                download(downloadPath);
            }
        });
        permissionManager.setDeniedListener((permissions, types) -> {
            ToastUtil.show(mContext, "文件保存权限不足");
        });
        // The "data" extra must be a Serializable List<PictureVo>. If it is missing, the list is
        // null and the size() call throws.
        List<PictureVo> pictureVoList = (List<PictureVo>) getIntent().getSerializableExtra("data");
        int size = pictureVoList.size();
        BannerBrowseAdapter bannerBrowseAdapter = new BannerBrowseAdapter(pictureVoList);
        // The start position is index + 1, so index 0 opens at banner position 1. With
        // auto-looping off, pages change only by swiping.
        banner.isAutoLoop(false).setStartPosition(index + 1).setAdapter(bannerBrowseAdapter);
        NumberIndicator indicator = new NumberIndicator(this);
        indicator.setmTextSize(18);
        banner.setIndicator(indicator);
        // Ties the banner's start and stop to this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);
    }

    class BannerBrowseAdapter extends BannerAdapter<PictureVo, BannerBrowseAdapter.Holder> {

        BannerBrowseAdapter(List<PictureVo> pictureVoList) {
            super(pictureVoList);
        }

        @Override
        public Holder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.banner_photo, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindView(Holder holder, PictureVo pictureVo, int position, int size) {
            // A null item shows a toast and leaves the page's view unbound.
            if (pictureVo == null) {
                ToastUtil.show(mContext, "获取图片失败");
                return;
            }
            // First non-null wins: local file, then watermark URL, then remote URL, then original
            // remote URL. For example, with no file path but a watermark URL, the watermark is
            // shown and saved.
            String path = pictureVo.getFilePath();
            if (path == null) {
                path = pictureVo.getWatermarkUrl();
            }
            if (path == null) {
                path = pictureVo.getRemoteUrl();
            }
            if (path == null) {
                path = pictureVo.getRemoteUrlOrigin();
            }
            SxGlide.load(PictureBrowseActivity.this, holder.pv, path);
            // Copied into an effectively final local so the lambda below can capture it.
            String finalPath = path;
            holder.pv.setOnClickListener(v -> {
                onBackPressed();
                // Uses no_fade for both directions, replacing the default close transition.
                overridePendingTransition(R.anim.no_fade, R.anim.no_fade);
            });
            holder.pv.setOnLongClickListener(v -> {
                // Set before the dialog opens, so the later permission grant downloads this page's
                // picture.
                downloadPath = finalPath;
                saveDialog.show();
                return true;
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            PhotoView pv;

            Holder(@NonNull View itemView) {
                super(itemView);
                pv = itemView.findViewById(R.id.pv);
            }
        }
    }

    void download(String uri) {
        new AsyncTask<Void, Integer, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // Runs on the background thread. The folder is created under the public
                    // Pictures directory when it does not exist yet.
                    File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File appDir = new File(directory, "souxiuyun");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    // The millisecond timestamp gives each save a distinct name. The ".jpg"
                    // extension is used whatever the source format.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File pictureFile = new File(appDir, fileName);
                    LibDownloader downloader = new LibDownloader();
                    // A one-element array lets the lambda hand back its message. error[0] is read
                    // right after download returns, so only an error reported by then changes the
                    // result.
                    final String[] error = new String[1];
                    // The media-scan broadcast makes the saved file visible to gallery apps.
                    downloader.setSuccess(savedPath -> sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedPath)))));
                    // Null or empty error messages are replaced with the generic failure text.
                    downloader.setError((code, message) -> error[0] = message == null || message.isEmpty() ? "图片保存失败" : message);
                    downloader.download(uri, pictureFile.getPath());
                    return error[0] != null ? error[0] : "图片已保存";
                } catch (Exception e) {
                    Log.e("saveBitmap bitmap", String.valueOf(e.getMessage()), e);
                    // The exception message is returned as the toast text and may be null.
                    return e.getMessage();
                }
            }

            @Override
            protected void onPostExecute(String s) {
                // Runs on the main thread with the text from doInBackground, whether it reports
                // success or failure.
                ToastUtil.show(mContext, s);
                // The server report also goes out when the save failed, because only the extras
                // are checked here.
                if (type != -1 && masterId != -1) {
                    // 通知后台下载行为
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", type);
                    map.put("masterId", masterId);
                    // Empty callback: the response is not used.
                    ReGo.trackCreate(map).enqueue(new ReCallBack<BaseVo2>() {
                    });
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the manager call the granted or denied listener set in
        // onCreate.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
