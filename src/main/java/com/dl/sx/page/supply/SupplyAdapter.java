/*
 * Binds each supply row of a list: poster avatar, name, auth badge, remarks, optional linked
 * product, a nested picture grid, relative date, browse count, short address and comment count,
 * and wires report, share, product and row clicks. The nested picture lists of all rows share one
 * view pool. The host must call setListener before share or product taps, and setDisplayWidth
 * before four-picture rows are bound. A row tap bumps the local browse count, redraws that row and
 * opens SupplyDetailActivity with the supply id.
 */
package com.dl.sx.page.supply;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.SupplyListVo;

import java.text.DecimalFormat;

/**
 * 供应列表适配器
 */
public class SupplyAdapter extends SmartRecyclerAdapter<SupplyListVo.Data> {

    /**
     * Only four-picture grids use it: they are sized to 60% of this value, so it stays 0 until
     * set.
     */
    private int displayWidth = 0;//屏幕宽度
    /**
     * One pool for every row's nested picture list, so picture item views are reused across rows
     * instead of each grid inflating its own.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    /**
     * Invoked without a null check from the share and product clicks, so it must be set before
     * those taps.
     */
    private Listener listener;

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_supply, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, SupplyListVo.Data data, int position) {

        ImageView ivUserAvatar = holder.find(R.id.iv_user_avatar);
        TextView tvUserName = holder.find(R.id.tv_user_name);
        TextView tvUserAuth = holder.find(R.id.tv_user_auth);
        TextView tvContent = holder.find(R.id.tv_content);
        View viewProduct = holder.find(R.id.view_product);
        ImageView ivProductCover = holder.find(R.id.iv_product_cover);
        TextView tvProductName = holder.find(R.id.tv_product_name);
        TextView tvBrowseCount = holder.find(R.id.tv_browse_count);
        TextView tvTipAddress = holder.find(R.id.tip_address);
        TextView tvDate = holder.find(R.id.tv_date);
        TextView tvComment = holder.find(R.id.tv_comment);
        TextView tvShare = holder.find(R.id.tv_share);
        RecyclerView rvPicture = holder.find(R.id.rv_picture);
        ImageView ivReport = holder.find(R.id.iv_report);
        final Context context = holder.itemView.getContext();

        //图片列表
        if (data.getPictureUrls() != null && data.getPictureUrls().size() == 4) {
            // The grid shape is chosen from getPictureUrls, while the items below come from
            // getOriginalPictureUrls. Four pictures give a 2x2 grid at 60% width, e.g. 1080 * 0.6
            // = 648.0, giving 648.
            rvPicture.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
            rvPicture.getLayoutParams().width = Double.valueOf(displayWidth * 0.6).intValue();
        } else {
            // Any other count, including none, gives three full-width columns; both branches set
            // the width because the row view is recycled.
            rvPicture.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            rvPicture.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        rvPicture.setRecycledViewPool(recycledViewPool);
        // Keeps flings on the outer list rather than the nested grid.
        rvPicture.setNestedScrollingEnabled(false);

        // A new picture adapter is built on every bind, so a recycled row never shows the previous
        // row's pictures.
        final PictureAdapter pictureAdapter = new PictureAdapter();
        pictureAdapter.setEnableBrowse(false);

        if (data.getOriginalPictureUrls() != null) {
            for (String url : data.getOriginalPictureUrls()) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setMessage(String.valueOf(position));
                picture.setRemoteUrl(url);
                pictureAdapter.getItems().add(picture);
            }
        }

        // Each touch on the grid is also sent to the row view; returning false lets the grid still
        // handle the event itself.
        rvPicture.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });
        rvPicture.setAdapter(pictureAdapter);

        //用户头像
        SxGlide.load(ivUserAvatar, ivUserAvatar, data.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);

        //用户名
        String userName = data.getUserName();
        // The name must not be null, since its length is read directly.
        int userNameLength = userName.length();
        if (userNameLength > 10) {
            // Names over 10 characters keep their first 10 characters before the ellipsis;
            // for example, 12 characters become 10 plus "…".
            userName = userName.substring(0, 10) + "…";
        }
        tvUserName.setText(userName);

        Definition.setRealAuthStyle(tvUserAuth, data.getRealAuthState());

        //供应内容
        tvContent.setText(data.getRemarks());

        // The product block shows only for a positive product id; otherwise it is hidden and its
        // click cleared so a recycled row keeps no old handler.
        if (data.getProductId() > 0) {
            viewProduct.setVisibility(View.VISIBLE);

            // 商品图片和名称
            SxGlide.load(ivProductCover, ivProductCover, data.getProductCoverUrl(), R.color.grey_err, R.color.grey_err);
            tvProductName.setText(data.getProductName());

            viewProduct.setOnClickListener(v -> listener.onProductDetail(data));

        } else {
            viewProduct.setVisibility(View.GONE);
            viewProduct.setOnClickListener(null);
        }

        //日期
        tvDate.setText(DateUtil.getDifferDate(data.getCreateTime(), data.getSystemTime()));

        //浏览数
        tvBrowseCount.setText(String.format("浏览 %s", NumberUtil.format2(data.getBrowseCount())));

        //地址名
        tvTipAddress.setText(data.getShortAddressName());

        //评论数
        int commentCount = data.getCommentCount();
        // Zero shows the comment prompt, 1 to 9999 the plain number, and anything else tenths of
        // ten thousand with a "w" suffix, e.g. 15000 / 10000 = 1.5, shown as "1.5w".
        if (commentCount == 0)
            tvComment.setText("留言");
        else if (commentCount > 0 && commentCount < 10000)
            tvComment.setText(String.valueOf(commentCount));
        else
            tvComment.setText(String.format("%sw", new DecimalFormat("#.0").format(commentCount / 10000f)));

        //举报
        ivReport.setOnClickListener(v -> new ReportDialog.Builder(context)
                .setMasterId(data.getId())
                .setReportType(Definition.REPORT_TYPE_SUPPLY)
                .setReportObject("纺织供应：" + data.getRemarks())
                .create()
                .show());

        //分享
        tvShare.setOnClickListener(v -> listener.onShare(data));

        //详情
        holder.itemView.setOnClickListener(v -> {
            // Counts the view locally and redraws the row before the detail screen opens, so the
            // list shows the higher count without reloading.
            data.setBrowseCount(data.getBrowseCount() + 1);
            notifyItemChanged(position);

            Intent intent = new Intent(v.getContext(), SupplyDetailActivity.class);
            intent.putExtra("supplyId", data.getId());
            v.getContext().startActivity(intent);
        });
    }


    /**
     * Host callbacks; onShare comes from the share text and onProductDetail from the product
     * block.
     */
    public interface Listener {
        void onDetail(SupplyListVo.Data data);

        void onShare(SupplyListVo.Data data);

        void onProductDetail(SupplyListVo.Data data);
    }
}
