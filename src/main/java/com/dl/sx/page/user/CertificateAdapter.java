/*
 * Renders each certificate as a row showing its name, and opens a picture browser on that
 * certificate's image when the row is tapped.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.vo.CertificateVo;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CertificateAdapter extends SmartRecyclerAdapter<CertificateVo.Data> {
    /**
     * Used both to inflate rows and to start the picture browser.
     */
    private Context mContext;

    public CertificateAdapter(Context mContext) {
        this.mContext  = mContext;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.recycler_certificate, parent, false);
        return new SmartViewHolder(rootView);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder helper, CertificateVo.Data data, int position) {
        TextView tvName = (TextView) helper.find(R.id.tv);
        String name = data.getName();
        // When LibStr.isEmpty reports the name as empty, an empty string is shown instead.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        // The listener is set again on every bind, so a recycled row opens the certificate it
        // currently shows, which is captured from data.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PictureBrowseActivity.class);
            PictureVo vo = new PictureVo();
            vo.setRemoteUrl(data.getUrl());
            List<PictureVo> list = new ArrayList<>();
            list.add(vo);
            // The browser receives a one-item list whose PictureVo holds the certificate URL as
            // its remote URL, starts at index 0 and is flagged isCert; the cast works because
            // ArrayList is Serializable.
            intent.putExtra("data", (Serializable) list);
            intent.putExtra("index", 0);
            intent.putExtra("isCert", true);
            mContext.startActivity(intent);
        });
    }
}
