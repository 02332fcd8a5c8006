/*
 * Shows VIP rights as a list in which each row loads an icon from its URL through SxGlide and
 * shows the right's name. The name is broken into lines of at most four characters so that it fits
 * a narrow cell.
 */
package com.dl.sx.page.vip;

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
import com.dl.sx.vo.VipVo;

public class VipRightAdapter extends SmartRecyclerAdapter<VipVo.Data.Rights> {
    private Context mContext;

    public VipRightAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params (attach is false) because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_vip_rights, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, VipVo.Data.Rights data, final int position) {
        ImageView iv = (ImageView) holder.find(R.id.iv);
        TextView tv = (TextView) holder.find(R.id.tv);

        String icon = data.getIconUrl();
        SxGlide.load(mContext, iv, icon, R.color.grey_err, R.color.grey_err);

        String name = data.getName();
        // An empty name is shown as blank text and skips the line-splitting step.
        tv.setText(LibStr.isEmpty(name) ? "" : switchRowString(name));
    }

    /**
     * Inserts a newline after every fourth original character. Because each newline shifts later
     * text by one, the insert index is i + (i+1)*4. For example, "ABCDEFGHIJ" becomes
     * "ABCD\nEFGH\nIJ" after inserts at 4 and 9.
     */
    private String switchRowString(String str) {
        StringBuilder builder = new StringBuilder(str);
        int divisor = 4;
        int length = builder.length();

        // row is the length divided by 4, rounded up. For a length of 10 that is 2 + 1 = 3 passes.
        int row = length / divisor + (length % divisor > 0 ? 1 : 0);
        for (int i = 0; i < row; i++) {
            // The strict check skips an insert at the very end, so a length of 8 gives
            // "ABCD\nEFGH" with no trailing newline.
            if (builder.length() > (i + (i + 1) * divisor)) {
                builder.insert(i + (i + 1) * divisor, "\n");
            }
        }

        return builder.toString();
    }
}
