/*
 * Lets a host activity obtain pictures from the system camera or the in-library picker, with
 * optional cropping and compression. Each open call first asks for runtime permissions through
 * LibPermissionHelper and then launches a screen with startActivityForResult. The host must
 * forward onRequestPermissionsResult and onActivityResult to this object. onActivityResult uses
 * the task, requestCode and filePath fields left by the last open call to route the result. It may
 * chain into the cropper, then compresses the images into cache files and reports the paths to the
 * success listener, so one helper tracks one flow at a time.
 */
package com.eltelor.androidlib.picture;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.eltelor.androidlib.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class LibPictureHelper {
    /**
     * These codes tell onActivityResult which screen the pending result came from; while task is
     * still 0, no branch matches and results are ignored.
     */
    private final int TASK_SYSTEM_CAMERA = 0x0001;
    private final int TASK_LIB_PICKER = 0x0002;
    private final int TASK_LIB_CROPPER = 0x0003;
    private int task = 0;
    /**
     * The no-op default lets fnCallSuccess call successListener without a null check; passing null
     * to the setter removes that guarantee.
     */
    private SuccessListener successListener = (requestCode, filePaths) -> {
    };
    private ErrorListener failedListener = (requestCode, message) -> {
    };
    private CancelListener cancelListener = requestCode -> {
    };
    private int requestCode = 0;
    /**
     * One fixed code is used for both the camera and picker permission requests, so the permission
     * helper can recognise the forwarded results.
     */
    private int permissionRequestCode = 60000;
    private LibPermissionHelper permissionHelper = new LibPermissionHelper();
    /**
     * When null, results skip the cropper; when set, a camera shot or a single picked image goes
     * through LibPictureCropperActivity first.
     */
    private LibPictureCropConfig cropConfig = null;
    /**
     * Non-null by default, so results are compressed unless the caller sets it to null.
     */
    private LibPictureCompressConfig compressConfig = new LibPictureCompressConfig();
    /**
     * The cache path the camera writes to; it is assigned in the permission-granted callback and
     * read again in onActivityResult.
     */
    private String filePath = null;

    public LibPictureHelper() {
    }

    protected void setTask(int task) {
        this.task = task;
    }

    protected int getTask() {
        return task;
    }

    protected LibPermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    protected int getPermissionRequestCode() {
        return permissionRequestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    protected void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setSuccessListener(SuccessListener success) {
        this.successListener = success;
    }

    public void setFailedListener(ErrorListener failed) {
        this.failedListener = failed;
    }

    public void setCancelListener(CancelListener cancel) {
        this.cancelListener = cancel;
    }

    public void setCropConfig(LibPictureCropConfig cropConfig) {
        this.cropConfig = cropConfig;
    }

    public void setCompressConfig(LibPictureCompressConfig compressConfig) {
        this.compressConfig = compressConfig;
    }

    /**
     * filePath must already be set; EXTRA_OUTPUT makes the camera write the full image to that
     * URI, which is why the camera result's data intent is never read.
     */
    private Intent getIntentOfCamera(Activity activity) {
        Uri uri = LibPicture.getUriFromFilePath(activity, filePath);
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /**
     * requestCode and task are stored before permissions are asked, so they hold even if the
     * request is denied. The granted callback assigns a fresh cache path before building the
     * intent, because getIntentOfCamera reads filePath.
     */
    public void openSystemCamera(final Activity activity, final int requestCode) {
        this.requestCode = requestCode;
        task = TASK_SYSTEM_CAMERA;

        // The listeners are replaced on every open call, so only the latest flow's callbacks run.
        permissionHelper.setGrantedListener(() -> {
            filePath = LibPicture.getCacheFilePath(activity);
            activity.startActivityForResult(getIntentOfCamera(activity), requestCode);
        });
        permissionHelper.setDeniedListener((deniedPermissions, neverAskPermissions) -> {
            Toast.makeText(activity, "权限不足，请在手机设置中开启相机权限", Toast.LENGTH_SHORT).show();
        });
        permissionHelper.requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, permissionRequestCode);
    }

    /**
     * limit is passed as the "limit" extra; the picker treats a value above 1 as multi-select.
     */
    public void openLibPicturePicker(final Activity activity, final int requestCode, final int limit) {
        this.requestCode = requestCode;
        task = TASK_LIB_PICKER;
        permissionHelper.setGrantedListener(() -> {
            Intent intent = new Intent(activity, LibPicturePickerActivity.class);
            intent.putExtra("limit", limit);
            activity.startActivityForResult(intent, requestCode);
        });
        permissionHelper.setDeniedListener((deniedPermissions, neverAskPermissions) -> {
            Toast.makeText(activity, "权限不足，请在手机设置中开启相机权限", Toast.LENGTH_SHORT).show();
        });
        permissionHelper.requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, permissionRequestCode);
    }

    /**
     * Switching task here makes the cropper's later result arrive in the TASK_LIB_CROPPER branch;
     * the caller passes the same request code, so the requestCode check still matches.
     */
    public void openLibPictureCropper(Activity activity, String filePath, final int requestCode, LibPictureCropConfig cropConfig) {
        Intent intent = new Intent(activity, LibPictureCropperActivity.class);
        intent.putExtra("sourceFilePath", filePath);
        task = TASK_LIB_CROPPER;
        activity.startActivityForResult(intent, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A foreign request code produces no callback at all; a cancelled screen is reported to
        // the cancel listener.
        if (resultCode == Activity.RESULT_CANCELED && this.requestCode == requestCode) {
            cancelListener.cancel(requestCode);
        }
        if (resultCode == Activity.RESULT_OK && this.requestCode == requestCode) {
            if (TASK_SYSTEM_CAMERA == task) {
                // With a crop config, the camera file goes through the cropper first, and the
                // cropped path is what gets compressed and reported.
                if (cropConfig != null) {
                    openLibPictureCropper(activity, filePath, requestCode, cropConfig);
                } else {
                    fnCallSuccess(activity, Arrays.asList(filePath));
                }
            } else if (TASK_LIB_PICKER == task) {
                List<LibPictureInfo> selectedList = (List<LibPictureInfo>) data.getSerializableExtra("data");
                // An empty or missing selection returns without any callback.
                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                List<String> filePaths = new ArrayList<>();
                for (LibPictureInfo libPictureInfo : selectedList) {
                    filePaths.add(libPictureInfo.getFilePath());
                }
                String selectedPath = filePaths.get(0);
                // Cropping happens only for exactly one selection; for example, three picked
                // images with a crop config go straight to fnCallSuccess uncropped.
                if (cropConfig != null && selectedList.size() == 1) {
                    openLibPictureCropper(activity, selectedPath, requestCode, cropConfig);
                } else {
                    fnCallSuccess(activity, filePaths);
                }
            } else if (TASK_LIB_CROPPER == task) {
                // The cropper reports its output path in the "filePath" extra.
                String selectedPath = data.getStringExtra("filePath");
                fnCallSuccess(activity, Arrays.asList(selectedPath));
            }
        }
    }

    /**
     * The listener receives the compressed cache copies, not the original paths, whenever
     * compressConfig is non-null.
     */
    private void fnCallSuccess(Context context, List<String> paths) {
        if (compressConfig != null) {
            paths = fnCompress(context, paths);
        }
        successListener.success(requestCode, paths);
    }

    /**
     * Each button dismisses the dialog before starting its flow; both flows reuse the same
     * requestCode and limit.
     */
    public void showBottomDialog(Activity activity, final int requestCode, final int limit) {
        Dialog dialogBottom = new Dialog(activity, R.style.LibPictureDialogBottom);
        View view = View.inflate(activity, R.layout.lib_picture_dialog_bottom, null);
        dialogBottom.setContentView(view);
        Window window = dialogBottom.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogBottom.show();
        dialogBottom.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dialogBottom.dismiss();
            openSystemCamera(activity, requestCode);
        });
        dialogBottom.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            dialogBottom.dismiss();
            openLibPicturePicker(activity, requestCode, limit);
        });
        dialogBottom.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialogBottom.dismiss();
        });
    }

    /**
     * The image is inserted into MediaStore and then a media scan is broadcast for the path. A
     * FileNotFoundException is printed and swallowed, and in that case no broadcast is sent.
     */
    public void saveToSystemAlbum(Context context, String imagePath, String title, String description) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, title, description);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, LibPicture.getUriFromFilePath(context, imagePath)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each input gets its own new cache path. Files that throw FileNotFoundException are dropped,
     * so with three inputs and one missing the result holds two paths, and positions no longer
     * line up with the input.
     */
    private List<String> fnCompress(Context context, List<String> paths) {
        List<String> compressedPaths = new ArrayList<String>();
        for (String sourcePath : paths) {
            String compressedPath = LibPicture.getCacheFilePath(context);
            try {
                LibPicture.compress(new File(sourcePath), new File(compressedPath), compressConfig);
                compressedPaths.add(compressedPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return compressedPaths;
    }

    public void restoreInstance() {

    }

    public void saveInstance() {

    }

    public interface SuccessListener {
        void success(int requestCode, List<String> filePaths);
    }

    public interface ErrorListener {
        void failed(int requestCode, String message);
    }

    public interface CancelListener {
        void cancel(int requestCode);
    }
}
