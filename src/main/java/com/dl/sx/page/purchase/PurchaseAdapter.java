/*
 * Binds purchase-request items to list rows, filling each row with the poster's avatar, name and
 * auth badge, the amount, remarks, visit count, short address, relative date, comment label and a
 * nested picture grid. Every row's picture grid uses the one RecycledViewPool held by the adapter.
 * Tapping a row raises that item's visit count in memory, redraws the row and hands the item to
 * the Listener. setDisplayWidth must be called before binding for four-picture grids to get a real
 * width, and setListener before any row is tapped.
 */
package com.dl.sx.page.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PurchaseListVo;

public class PurchaseAdapter extends SmartRecyclerAdapter<PurchaseListVo.Data> {

    /**
     * Only read for four-picture grids; left at 0, such a grid gets width 0.
     */
    private int displayWidth = 0;

    /**
     * Shared by the nested picture lists of all rows, so their item views can be reused across
     * rows.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    private Listener listener;

    public PurchaseAdapter(){

    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_purchase, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(final SmartViewHolder holder, final PurchaseListVo.Data item, final int position) {
        ImageView avatar = holder.find(R.id.iv_user_avatar);
        TextView userName = holder.find(R.id.tv_user_name);
        TextView userAuth = holder.find(R.id.tv_user_auth);
        TextView content = holder.find(R.id.tv_content);
        TextView amount = holder.find(R.id.tv_amount);
        TextView browseCount = holder.find(R.id.tv_browse_count);
        TextView address = holder.find(R.id.tip_address);
        TextView date = holder.find(R.id.tv_date);
        TextView comment = holder.find(R.id.tv_comment);
        RecyclerView pictures = holder.find(R.id.rv_picture);
        ImageView report = holder.find(R.id.iv_report);

        final Context context = holder.itemView.getContext();

        //图片
        if (item.getPictureUrls().size() == 4) {//4张图显示2*2格式
            pictures.setLayoutManager(new GridLayoutManager(context, 2));
            // Four pictures take 60% of the display width; for example 1080 gives a grid 648
            // pixels wide.
            Double w = displayWidth * 0.6;
            pictures.getLayoutParams().width = w.intValue();
        } else {
            pictures.setLayoutManager(new GridLayoutManager(context, 3));
            // -1 is MATCH_PARENT, which resets any narrower width a recycled row kept from a
            // four-picture item.
            pictures.getLayoutParams().width = -1;
        }
        pictures.setRecycledViewPool(recycledViewPool);
        // A fresh PictureAdapter is built on each bind from the item's URLs, in list order.
        PictureAdapter adapter = new PictureAdapter();
        adapter.setEnableBrowse(false);
        for (String url : item.getPictureUrls()) {
            PictureAdapter.Picture p = new PictureAdapter.Picture();
            p.setRemoteUrl(url);
            adapter.getItems().add(p);
        }
        // Lets the outer list keep scrolling when a gesture starts on the grid.
        pictures.setNestedScrollingEnabled(false);
        pictures.setAdapter(adapter);

        // Passes each touch on the grid to the row view, so tapping a picture can trigger the
        // row's click; returning false leaves the grid to handle the event as well.
        pictures.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });

        SxGlide.load(context, avatar, item.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
        String name = item.getUserName();
        // For a null or empty name the text is not set, so the view keeps whatever text it showed
        // before.
        if (!LibStr.isEmpty(name)) {
            int length = name.length();
            // Names longer than 10 characters show their first 10 plus "…".
            if (length > 10) {
                userName.setText(name.substring(0, 10) + "…");
            } else {
                userName.setText(name);
            }
        }
        Definition.setRealAuthStyle(userAuth, item.getRealAuthState());

        amount.setText(context.getString(R.string.purchase_amount_format_, item.getPurchaseCount(), item.getPurchaseUnit()));
        content.setText(item.getRemarks());

        browseCount.setText(String.format("浏览 %s", NumberUtil.format2(item.getVisitCount())));

        address.setText(item.getShortAddressName());

        date.setText(DateUtil.getDifferDate(item.getCreateTime(), item.getSystemTime()));
        // Shows the count in the first format only when positive; otherwise the second format is
        // used.
        if (item.getCommentCount() > 0) {
            comment.setText(context.getString(R.string.leavea_a_message_format1, item.getCommentCount()));
        } else {
            comment.setText(context.getString(R.string.leavea_a_message_format2));
        }

        // Opens a report dialog tied to this item's id, with the purchase report type and its
        // remarks as the reported text.
        report.setOnClickListener((v) -> {
            new ReportDialog.Builder(report.getContext())
                    .setMasterId(item.getId()).setReportType(Definition.REPORT_TYPE_PURCHASE)
                    .setReportObject("纺织求购：" + item.getRemarks())
                    .create()
                    .show();
        });
        // The position is the one captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            // Only the in-memory count changes; notifyItemChanged rebinds the row so the new count
            // is shown.
            item.setVisitCount(item.getVisitCount() + 1);
            notifyItemChanged(position);
            listener.onDetail(item);
        });
    }

    /**
     * Receives the tapped item after its visit count has been raised.
     */
    public interface Listener {
        void onDetail(PurchaseListVo.Data item);
    }
}
