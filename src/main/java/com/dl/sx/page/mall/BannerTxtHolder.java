/*
 * Holds a text banner item's three views, looked up once so binders can set them directly. An id
 * missing from the layout leaves its field null.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.R;

public class BannerTxtHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View vTrans;
    public TextView textView;

    public BannerTxtHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image_view);
        vTrans = view.findViewById(R.id.v_trans);
        textView = view.findViewById(R.id.text_view);
    }

}
