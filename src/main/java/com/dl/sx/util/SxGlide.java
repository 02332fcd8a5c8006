/*
 * Wraps Glide loads into an ImageView and skips the load when the context is null or a destroyed
 * Activity, since Glide refuses to start a load for a destroyed activity. Most overloads differ
 * only in whether placeholder and error are resource ids or Drawables. loadGif decodes GIF urls as
 * animations after cutting off an OSS style query, and loadRes loads at source size with resource
 * caching.
 */
package com.dl.sx.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

public class SxGlide {

    public static void load(Activity activity, ImageView imageView, String url) {
        if (isDestroy(activity)) return;
        Glide.with(activity).load(url).into(imageView);
    }

    public static void load(Activity activity, ImageView imageView, String url, Drawable placeholder, Drawable error) {
        if (isDestroy(activity)) return;
        Glide.with(activity).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void load(Activity activity, ImageView imageView, String url, Drawable placeholder, int error) {
        if (isDestroy(activity)) return;
        Glide.with(activity).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void load(Activity activity, ImageView imageView, String url, int placeholder, Drawable error) {
        if (isDestroy(activity)) return;
        Glide.with(activity).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void load(Activity activity, ImageView imageView, String url, int placeholder, int error) {
        if (isDestroy(activity)) return;
        Glide.with(activity).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * The context is cast to Activity, so an Application context throws ClassCastException instead
     * of loading.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholder, int error) {
        if (context == null) return;
        if (isDestroy((Activity) context)) return;
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadGif(Context context, ImageView imageView, String url, int placeholder, int error) {
        if (context == null) return;
        if (isDestroy((Activity) context)) return;
        // The check ignores case, so "a.GIF" is also loaded as an animated GIF.
        if (url.toLowerCase().contains(".gif")) {
            Glide.with(context).asGif().load(getGifUrl(url)).placeholder(placeholder).error(error).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
        }
    }

    private static String getGifUrl(String gifUrl) {
        // Cuts at the style query: "a.gif?x-oss-process=style/s" becomes "a.gif", and a url
        // without that marker is returned unchanged.
        return gifUrl.contains("?x-oss-process=style") ? gifUrl.substring(0, gifUrl.indexOf("?x-oss-process=style")) : gifUrl;
    }

    public static void load(View view, ImageView imageView, String url, int placeholder, int error) {
        // The view's context is cast to Activity, so the view must belong to an Activity.
        Context context = view.getContext();
        if (context == null) return;
        if (isDestroy((Activity) context)) return;
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 按原图大小加载，并缓存转换后的资源
     */
    public static void loadRes(View view, ImageView imageView, String url, int placeholder, int error) {
        Context context = view.getContext();
        if (context == null) return;
        if (SxGlide.isDestroy((Activity) context)) return;
        // RESOURCE caches the decoded result rather than the source bytes, and SIZE_ORIGINAL keeps
        // source pixel size instead of fitting the view.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }
    private static boolean isDestroy(Activity activity) {
        // Null counts as destroyed, so callers skip the load instead of passing null to Glide.
        return (activity == null) || (activity.isDestroyed());
    }
}
