/*
 * Wraps the Matisse picker and the UCrop cropper behind a few entry points and reports the chosen
 * files through one Callback. Each picker method shows a permission note dialog when storage or
 * camera access is missing, then requests permissions through RxPermissions. On grant, it records
 * the request code and MIME set and launches Matisse. onActivityResult uses those two fields to
 * route the result: a single image goes to UCrop and comes back under the same code, several
 * images are re-encoded as JPEGs into the external cache, and a single video path is passed
 * through.
 */
package com.zhihu.matisse.custom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

public class MatisseHelper {

    /**
     * Request code of the most recent launch; onActivityResult ignores any other code, and the
     * UCrop launch reuses it so the crop result is routed back here too.
     */
    private int mRequestCode;
    /**
     * Assigned when a single image is sent to cropping; while non-null, a result carrying a UCrop
     * output is treated as the finished crop.
     */
    private UCrop uCrop;
    /**
     * MIME set of the last launch, compared against MimeType.ofImage and ofVideo to decide how a
     * result is handled.
     */
    private Set<MimeType> mMimeTypes;
    /**
     * Written by selectImageWithAspect; both start at 1.
     */
    private float aspectX = 1, aspectY = 1;
    /**
     * True when the last image launch came from selectImageWithAspect, so the crop keeps aspectX:aspectY.
     */
    private boolean mKeepAspect;
    /**
     * Together with sequence, keeps cache file names distinct when several are created in the same
     * millisecond; see getCacheFilePath.
     */
    private long lastTimeStamp = 0;
    private long sequence = 0;

    /**
     * Single-image picker with a camera entry in the grid; the picked image is then sent to UCrop
     * by onActivityResult.
     */
    public void selectImage(Activity context, int requestCode) {
        mKeepAspect = false;
        RxPermissions rxPermissions = new RxPermissions(context);
        MatissePermissionNoteDialog noteDialog = new MatissePermissionNoteDialog(context);
        // The note dialog appears only when at least one of the two permissions is missing, so a
        // user who already granted both never sees it.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            noteDialog.setTitle("示例应用请求”照片文件、媒体内容和相机“权限");
            noteDialog.setContent("用于您在使用示例应用信息发布，资料修改，交流时分享和保存多媒体文件。");
            noteDialog.show();
        }
        // The subscriber gets true only if every listed permission is granted; errors are only
        // printed.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    // Dismissed in both outcomes so the note never stays over the picker or the
                    // denial toast.
                    if (noteDialog.isShowing()) noteDialog.dismiss();
                    if (granted) {
                        // mRequestCode and mMimeTypes are written only on grant, so a denied
                        // request leaves the previous routing state in place.
                        mRequestCode = requestCode;
                        mMimeTypes = MimeType.ofImage();
                        // With maxSelectable(1) the result normally holds one URI, which
                        // onActivityResult sends to cropping.
                        Matisse.from(context)
                                .choose(mMimeTypes)
                                .theme(R.style.Matisse_Xiu)
                                .countable(true)
                                .capture(true)//是否开启照相
                                .captureStrategy(new CaptureStrategy(true, "com.dl.sx", "souxiu"))
                                .maxSelectable(1)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .showSingleMediaType(true)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(mRequestCode);
                    } else {
                        Toast.makeText(context, R.string.permission_request_denied,
                                Toast.LENGTH_LONG).show();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Album picker for up to 9 images with the camera entry off; two or more picks are re-encoded
     * without cropping, while a single pick still goes to UCrop.
     */
    public void selectAlbum(Activity context, int requestCode) {
        mKeepAspect = false;
        RxPermissions rxPermissions = new RxPermissions(context);

        MatissePermissionNoteDialog noteDialog = new MatissePermissionNoteDialog(context);
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            noteDialog.setTitle("示例应用请求”照片文件、媒体内容和相机“权限");
            noteDialog.setContent("用于您在使用示例应用信息发布，资料修改，交流时分享和保存多媒体文件。");
            noteDialog.show();
        }
        // Only storage is requested here, as this picker has no camera entry.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (noteDialog.isShowing()) noteDialog.dismiss();
                    if (granted) {
                        mRequestCode = requestCode;
                        mMimeTypes = MimeType.ofImage();
                        Matisse.from(context)
                                .choose(mMimeTypes)
                                .theme(R.style.Matisse_Xiu)
                                .countable(true)
                                .capture(false)//是否开启照相
                                .captureStrategy(new CaptureStrategy(true, "com.dl.sx", "souxiu"))
                                .maxSelectable(9)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .showSingleMediaType(true)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(mRequestCode);
                    } else {
                        Toast.makeText(context, R.string.permission_request_denied,
                                Toast.LENGTH_LONG).show();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Camera-only variant: onlyCapture opens capture directly instead of the grid, and the photo
     * then follows the same single-image cropping path.
     */
    public void takePhoto(Activity context, int requestCode) {
        mKeepAspect = false;
        RxPermissions rxPermissions = new RxPermissions(context);

        MatissePermissionNoteDialog noteDialog = new MatissePermissionNoteDialog(context);
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            noteDialog.setTitle("示例应用请求”照片文件、媒体内容和相机“权限");
            noteDialog.setContent("用于您在使用示例应用信息发布，资料修改，交流时分享和保存多媒体文件。");
            noteDialog.show();
        }
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (noteDialog.isShowing()) noteDialog.dismiss();
                    if (granted) {
                        mRequestCode = requestCode;
                        mMimeTypes = MimeType.ofImage();
                        Matisse.from(context)
                                .choose(mMimeTypes)
                                .theme(R.style.Matisse_Xiu)
                                .countable(true)
                                .capture(true)//是否开启照相
                                .onlyCapture(true)//只有拍照
                                .captureStrategy(new CaptureStrategy(true, "com.dl.sx", "souxiu"))
                                .maxSelectable(1)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .showSingleMediaType(true)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(mRequestCode);
                    } else {
                        Toast.makeText(context, R.string.permission_request_denied,
                                Toast.LENGTH_LONG).show();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Opens the picker directly, with no permission request or note dialog, so the caller must
     * already hold storage and camera access; the aspect values are stored on the instance.
     */
    public void selectImageWithAspect(Activity activity, int requestCode, float aspectX, float aspectY) {
        mRequestCode = requestCode;
        mMimeTypes = MimeType.ofImage();
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        mKeepAspect = true;
        Matisse.from(activity)
                .choose(mMimeTypes)
                .theme(R.style.Matisse_Xiu)
                .countable(true)
                .capture(true)//是否开启照相
                .captureStrategy(new CaptureStrategy(true, "com.dl.sx", "souxiu"))
                .maxSelectable(1)
                .originalEnable(false)
                .maxOriginalSize(10)
                .showSingleMediaType(true)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(mRequestCode);
    }

    /**
     * Like selectImage but with a caller-chosen limit; when one image comes back it is cropped,
     * otherwise each is re-encoded.
     */
    public void selectImage(Activity activity, int maxSelectable, int requestCode) {
        mKeepAspect = false;
        RxPermissions rxPermissions = new RxPermissions(activity);

        MatissePermissionNoteDialog noteDialog = new MatissePermissionNoteDialog(activity);
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            noteDialog.setTitle("示例应用请求”照片文件、媒体内容和相机“权限");
            noteDialog.setContent("用于您在使用示例应用信息发布，资料修改，交流时分享和保存多媒体文件。");
            noteDialog.show();
        }
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (noteDialog.isShowing()) noteDialog.dismiss();
                    if (granted) {
                        mRequestCode = requestCode;
                        mMimeTypes = MimeType.ofImage();
                        Matisse.from(activity)
                                .choose(mMimeTypes)
                                .theme(R.style.Matisse_Xiu)
                                .countable(true)
                                .capture(true)//是否开启照相
                                .captureStrategy(new CaptureStrategy(true, "com.dl.sx", "souxiu"))
                                .maxSelectable(maxSelectable)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .showSingleMediaType(true)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(requestCode);
                    } else {
                        Toast.makeText(activity, R.string.permission_request_denied,
                                Toast.LENGTH_LONG).show();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Single-video picker; onActivityResult passes the original file path through after checking
     * that the file is non-empty.
     */
    public void selectVideo(Activity activity, int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(activity);

        MatissePermissionNoteDialog noteDialog = new MatissePermissionNoteDialog(activity);
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            noteDialog.setTitle("示例应用请求”照片文件、媒体内容和相机“权限");
            noteDialog.setContent("用于您在使用示例应用信息发布，资料修改，交流时分享和保存多媒体文件。");
            noteDialog.show();
        }
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (noteDialog.isShowing()) noteDialog.dismiss();
                    if (granted) {
                        mRequestCode = requestCode;
                        mMimeTypes = MimeType.ofVideo();
                        Matisse.from(activity)
                                .choose(mMimeTypes)
                                .theme(R.style.Matisse_Xiu)
                                .countable(true)
                                .capture(true)//是否开启照相
                                .captureStrategy(new CaptureStrategy(true, "com.dl.sx", "souxiu"))
                                .maxSelectable(1)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .showSingleMediaType(true)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(this.mRequestCode);
                    } else {
                        Toast.makeText(activity, R.string.permission_request_denied,
                                Toast.LENGTH_LONG).show();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * The host Activity must forward every result here; the checks run in order: crop result, then
     * a fresh image pick, then a video pick.
     */
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        // Drops results for other requests and any that are not RESULT_OK.
        if (requestCode != mRequestCode) return;
        if (resultCode != Activity.RESULT_OK) return;
        // Checked before the Matisse branch because the crop finishes under the same request code
        // as the pick that started it.
        if (uCrop != null && UCrop.getOutput(data) != null) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null && resultUri.getPath() != null) {
                Log.e("MMM", resultUri.getPath());
                // The cropped file is decoded with downsampling and written again as a quality-100
                // JPEG under a new cache name, so the callback gets that copy rather than UCrop's
                // output path.
                Bitmap bitmap = decodeBitmap(resultUri.getPath());
                if (bitmap == null) return;
                String cachedPath = getCacheFilePath(context, ".jpg");
                saveBitmap(cachedPath,bitmap);
                // Pixel memory is released once the JPEG is written, before the callback runs.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (!new File(cachedPath).exists()) return;
                Log.e("MMM",cachedPath);
                callback.result(new String[]{cachedPath});
            } else {
                if (context != null)
                    Toast.makeText(context, "图片路径错误", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        final List<Uri> mSelectedUris = Matisse.obtainResult(data);
        // Set equality with a fresh MimeType.ofImage() selects the branch, so mMimeTypes must have
        // been set by one of the launch methods.
        if (mMimeTypes.equals(MimeType.ofImage())) {
            // Exactly one image is cropped rather than returned; the callback fires later, when
            // the crop result comes back through the first branch.
            if (mSelectedUris.size() == 1) {
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(false);
                options.setToolbarColor(Color.WHITE);
                options.setFreeStyleCropEnabled(!mKeepAspect);
                if (mKeepAspect) options.withAspectRatio(aspectX, aspectY);
                // The same gesture setting applies to each of the three UCrop tabs; quality 100
                // keeps the crop output close to the source before it is re-encoded.
                options.setAllowedGestures(1, 1, 1);
                options.setCompressionQuality(100);
                // The crop target is a millisecond-named JPEG in the internal cache dir; uCrop
                // stays in the field so the next result is recognised as the crop.
                uCrop = UCrop.of(mSelectedUris.get(0), Uri.fromFile(new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg")))
                        .withOptions(options);
                // Started with the original request code so its result returns here and passes the
                // mRequestCode check.
                uCrop.start(context, requestCode);
            } else {
                // Paths are read by the same index as the URIs; each file is downsampled and saved
                // to its own cache name, and mPaths keeps the selection order.
                List<String> mSelectedPath = Matisse.obtainPathResult(data);
                String[] mPaths = new String[mSelectedUris.size()];
                for (int i = 0; i < mSelectedUris.size(); i++) {
                    Bitmap bitmap = decodeBitmap(mSelectedPath.get(i));
                    if (bitmap == null) return;
                    String cachedPath = getCacheFilePath(context, ".jpg");
                    saveBitmap(cachedPath,bitmap);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    if (!new File(cachedPath).exists()) return;
                    mPaths[i] = cachedPath;
                    Log.e("MMM",cachedPath);
                }
                callback.result(mPaths);
            }
        } else if (mMimeTypes.equals(MimeType.ofVideo())) {
            // Only a single video is handled; any other count returns without calling the
            // callback.
            if (mSelectedUris.size() == 1) {
                List<String> mSelectedPath = Matisse.obtainPathResult(data);
                File file = new File(mSelectedPath.get(0));
                // A missing or zero-length file ends handling with no callback.
                if (!file.exists() || file.length() <= 0) {
                    return;
                }
                callback.result(new String[]{mSelectedPath.get(0)});
            }
        }
    }

    // Decodes the image with a power-of-two sample size so that it fits within about 2048 pixels.
    private Bitmap decodeBitmap(String path) {
        // First pass reads only the dimensions, without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int reqWidth = 2048;
        int reqHeight = 2048;
        int tileWidth, tileHeight;
        // The ratio of 2048 to the height alone picks the tile size: between 0.8 and 1.25 gives
        // 1536, below 0.8 (height over 2560) gives 1433, otherwise 2048.
        double ratio = (reqWidth * 1.0f) / outHeight;
        if (ratio > 0.8 && ratio < 1.25) {
            tileWidth = tileHeight = (int) (reqHeight * 0.75);
        } else if (ratio < 0.8) {
            tileWidth = tileHeight = (int) (reqWidth * 0.7);
        } else {
            tileWidth = tileHeight = reqWidth;
        }
        // Each side's factor is its length divided by the tile size and rounded up, or 1 when the
        // side already fits.
        int xSize = tileWidth < outWidth ? outWidth / tileWidth : 1;
        if (tileWidth < outWidth && outWidth % tileWidth > 0) xSize++;
        int ySize = tileHeight < outHeight ? outHeight / tileHeight : 1;
        if (tileHeight < outHeight && outHeight % tileHeight > 0) ySize++;
        // Example: 4000×3000 gives a ratio of about 0.68 and a tile of 1433, so both factors are 3
        // (ceil(4000/1433) and ceil(3000/1433)) and scale is 3, which the loop below raises to 4.
        int scale = xSize > ySize ? xSize : ySize;
        // Rounds scale up to the next power of two, so the decoder subsamples by exactly that
        // factor on each side.
        for (int j = 1; j < Integer.MAX_VALUE; j = j * 2) {
            if (j >= scale) {
                scale = j;
                break;
            }
        }
        // Second pass decodes pixels at 1/scale of the original width and height.
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Synchronized so the timestamp and sequence pair is read and updated as one step across
     * threads.
     */
    public synchronized String getCacheFilePath(Context context, String suffix) {
        long currentTimestamp = System.currentTimeMillis();
        // Example: two calls in millisecond 1000 yield 1000_0 and 1000_1; a call in a later
        // millisecond resets the counter to 0.
        if (lastTimeStamp == currentTimestamp) {
            sequence++;
        } else {
            sequence = 0;
        }
        lastTimeStamp = currentTimestamp;
        // Files go in the app-specific external cache; mkdir creates only the last directory
        // level.
        String path = context.getExternalCacheDir().getPath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return path + "/" + currentTimestamp + "_" + sequence + suffix;
    }

    private void saveBitmap(String filePath,Bitmap bitmap) {
        // try-with-resources closes the stream even if compression throws; IO errors are printed,
        // not rethrown, and the partial file is deleted so callers can check that the path exists.
        try (FileOutputStream fos = new FileOutputStream(new File(filePath))) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(filePath).delete();
        }
    }

    /**
     * Grabs a frame chosen by MediaMetadataRetriever, saves it as a JPEG under a new cache name
     * and returns that path.
     */
    @SneakyThrows
    public String getVideoFramePathAtTime(Context context, String videoPath){
        String filePath=getCacheFilePath(context, ".jpg");
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            Bitmap bitmap=media.getFrameAtTime();
            saveBitmap(filePath,bitmap);
            bitmap.recycle();
        } finally {
            media.release();
        }
        return filePath;
    }

    /**
     * Receives result paths: re-encoded cache copies for images, the original file path for a
     * video.
     */
    public interface Callback {
        void result(String[] files);
    }

    /**
     * Must be set through setCallback before a result reaches onActivityResult, which calls it
     * without a null check.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
