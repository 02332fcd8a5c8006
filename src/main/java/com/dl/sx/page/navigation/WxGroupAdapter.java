/*
 * Binds one row per WxGroupVo, showing its icon, name and intro. Each row launches a released
 * WeChat mini program page for that group when tapped. Rows are inflated from the adapter's stored
 * context, and the same context creates the WeChat API object on each click.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.WxGroupVo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxGroupAdapter extends SmartRecyclerAdapter<WxGroupVo> {

    private Context mContext;

    WxGroupAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates the row with the parent's layout params; the RecyclerView
        // attaches it itself.
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_wx_group, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, WxGroupVo data, int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvTitle = holder.find(R.id.tv_title);
        TextView tvRemark = holder.find(R.id.tv_remark);

        String coverUrl = data.getIconUrl();
        String title = data.getName();
        String remark = data.getIntro();

        // Uses the same grey color as both placeholder and error image, so the cover slot is never
        // left blank.
        SxGlide.load(mContext, ivCover, coverUrl, R.color.grey_err, R.color.grey_err);
        // Text is set even when it is empty, which overwrites whatever a recycled row showed
        // before.
        tvTitle.setText(LibStr.isEmpty(title) ? "" : title);
        tvRemark.setText(LibStr.isEmpty(remark) ? "" : remark);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new API instance is created on every tap rather than kept on the adapter.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // The group id goes into the page query; for example, id 42 gives
                // "pages/wxGroup/wxGroup?id=42".
                req.path = "pages/wxGroup/wxGroup?id=" + data.getId();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxApi.sendReq(req);
            }
        });
    }
}
