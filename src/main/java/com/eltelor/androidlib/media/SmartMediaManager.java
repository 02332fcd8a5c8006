/*
 * Runs camera capture, video recording, system and in-library image or video pickers, and cropping
 * from an Activity or Fragment, and hands the resulting file paths to a SmartMediaCallback. Each
 * open method stores a deferred CachedAction, the action kind and both request codes, then asks
 * for permissions. The host must forward onRequestPermissionsResult, which runs the cached action
 * once every permission is granted, and onActivityResult, which branches on the stored action. A
 * capture or pick can chain into the in-library cropper under the same request code, and that
 * result re-enters onActivityResult, where it may be downsampled and resaved as JPEG. All state
 * lives in shared fields, so starting a new flow overwrites the previous one's.
 */
package com.eltelor.androidlib.media;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.eltelor.androidlib.R;
import com.eltelor.androidlib.media.activity.SmartCropActivity;
import com.eltelor.androidlib.media.option.ImageCompressOption;
import com.eltelor.androidlib.media.option.ImageCropOption;
import com.eltelor.androidlib.picture.LibPictureCompressConfig;
import com.eltelor.androidlib.picture.LibPictureInfo;
import com.eltelor.androidlib.picture.LibPicturePickerActivity;
import com.eltelor.androidlib.picture.LibVideoPickerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class SmartMediaManager {

    /**
     * These values are stored in action and compared in onActivityResult to pick the branch that
     * handles a returned result.
     */
    private final int ACTION_SYSTEM_PHOTO_TAKER = 1;
    private final int ACTION_SYSTEM_PHOTO_PICKER = 2;          // 通过系统API挑选照片
    private final int ACTION_SMART_PHOTO_PICKER = 3;           // 通过智能API挑选照片
    private final int ACTION_SMART_VIDEO_PICKER = 4;           // 通过智能API挑选视频
    private final int ACTION_SYSTEM_VIDEO_RECORDER = 5;        // 通过系统API录制视频
    private final int ACTION_SYSTEM_VIDEO_PICKER = 6;          // 通过系统API挑选视频
    private final int ACTION_SYSTEM_PHOTO_CROP = 7;            // 照片裁剪，基于系统API
    private final int ACTION_SMART_PHOTO_CROP = 8;             // 照片裁剪，自定义API

    /**
     * Zero matches none of the action constants, so until an open method runs, a result that
     * passes the request-code checks falls through every branch.
     */
    private int action = 0;

    /**
     * Called without a null check when results or a denial arrive, so it must be set before any
     * flow is started.
     */
    private SmartMediaCallback callback;

    /**
     * Both options are set to non-null objects in the constructor, so with those defaults the crop
     * branches take precedence over compression in onActivityResult.
     */
    private ImageCropOption imageCropOption;
    private ImageCompressOption imageCompressOption;

    /**
     * 前缀
     */
    private String prefix = "";

    /**
     * 上一次成功生成时间戳
     */
    private long lastTimeStamp = 0;
    /**
     * 顺序值，用于将同一时间戳的照片按顺序排列
     */
    private long sequence = 0;

    /**
     * Both codes start at -1, so no callback matches them until an open method has stored the
     * caller's codes.
     */
    private int permissionRequestCode = -1;
    private int actionRequestCode = -1;

    /**
     * Every permission-gated open method replaces this, and onRequestPermissionsResult runs it
     * only after all requested permissions are granted.
     */
    private CachedAction cachedAction = null;           // 存储权限申请通过后的动作
    /**
     * Written by the camera and recorder actions when they launch, and read back in
     * onActivityResult as the file the external app wrote into.
     */
    private String cachedFilePath = null;               // 缓存的文件路径
    /**
     * Must point at the same file as the result Uri handed to a cropper, because the crop branches
     * read the output from this path rather than from the returned Intent.
     */
    private String cropOutputCacheFilePath = null;      // 裁剪输出的文件路径

    /**
     * Default crop and compress options are created here, which is why a fresh instance crops
     * after a capture or a single pick.
     */
    public SmartMediaManager() {
        imageCropOption = new ImageCropOption();
        imageCompressOption = new ImageCompressOption();
    }

    public void setCallback(SmartMediaCallback callback) {
        this.callback = callback;
    }

    public void openSystemImageCapture(Activity activity, int permissionRequestCode, int actionRequestCode) {
        this.cachedAction = new CachedAction() {
            @Override
            public void act() {
                // The output path is reserved only when the action runs, after permission is
                // granted, so a denied request creates no file name.
                cachedFilePath = getCacheFilePath(activity, ".jpg");
                Uri photoUri = getUriFromFilePath(activity, cachedFilePath);

                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                // With EXTRA_OUTPUT set, the camera writes the full-size picture into
                // cachedFilePath, and the returned Intent is not read for this action.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activity.startActivityForResult(intent, actionRequestCode);
            }
        };
        // State is stored before the permission request because the grant arrives later, through
        // onRequestPermissionsResult, and is matched against permissionRequestCode.
        this.action = ACTION_SYSTEM_PHOTO_TAKER;
        this.actionRequestCode = actionRequestCode;
        this.permissionRequestCode = permissionRequestCode;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Same flow as the Activity overload, but the permission request and the camera launch go
     * through the Fragment, so both results are delivered to the Fragment, which must forward them
     * here.
     */
    public void openSystemImageCapture(Fragment fragment, int permissionRequestCode, int actionRequestCode) {
        this.cachedAction = new CachedAction() {
            @Override
            public void act() {
                cachedFilePath = getCacheFilePath(fragment.getContext(), ".jpg");
                Uri photoUri = getUriFromFilePath(fragment.getContext(), cachedFilePath);

                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                fragment.startActivityForResult(intent, actionRequestCode);
            }
        };

        this.action = ACTION_SYSTEM_PHOTO_TAKER;
        this.actionRequestCode = actionRequestCode;
        this.permissionRequestCode = permissionRequestCode;
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }


    public void openSystemImageGallery(Activity activity, int permissionRequestCode, int actionRequestCode) {
        this.cachedAction = new CachedAction() {
            @Override
            public void act() {
                // The picked item's content Uri comes back in data.getData(), and onActivityResult
                // turns it into a file path with a content-resolver query.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.startActivityForResult(intent, actionRequestCode);
            }
        };
        this.action = ACTION_SYSTEM_PHOTO_PICKER;
        this.actionRequestCode = actionRequestCode;
        this.permissionRequestCode = permissionRequestCode;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    public void openSystemVideoGallery(Activity activity, int permissionRequestCode, int actionRequestCode) {
        this.cachedAction = new CachedAction() {
            @Override
            public void act() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                // The picked video is resolved to a file path from the "_data" column in
                // onActivityResult, with no crop or compression.
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                activity.startActivityForResult(intent, actionRequestCode);
            }
        };
        this.action = ACTION_SYSTEM_VIDEO_PICKER;
        this.actionRequestCode = actionRequestCode;
        this.permissionRequestCode = permissionRequestCode;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    public void openSystemVideoRecorder(Activity activity, int permissionRequestCode, int actionRequestCode) {
        this.cachedAction = new CachedAction() {
            @Override
            public void act() {
                // The recording goes to a fresh .mp4 path in the cache directory, and that path is
                // returned as-is once the recorder reports RESULT_OK.
                cachedFilePath = getCacheFilePath(activity, ".mp4");
                Uri videoUri = getUriFromFilePath(activity, cachedFilePath);
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                activity.startActivityForResult(intent, actionRequestCode);
            }
        };
        this.action = ACTION_SYSTEM_VIDEO_RECORDER;
        this.actionRequestCode = actionRequestCode;
        this.permissionRequestCode = permissionRequestCode;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    // ------------------------------------------ 一些重要操作 ------------------------------------------

    /**
     * 使用系统裁剪功能对一张图片进行裁剪
     */
    public boolean openSystemImageCropper(Activity activity, Uri sourceUri, int actionRequestCode) {

        // 准备裁剪的目标文件
        cropOutputCacheFilePath = getCacheFilePath(activity, ".jpg");
        // This Uri is where the cropper is asked to write, and the system-crop branch later reads
        // cropOutputCacheFilePath, the same file.
        Uri resultUri = getUriFromFilePath(activity, cropOutputCacheFilePath);

        // This is an implicit action that a device may not handle, which is why the launch is
        // guarded by resolveActivity below.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断Android版本是否是7+
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时授予uri读取权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//临时授予uri写入权限
        }
        // A 1:1 aspect ratio with a 50 by 50 output size is requested from the crop app.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 50);
        intent.putExtra("outputY", 50);
        intent.putExtra("scale", true);
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", true); //是否返回数据
        intent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);

        // Action and request code change only when a crop activity resolves. On false, the manager
        // keeps its earlier flow state and nothing is launched. This method asks for no
        // permissions and sets no cachedAction.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            action = ACTION_SYSTEM_PHOTO_CROP;
            this.actionRequestCode = actionRequestCode;
            activity.startActivityForResult(intent, actionRequestCode);
            return true;
        }
        return false;
    }

    // ------------------------------------------ 智能模块 ------------------------------------------

    public void openSmartImagePicker(Activity activity, final int limit, int permissionRequestCode, int actionRequestCode) {
        this.cachedAction = new CachedAction() {
            @Override
            public void act() {
                // The selection limit travels as the "limit" extra, and the picker's result is
                // read from the serializable "data" extra as a list of LibPictureInfo.
                Intent intent = new Intent(activity, LibPicturePickerActivity.class);
                intent.putExtra("limit", limit);
                activity.startActivityForResult(intent, actionRequestCode);
            }
        };
        this.action = ACTION_SMART_PHOTO_PICKER;
        this.actionRequestCode = actionRequestCode;
        this.permissionRequestCode = permissionRequestCode;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    /**
     * 打开智能视频拾取
     */
    public void openSmartVideoPicker(Activity activity, int permissionRequestCode, int actionRequestCode) {
        this.cachedAction = new CachedAction() {
            @Override
            public void act() {
                // The chosen videos come back as an ArrayList of LibPictureInfo under the "data"
                // extra, read in the smart-video branch of onActivityResult.
                Intent intent = new Intent(activity, LibVideoPickerActivity.class);
                activity.startActivityForResult(intent, actionRequestCode);
            }
        };
        this.action = ACTION_SMART_VIDEO_PICKER;
        this.actionRequestCode = actionRequestCode;
        this.permissionRequestCode = permissionRequestCode;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    /**
     * 打开智能图片裁剪
     */
    public void openSmartImageCropper(final Activity activity, Uri sourceUri, final Uri resultUri, final int actionRequestCode) {
        // The source goes in as the Intent data and the destination as EXTRA_OUTPUT. Setting
        // action here routes the cropper's result, which arrives under the same request code, to
        // the smart-crop branch that reads cropOutputCacheFilePath.
        Intent intent = new Intent(activity, SmartCropActivity.class);
        intent.setData(sourceUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri);
        action = ACTION_SMART_PHOTO_CROP;
        this.actionRequestCode = actionRequestCode;
        activity.startActivityForResult(intent, actionRequestCode);
    }

    // ------------------------------------------ 用户需要在对应的系统回调中转发调用这些函数 ------------------------------------------
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The cached action runs only if the granted count equals the number of permissions asked
        // for. For example, CAMERA granted with WRITE_EXTERNAL_STORAGE denied gives 1 of 2 and
        // calls permissionDenied, and an empty permissions array also ends in permissionDenied.
        // The exception is reached only when grantResults holds more grants than permissions.
        if (requestCode == this.permissionRequestCode) {
            int count = 0;
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    count++;
                }
            }
            if (permissions.length > 0 && count == permissions.length) {
                cachedAction.act();
                return;
            }
            if (count <= permissions.length) {
                callback.permissionDenied();
            } else {
                throw new RuntimeException("媒体权限申请，意料之外的问题，联系开发者");
            }
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Unrelated request codes and cancelled or failed results are dropped with no callback, so
        // a cancelled camera or picker produces no result and no denial.
        if (requestCode != actionRequestCode) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (action == ACTION_SYSTEM_PHOTO_TAKER) {  // 拍摄照片

            if (imageCropOption != null) {          // 是否裁剪
                // The captured file is handed to the in-library cropper under the same request
                // code, so the crop's result comes back through the smart-crop branch.
                Uri sourceUri = getUriFromFilePath(activity, cachedFilePath);
                cropOutputCacheFilePath = getCacheFilePath(activity, ".jpg");
                Uri targetUri = getUriFromFilePath(activity, cropOutputCacheFilePath);
                openSmartImageCropper(activity, sourceUri, targetUri, actionRequestCode);
            } else if (imageCompressOption != null) {   // 是否进行压缩
                // 这里使用系统照相
                Bitmap bitmap = decodeBitmap(cachedFilePath, 1024, 1024);
                String compressedFilePath = getCacheFilePath(activity, ".jpg");
                saveBitmap(compressedFilePath, bitmap);
                // The bitmap is recycled after it has been written, since only the new file path
                // is passed on.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                callback.result(new String[]{compressedFilePath});
            } else {
                callback.result(new String[]{cachedFilePath});
            }

        } else if (action == ACTION_SYSTEM_PHOTO_PICKER) {  // 从相册中选出一张照片
            String resultFilepath = null;
            // For this action the result Intent is read directly, so a RESULT_OK with no data is
            // not handled here.
            Uri sourceUri = data.getData();

            if (imageCropOption != null) {
                cropOutputCacheFilePath = getCacheFilePath(activity, ".jpg");
                Uri resultUri = getUriFromFilePath(activity, cropOutputCacheFilePath);
                openSmartImageCropper(activity, sourceUri, resultUri, actionRequestCode);
                return;
            } else {
                // The content Uri is turned into a filesystem path through the "_data" column of
                // the first row. A null cursor returns without any callback.
                try (Cursor cursor = activity.getContentResolver().query(sourceUri, null, null, null, null)) {
                    if (cursor == null) {
                        return;
                    }
                    cursor.moveToFirst();
                    resultFilepath = cursor.getString(cursor.getColumnIndex("_data"));
                }

                if (imageCompressOption != null) {
                    Bitmap bitmap = decodeBitmap(resultFilepath, 1024, 1024);
                    // An undecodable image falls back to the original path rather than producing
                    // an empty result.
                    if (bitmap == null) {
                        callback.result(new String[]{resultFilepath});
                        return;
                    }
                    String compressedFilePath = getCacheFilePath(activity, ".jpg");
                    saveBitmap(compressedFilePath, bitmap);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    callback.result(new String[]{compressedFilePath});
                } else {
                    callback.result(new String[]{resultFilepath});
                }
            }
        } else if (action == ACTION_SYSTEM_PHOTO_CROP) {
            // The system cropper's output is read from the path prepared in
            // openSystemImageCropper, not from the returned Intent.
            if (imageCompressOption != null) {   // 是否进行压缩
                Bitmap bitmap = decodeBitmap(cropOutputCacheFilePath, 1024, 1024);
                String compressedFilePath = getCacheFilePath(activity, ".jpg");
                saveBitmap(compressedFilePath, bitmap);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                callback.result(new String[]{compressedFilePath});
            } else {
                callback.result(new String[]{cropOutputCacheFilePath});
            }
        } else if (action == ACTION_SMART_PHOTO_CROP) {
            // The file the in-library cropper wrote to resultUri is read back through
            // cropOutputCacheFilePath, then compressed or returned as-is.
            if (imageCompressOption != null) {   // 是否进行压缩
                Bitmap bitmap = decodeBitmap(cropOutputCacheFilePath, 1024, 1024);
                String compressedFilePath = getCacheFilePath(activity, ".jpg");
                saveBitmap(compressedFilePath, bitmap);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                callback.result(new String[]{compressedFilePath});
            } else {
                callback.result(new String[]{cropOutputCacheFilePath});
            }
        } else if (action == ACTION_SYSTEM_VIDEO_PICKER) {
            Uri sourceUri = data.getData();
            String resultFilepath;
            // Same "_data" lookup as the image picker, and a null cursor again ends the flow
            // silently.
            try (Cursor cursor = activity.getContentResolver().query(sourceUri, null, null, null, null)) {
                if (cursor == null) {
                    return;
                }
                cursor.moveToFirst();
                resultFilepath = cursor.getString(cursor.getColumnIndex("_data"));
            }
            callback.result(new String[]{resultFilepath});
        } else if (action == ACTION_SMART_VIDEO_PICKER) {
            ArrayList<LibPictureInfo> videos = (ArrayList<LibPictureInfo>) data.getSerializableExtra("data");
            String[] filePathArray = new String[videos.size()];
            for (LibPictureInfo vi : videos) {
                // Each path is placed at its entry's position in the list, found by indexOf, so
                // the result array follows the picker's order.
                filePathArray[videos.indexOf(vi)] = vi.getFilePath();
            }
            callback.result(filePathArray);
            return;
        } else if (action == ACTION_SYSTEM_VIDEO_RECORDER) {
            // The recorder wrote to the path reserved when it was launched, so that path is
            // returned without reading the Intent.
            callback.result(new String[]{cachedFilePath});
        } else if (action == ACTION_SMART_PHOTO_PICKER) {

            // 拿出待命图像文件列表
            List<LibPictureInfo> pictures = (List<LibPictureInfo>) data.getSerializableExtra("data");
            // A missing or empty selection ends the flow without invoking the callback.
            if (pictures == null || pictures.size() == 0) {
                return;
            }

            List<String> sourcePaths = new ArrayList<>();
            for (LibPictureInfo picture : pictures) {
                sourcePaths.add(picture.getFilePath());
            }


            // Cropping applies only when exactly one picture is picked. With several, the code
            // goes on to compression when it is configured, or returns the paths unchanged.
            if (imageCropOption != null && sourcePaths.size() == 1) {   // 单个文件拾取时，只能裁剪
                Uri sourceUri = getUriFromFilePath(activity, sourcePaths.get(0));
                cropOutputCacheFilePath = getCacheFilePath(activity, ".jpg");
                Uri resultUri = getUriFromFilePath(activity, cropOutputCacheFilePath);
                openSmartImageCropper(activity, sourceUri, resultUri, actionRequestCode);
                return;
            } else if (imageCompressOption != null) {                   // 多个文件拾取时，只能压缩
                String[] resultFilepaths = new String[sourcePaths.size()];
                for (int index = 0; index < resultFilepaths.length; index++) {
                    Bitmap bitmap = decodeBitmap(sourcePaths.get(index), 1024, 1024);
                    // Each undecodable entry keeps its source path, so the output array always has
                    // one entry per picked picture.
                    if (bitmap == null) {
                        resultFilepaths[index] = sourcePaths.get(index);
                        continue;
                    }
                    String compressedFilePath = getCacheFilePath(activity, ".jpg");
                    saveBitmap(compressedFilePath, bitmap);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    resultFilepaths[index] = compressedFilePath;
                }
                callback.result(resultFilepaths);
            } else {
                // Without crop or compress, the picked paths are returned in the picker's order.
                String[] resultFilepaths = new String[sourcePaths.size()];
                sourcePaths.toArray(resultFilepaths);
                callback.result(resultFilepaths);
            }
        }
    }

    private Uri getUriFromFilePath(Context context, String filePath) {
        Uri uri = null;
        String packageName = context.getPackageName();
        // From API 24 on, a FileProvider content Uri is built whose authority is the app's package
        // name, so the manifest must declare a provider with that authority covering the external
        // cache directory. Older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { // 做SDK判断
            // 不填前缀，直接使用包名作为authority
            uri = FileProvider.getUriForFile(context, packageName, new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        return uri;
    }

    /**
     * 取缓存文件路径
     */
    public synchronized String getCacheFilePath(Context context, String suffix) {
        // Several calls in the same millisecond get increasing suffixes: with timestamp T and the
        // empty prefix, they return T_0.jpg, then T_1.jpg, and the next millisecond starts again
        // at _0. The synchronized modifier keeps sequence and lastTimeStamp consistent across
        // threads.
        long timeStamp = System.currentTimeMillis();

        if (lastTimeStamp == timeStamp) {   // 同一时间戳内多次生成时递增顺序值
            sequence++;
        } else {
            sequence = 0;
        }
        lastTimeStamp = timeStamp;
        // Files go in the app's external cache directory, and the directory is created here if it
        // does not exist yet.
        String dirPath = context.getExternalCacheDir().getPath();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dirPath + "/" + prefix + timeStamp + "_" + sequence + suffix;
    }

    /**
     * 按采样率解码大图片，避免占用过多内存
     */
    private Bitmap decodeBitmap(String filePath, int reqWidth, int reqHeight) {
        // The first pass only reads the image's dimensions into options, without allocating
        // pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;

        // 采样上限固定为 2048，传入的尺寸不参与计算
        int maxWidth = 2048;
        int maxHeight = 2048;

        // This is the height-to-width ratio, used to spot images close to square.
        double original_pixel_ratio = 1.0f * height / width;
        // 加入特殊处理，接近正方形的图片上限缩小
        if (original_pixel_ratio > 0.8 && original_pixel_ratio < 1.25) {
            // For near-square images the limit drops to 1536 pixels. A 3000 by 3000 image gives
            // 3000/1536 = 1 with a remainder, so both ratios become 2.
            maxWidth = (int) (2048 * 0.75);
            maxHeight = maxWidth;
        }


        int inSampleSize = 1;
        int widthRatio = 1;
        int heightRatio = 1;
        if (maxWidth < width) {
            // This is a ceiling division: a width of 5000 against 2048 gives 2, plus 1 for the
            // remainder, so 3.
            widthRatio = (width / maxWidth);
            if (width % maxWidth > 0) {
                widthRatio++;
            }
        }
        if (maxHeight < height) {
            heightRatio = (height / maxHeight);
            if (height % maxHeight > 0) {
                heightRatio++;
            }
        }
        // The larger of the two ratios wins, so both sides end up within the limit.
        inSampleSize = widthRatio > heightRatio ? widthRatio : heightRatio;
        // 取不小于采样比例的最小2的幂
        for (int index = 1; index < Integer.MAX_VALUE; ) {
            // The sample size is rounded up to a power of two. Continuing the 5000 by 4000 example
            // (ratio 0.8, so the 2048 limit applies), the ratios are 3 and 2, and 3 becomes 4,
            // decoding to about 1250 by 1000.
            if (index >= inSampleSize) {
                inSampleSize = index;
                break;
            }
            index *= 2;
        }

        // The second pass decodes real pixels at the chosen sample size. It returns null for a
        // file that cannot be decoded, which some callers check.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private void compressBitmap(File sourceFile, File resultFile, LibPictureCompressConfig compressConfig) throws FileNotFoundException {
        // Settings come from a LibPictureCompressConfig, and a maximum width or height of zero or
        // less means no limit on that side.
        long maxFileSize = compressConfig.getMaxFileSize();
        int maxWidth = compressConfig.getMaxWidth();
        int maxHeight = compressConfig.getMaxHeight();

        String sourceFilePath = sourceFile.getPath();
        String resultFilePath = resultFile.getPath();
        long sourceFileSize = sourceFile.length();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceFilePath, options);
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        int resultWidth = sourceWidth;
        int resultHeight = sourceHeight;

        if (sourceFileSize > maxFileSize) {
            // The size is scaled by the square root of the byte ratio, because file size grows
            // with area. A 4 MB, 4000 by 3000 source with a 1 MB cap gives a ratio of 0.5 and a
            // size of 2000 by 1500.
            double ratio = Math.sqrt(maxFileSize * 1.0f / sourceFileSize);
            resultWidth = Double.valueOf(sourceWidth * ratio).intValue();
            resultHeight = Double.valueOf(sourceHeight * ratio).intValue();
        }

        // Each side is then clamped to its positive maximum, independently of the other, so the
        // aspect ratio can change here.
        resultWidth = resultWidth <= maxWidth || maxWidth <= 0 ? resultWidth : maxWidth;       // 第二次修正
        resultHeight = resultHeight > maxHeight && maxHeight > 0 ? maxHeight : resultHeight;    // 第三次修正

        // The computed dimensions are passed on, and the result is written as a quality-100 JPEG.
        Bitmap bitmap = decodeBitmap(sourceFilePath, resultWidth, resultHeight);
        saveBitmap(resultFilePath, bitmap);
    }


    private void saveBitmap(String filePath, Bitmap decodeImage) {
        // An IOException is printed and swallowed, so callers still get the path even if the file
        // was not fully written.
        try (FileOutputStream out = new FileOutputStream(new File(filePath))) {
            decodeImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 此代码使用 MediaMetadataRetriever 这个类
     *
     * @param videoFilePath 视频文件路径
     * @return 截取视频图片的文件的路径
     */
    @SneakyThrows
    public String getVideoFramePathAtTime(Context context, String videoFilePath) {
        // The output path is reserved before the frame is read. The retriever is released in
        // finally whether or not extraction succeeds, and @SneakyThrows lets checked exceptions
        // pass through without a throws clause.
        String outputFilePath = getCacheFilePath(context, ".jpg");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFilePath);
            // The no-argument form asks the retriever to choose a frame itself, with no time
            // given.
            Bitmap bitmap = retriever.getFrameAtTime();
            saveBitmap(outputFilePath, bitmap);
            bitmap.recycle();
        } finally {
            retriever.release();
        }
        return outputFilePath;
    }

    /**
     * 底部弹框功能
     */
    public void showBottomDialog(Activity activity, int permissionRequestCode, int actionRequestCode, int limit) {
        // A full-width dialog anchored at the bottom offers taking a photo or picking pictures.
        // Both choices use the same request codes, so onActivityResult tells them apart by the
        // stored action.
        final Dialog dialog = new Dialog(activity, R.style.LibPictureDialogBottom);
        dialog.setContentView(View.inflate(activity, R.layout.lib_picture_dialog_bottom, null));

        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // The dialog is dismissed before the flow starts, and the permission request that follows
        // goes through the Activity.
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dialog.dismiss();
            openSystemImageCapture(activity, permissionRequestCode, actionRequestCode);
        });

        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            dialog.dismiss();
            openSmartImagePicker(activity, limit, permissionRequestCode, actionRequestCode);
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Reuses the photo dialog's layout and view ids, but the two buttons start video recording and
     * the in-library video picker instead.
     */
    public void showBottomVideoDialog(Activity activity, int permissionRequestCode, int actionRequestCode) {
        final Dialog dialog = new Dialog(activity, R.style.LibPictureDialogBottom);
        dialog.setContentView(View.inflate(activity, R.layout.lib_picture_dialog_bottom, null));

        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dialog.dismiss();
            openSystemVideoRecorder(activity, permissionRequestCode, actionRequestCode);
        });

        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            dialog.dismiss();
            openSmartVideoPicker(activity, permissionRequestCode, actionRequestCode);
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
