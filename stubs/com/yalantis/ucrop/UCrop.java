/*
 * Stand-in for uCrop's UCrop (com.yalantis.ucrop). Maven Central serves ucrop 2.2.0-native only as
 * an AAR whose activity needs the old support library (android.support.v7, not on Maven Central)
 * and native code, so it cannot run here. of(source, destination).withOptions(o).start(activity,
 * code) starts UCropActivity (declared in the app's manifest), which writes the picture to the
 * destination whole (no cropping screen) and answers RESULT_OK; getOutput reads the destination
 * Uri from that answer. The crop-screen options are taken and have no effect.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri mSource;
    private final Uri mDestination;

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    /** The result reaches the activity's onActivityResult under requestCode. */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtra(EXTRA_INPUT_URI, mSource);
        intent.putExtra(EXTRA_OUTPUT_URI, mDestination);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The destination Uri of a finished crop, or null when the Intent is not a crop's answer. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Look and gestures of the crop screen, which the stand-in does not show. */
    public static class Options {

        public void setHideBottomControls(boolean hide) {
        }

        public void setToolbarColor(int color) {
        }

        public void setFreeStyleCropEnabled(boolean enable) {
        }

        public void withAspectRatio(float x, float y) {
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }

        public void setCompressionQuality(int compressQuality) {
        }
    }
}
