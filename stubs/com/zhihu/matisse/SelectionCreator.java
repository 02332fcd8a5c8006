/*
 * Stand-in for Matisse's selection builder (com.zhihu.matisse, not served on Maven Central): the
 * options of one pick, set by a call chain and launched by forResult. The system's picker has its
 * own grid and look, so the grid options (theme, countable, originalEnable, maxOriginalSize,
 * showSingleMediaType, thumbnailScale, imageEngine) are taken and have no effect; the types,
 * the camera, and the number of items are honoured.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private boolean mCapture;
    private boolean mOnlyCapture;
    private CaptureStrategy mCaptureStrategy;
    private int mMaxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** Offers the camera beside the picker. */
    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    /** Opens the camera alone (with capture on). */
    public SelectionCreator onlyCapture(boolean onlyCapture) {
        mOnlyCapture = onlyCapture;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mCaptureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    /** Starts the pick; the answer reaches the activity's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        boolean video = true;
        List<String> types = new ArrayList<>();
        for (MimeType type : mMimeTypes) {
            types.add(type.toString());
            video &= type.toString().startsWith("video/");
        }
        Matisse.sMaxSelectable = mMaxSelectable;
        Matisse.sCaptureFile = null;
        Matisse.sCaptureUri = null;

        Intent captureIntent = null;
        if (mCapture) {
            File dir = new File(activity.getExternalCacheDir(), mCaptureStrategy.directory);
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            Uri uri = FileProvider.getUriForFile(activity, mCaptureStrategy.authority, file);
            captureIntent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Matisse.sCaptureFile = file;
            Matisse.sCaptureUri = uri;
        }

        Intent intent;
        if (captureIntent != null && mOnlyCapture) {
            intent = captureIntent;
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(video ? "video/*" : "image/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            if (captureIntent != null) {
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
            } else {
                intent = pick;
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
