/*
 * Pops up a zoomable picture that animates out of a given screen rectangle once it has loaded, and
 * back into it on tap before closing. show stores the Info, then Glide loads the URL and the
 * listener places the drawable and starts the entry animation. getView's tap handler reads the
 * same info field.
 */
package com.dl.sx.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltelor.androidlib.widget.pop.LibPopupWindow;
import com.dl.sx.R;

public class PopupOfPicture extends LibPopupWindow {

    private PhotoView photoView;

    @Override
    public View getView(final Activity context) {
        View dialog = context.getLayoutInflater().inflate(R.layout.sx_popup_picture_browser, null);
        photoView = dialog.findViewById(R.id.iv);
        photoView.enable();

        // info is read when the tap happens, so it holds the value from the latest show. A tap on
        // the background dismisses without animating.
        photoView.setOnClickListener(v -> PopupOfPicture.this.photoView.animaTo(info, () -> PopupOfPicture.this.dismiss()));
        dialog.setOnClickListener(v -> PopupOfPicture.this.dismiss());
        return dialog;
    }

    private Info info;

    public void show(final Activity context, final Info info, final String url) {
        super.show(context);

        this.info = info;

        Glide.with(photoView.getContext())
                .load(url)
                .fitCenter()
                .thumbnail(1.0f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                        photoView.setImageDrawable(resource);

                        if (info != null) {
                            photoView.animaFrom(info);
                        }

                        // Returning true tells Glide the resource has been handled, so Glide does
                        // not set it on the target again.
                        return true;
                    }
                })
                .into(photoView);
    }

    @Override
    public void show(final Activity context) {
        super.show(context);
    }
}
