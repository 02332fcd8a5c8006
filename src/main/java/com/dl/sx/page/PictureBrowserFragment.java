/*
 * Shows one picture full screen in a zoomable PhotoView and lets the user close it or save it.
 * newInstance puts a PictureVo into the arguments, and onViewCreated reads it back, picks the
 * first available image source and loads it. A tap closes the page, animating back to the
 * thumbnail rectangle when the PictureVo carries one, and a long press offers saving. Saving runs
 * through the confirm dialog, then the storage permission request (whose result this fragment
 * forwards to PermissionManager), then download with the chosen path. After a save, the host
 * activity's type and masterId are sent in a tracking request when both are set.
 */
package com.dl.sx.page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.eltelor.androidlib.picture.LibPictureSaveDialog;
import com.eltelor.androidlib.tool.LibDownloader;
import com.eltelor.androidlib.tool.PermissionManager;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PictureVo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PictureBrowserFragment extends BaseFragment {

    @BindView(R.id.pv)
    protected PhotoView pv;
    private PictureVo pictureVo;
    /**
     * Set when path came from one of the remote URLs rather than the local file path; the long
     * press offers saving only in that case.
     */
    private boolean downloadable = false;
    /**
     * Requests the enter animation from the thumbnail. It must be set before onViewCreated runs,
     * and it is cleared there after it has played.
     */
    private boolean animation = false;
    /**
     * 当前显示的图片路径（本地文件或远程地址）
     */
    private String path;
    private LibPictureSaveDialog saveDialog;
    /**
     * Receives the storage permission result and calls the granted or denied listener set at the
     * end of onViewCreated.
     */
    private PermissionManager permissionManager;

    /**
     * The PictureVo is stored under the "pictureVo" key, the same key onViewCreated reads, and
     * travels through the Bundle as a Serializable.
     */
    public static PictureBrowserFragment newInstance(PictureVo pictureVo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("pictureVo", pictureVo);
        PictureBrowserFragment fragment = new PictureBrowserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isAnimation() {
        return animation;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sx_fragment_picture_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of pv below.
        ButterKnife.bind(this, view);

        // The dialog and the permission manager are created before the argument checks, so they
        // exist even when the method returns early with a toast.
        saveDialog = new LibPictureSaveDialog(getActivity());
        permissionManager = new PermissionManager(1);

        if (getArguments() == null) {
            ToastUtil.show(getActivity(), "获取图片失败");
            return;
        }

        pictureVo = (PictureVo) getArguments().getSerializable("pictureVo");

        if (pictureVo == null) {
            ToastUtil.show(getActivity(), "获取图片失败");
            return;
        }

        // Sources are tried in this order: file path, watermark URL, remote URL, original remote
        // URL, and the first non-null one wins. For example, with no file path and a watermark URL
        // present, path is the watermark URL and downloadable becomes true. If all four are null,
        // path stays null and is still passed to SxGlide.
        path = pictureVo.getFilePath();
        if (path == null) {
            path = pictureVo.getWatermarkUrl();
            downloadable = true;
        }
        if (path == null) {
            path = pictureVo.getRemoteUrl();
            downloadable = true;
        }
        if (path == null) {
            path = pictureVo.getRemoteUrlOrigin();
            downloadable = true;
        }

        pv.enable();
        SxGlide.load(getActivity(), pv, path);
        // With position info, the photo first animates back to the recorded thumbnail rectangle
        // and the back press runs in the animation's end callback; without it, the page backs out
        // at once. getActivity is checked again because the fragment may be detached by the time
        // this runs.
        pv.setOnClickListener(v -> {
            PictureVoInfo info = pictureVo.getInfo();
            if (info != null) {
                pv.animaTo(info.getPhotoViewInfo(), () -> {
                    Activity context = getActivity();
                    if (context != null) {
                        context.onBackPressed();
                        context.overridePendingTransition(R.anim.no_fade, R.anim.no_fade);
                    }
                });
            } else {
                Activity context = getActivity();
                if (context != null) {
                    context.onBackPressed();
                    context.overridePendingTransition(R.anim.no_fade, R.anim.no_fade);
                }
            }
        });
        // Returning true consumes the long press whether or not the dialog is shown.
        pv.setOnLongClickListener(v -> {
            if (downloadable) {
                saveDialog.show();
            }
            return true;
        });
        PictureVoInfo info = pictureVo.getInfo();
        // Animates in from the thumbnail rectangle only when requested, then clears the flag so a
        // later recreation of this view shows the picture without the animation.
        if (info != null && animation) {
            pv.animaFrom(info.getPhotoViewInfo());
            animation = false;
        }

        // These three listeners form the save chain: confirming the dialog requests write
        // permission, a grant downloads the current path, and a denial shows a toast.
        saveDialog.setConfirmListener(v -> permissionManager.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        permissionManager.setGrantedListener(() -> download(path));
        permissionManager.setDeniedListener((requestCode, deniedPermissions) -> ToastUtil.show(getContext(), "文件保存权限不足"));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionManager, which decides whether the granted or the denied
        // listener runs.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Saves url into a souxiuyun folder under the public Pictures directory, creating the folder
     * if needed, under a file name made from the current time in milliseconds plus ".jpg".
     */
    @SuppressWarnings("deprecation")
    public void download(String url) {
        // The background task only creates the folder and starts LibDownloader. The result string
        // is ready once the download call returns, so the toast reports a failed transfer instead
        // of "saved".
        new AsyncTask<Void, Integer, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File roomDir = new File(dir, "souxiuyun");
                    if (!roomDir.exists()) {
                        roomDir.mkdirs();
                    }

                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(roomDir, fileName);

                    LibDownloader downloader = new LibDownloader();
                    // A one-element array is used because the lambda below cannot assign a local
                    // variable. A null or empty error message falls back to a generic failure
                    // text.
                    final String[] error = new String[1];
                    // The media scan broadcast for the saved file lets gallery apps list it; it is
                    // skipped when the fragment is no longer attached.
                    downloader.setSuccess(savedPath -> {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedPath))));
                        }
                    });
                    downloader.setError((errCode, errMsg) -> {
                        error[0] = errMsg == null || errMsg.isEmpty() ? "图片保存失败" : errMsg;
                    });
                    downloader.download(url, file.getPath());

                    return error[0] != null ? error[0] : "图片已保存";
                } catch (Exception e) {
                    Log.e("saveBitmap bitmap", String.valueOf(e.getMessage()), e);
                    return e.getMessage();
                }
            }

            @Override
            protected void onPostExecute(final String result) {
                // Both getContext and getActivity are checked because the task can finish after
                // the fragment is detached.
                if (getContext() != null) ToastUtil.show(getContext(), result);

                if (getActivity() != null) {
                    // The host is cast to PictureBrowseActivity, so this fragment must only be
                    // hosted there. A value of -1 in either field skips the tracking request.
                    int type = ((PictureBrowseActivity) getActivity()).type;
                    long masterId = ((PictureBrowseActivity) getActivity()).masterId;
                    if (type != -1 && masterId != -1) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("type", type);
                        params.put("masterId", masterId);
                        // The anonymous callback adds no handling of its own, so this code does
                        // not act on the response.
                        ReGo.trackCreate(params).enqueue(new ReCallBack<BaseVo2>() {
                        });
                    }
                }
            }

            @Override
            protected void onProgressUpdate(final Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }

}
