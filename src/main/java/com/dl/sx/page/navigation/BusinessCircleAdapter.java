/*
 * Feeds a RecyclerView with a mixed list of supply, purchase, VIP purchase, processing, assignment
 * and company-advert rows. getItemViewType picks a view type from each item,
 * onCreateItemViewHolder inflates the matching layout into a ButterKnife-bound holder, and
 * onBindItemViewHolder hands the holder to one hand* method by holder class. Each hand* method
 * fills its views and attaches click handlers that open a detail page, a report dialog, a share
 * dialog or the listener. The picture grids of most row types draw cells from one shared
 * RecycledViewPool, and mContext is used throughout for inflating, resources and starting
 * activities.
 */
package com.dl.sx.page.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.assignment.AssignmentDetailActivity;
import com.dl.sx.page.clothes.processing.ProcessingDetailActivity;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.purchase.PurchaseDetailActivity;
import com.dl.sx.page.purchase.PurchaseVipActivity;
import com.dl.sx.page.supply.SupplyDetailActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AssignmentVo;
import com.dl.sx.vo.BusinessCircleVo;
import com.dl.sx.vo.CompanyAdvertListVo;
import com.dl.sx.vo.ProcessingVo;
import com.dl.sx.vo.PurchaseListVo;
import com.dl.sx.vo.SupplyListVo;
import com.dl.sx.widget.RoundImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商圈页界面适配器
 *
 */
public class BusinessCircleAdapter extends SmartRecyclerAdapter<BusinessCircleVo.Data> {
    /**
     * View-type codes. Codes 1 to 5 are compared with BusinessCircleVo.Data.getType(); code 6 is
     * also produced locally by getItemViewType for purchase items at data level 1.
     */
    private static final int SUPPLY = 1;
    private static final int PURCHASE = 2;
    private static final int PROCESSING = 3;
    private static final int ASSIGNMENT = 4;
    private static final int ADVERTISE = 5;
    private static final int PURCHASE_VIP = 6;

    /**
     * Receives call taps from advert rows; handAdvertiseData calls it without a null check, so set
     * it before advert rows can be tapped.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Context mContext;

    /**
     * The context must be an Activity for sharing, because the supply share handler casts mContext
     * to Activity before opening ShareDialog.
     */
    public BusinessCircleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * One pool shared by the nested picture grids of supply, purchase, VIP purchase and processing
     * rows, so picture cells scrolled off one row can be reused by another row's grid.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Returns the item's own type, except that a purchase item (type 2) with data level 1 becomes
     * PURCHASE_VIP (6), so it gets the VIP layout and holder.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItems().get(position).getType() == PURCHASE && getItems().get(position).getPurchaseItem().getDataLevel() == 1) {
            return PURCHASE_VIP;
        }
        return getItems().get(position).getType();
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, so the
     * RecyclerView can add and recycle the row itself.
     */
    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // SUPPLY shares its branch with default, so any unrecognised type code is shown with the
        // supply layout.
        switch (viewType) {
            case SUPPLY:
            default:
                return new SupplyHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_supply, parent, false));
            case PROCESSING:
                return new ProcessingHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_processing, parent, false));
            case ASSIGNMENT:
                return new AssignmentHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_assignment, parent, false));
            case PURCHASE:
                return new PurchaseHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_purchase, parent, false));
            case PURCHASE_VIP:
                return new PurchaseVipHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_purchase_vip, parent, false));
            case ADVERTISE:
                return new AdvertiseHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_business_ad, parent, false));
        }
    }

    /**
     * Dispatches by holder class rather than view type; each branch passes the item's matching
     * sub-object, so the holder chosen by the view type decides which payload is read.
     */
    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, BusinessCircleVo.Data data, int position) {
        if (holder instanceof SupplyHolder) {
            handSupplyData((SupplyHolder) holder, data.getSupplyItem(), position);
        } else if (holder instanceof PurchaseHolder) {
            handPurchaseData((PurchaseHolder) holder, data.getPurchaseItem(), position);
        } else if (holder instanceof PurchaseVipHolder) {
            handPurchaseVipData((PurchaseVipHolder) holder, data.getPurchaseItem(), position);
        } else if (holder instanceof ProcessingHolder) {
            handProcessingData((ProcessingHolder) holder, data.getClothesSupplyItem(), position);
        } else if (holder instanceof AssignmentHolder) {
            handAssignmentData((AssignmentHolder) holder, data.getClothesPurchaseItem(), position);
        } else if (holder instanceof AdvertiseHolder) {
            handAdvertiseData((AdvertiseHolder) holder, data.getCompanyAdvertItem(), position);
        }
    }

    /**
     * Holder for the supply layout: user header, optional linked product, picture grid, content,
     * browse count, date, address, and comment, share and report controls.
     */
    class SupplyHolder extends SmartViewHolder {
        @BindView(R.id.iv_product_cover)
        RoundImageView ivProductCover;
        @BindView(R.id.btn_contact)
        TextView btnContact;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.view_product)
        LinearLayout viewProduct;
        @BindView(R.id.iv_user_avatar)
        CircleImageView ivUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_auth)
        TextView tvUserAuth;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tip_address)
        TextView tipAddress;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.iv_report)
        ImageView ivReport;
        @BindView(R.id.v_line)
        View vLine;


        SupplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the ordinary purchase layout; like the supply holder it has no product block or
     * share button, but it adds a quantity line.
     */
    class PurchaseHolder extends SmartViewHolder {
        @BindView(R.id.iv_user_avatar)
        CircleImageView ivUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_auth)
        TextView tvUserAuth;
        @BindView(R.id.btn_contact)
        TextView btnContact;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.tip_address)
        TextView tipAddress;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_report)
        ImageView ivReport;
        @BindView(R.id.v_line)
        View vLine;

        PurchaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the VIP purchase layout, which shows only pictures, badge-prefixed content,
     * browse count, date and a divider.
     */
    class PurchaseVipHolder extends SmartViewHolder {
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.v_line)
        View vLine;
        /**
         * Badge image that handPurchaseVipData sizes and places at the start of the content text.
         */
        @BindDrawable(R.drawable.icon_vip3)
        Drawable drawable;

        PurchaseVipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for processing rows, including the label views next to scale, product mode, location
     * and note.
     */
    class ProcessingHolder extends SmartViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_auth)
        TextView tvUserAuth;
        @BindView(R.id.tv_center)
        TextView tvCenter;
        @BindView(R.id.tv_company_scale)
        TextView tvCompanyScale;
        @BindView(R.id.tv_product_mode)
        TextView tvProductMode;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_chat)
        TextView tvChat;
        @BindView(R.id.tv_leave_msg)
        TextView tvLeaveMsg;
        @BindView(R.id.iv_report)
        ImageView ivReport;
        @BindView(R.id.tip_company_scale)
        TextView tipCompanyScale;
        @BindView(R.id.tip_product_mode)
        TextView tipProductMode;
        @BindView(R.id.tip_location)
        TextView tipLocation;
        @BindView(R.id.tip_note)
        TextView tipNote;
        @BindView(R.id.v_line)
        View vLine;


        ProcessingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for assignment rows; the price and area-limit values each have a label view that is
     * hidden together with the value.
     */
    class AssignmentHolder extends SmartViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_auth)
        TextView tvUserAuth;
        @BindView(R.id.tip_product_name)
        TextView tipProductName;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tip_price)
        TextView tipPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_product_number)
        TextView tvProductNumber;
        @BindView(R.id.tip_requirement)
        TextView tipRequirement;
        @BindView(R.id.tv_requirement)
        TextView tvRequirement;
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_chat)
        TextView tvChat;
        @BindView(R.id.tv_leave_msg)
        TextView tvLeaveMsg;
        @BindView(R.id.iv_report)
        ImageView ivReport;
        @BindView(R.id.tip_construction_period)
        TextView tipConstructionPeriod;
        @BindView(R.id.tv_construction_period)
        TextView tvConstructionPeriod;
        @BindView(R.id.tip_product_number)
        TextView tipProductNumber;
        @BindView(R.id.tip_limit)
        TextView tipLimit;
        @BindView(R.id.tv_limit)
        TextView tvLimit;
        @BindView(R.id.tv_center)
        TextView tvCenter;
        @BindView(R.id.v_line)
        View vLine;

        AssignmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for advert rows: either one full cover image, or a company card (clCompany) with
     * logo, name, business, phone, call button and location.
     */
    class AdvertiseHolder extends SmartViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_business)
        TextView tvBusiness;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_call)
        TextView tvCall;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.cl_company)
        ConstraintLayout clCompany;
        @BindView(R.id.tv_ad)
        TextView tvAd;

        AdvertiseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds a supply row. Pictures come from getOriginalPictureUrls, while the grid shape and the
     * share thumbnail use getPictureUrls.
     */
    private void handSupplyData(SupplyHolder holder, SupplyListVo.Data data, int position) {
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Exactly four pictures get a 2-column grid narrowed to 66% of the screen width, e.g. 1080
        // px gives 712.8, truncated to 712 px, so they form a 2x2 block; any other count gets 3
        // columns.
        if (data.getPictureUrls() != null && data.getPictureUrls().size() == 4) {
            holder.rvPicture.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
            holder.rvPicture.getLayoutParams().width = Double.valueOf(screenWidth * 0.66).intValue();
        } else {
            holder.rvPicture.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, which restores full width on a recycled
            // holder that last showed a four-picture row.
            holder.rvPicture.getLayoutParams().width = -1;
        }
        holder.rvPicture.setRecycledViewPool(recycledViewPool);
        holder.rvPicture.setNestedScrollingEnabled(false);

        PictureAdapter pictureAdapter = new PictureAdapter();
        pictureAdapter.setEnableBrowse(false);
        // Each picture carries the row position as its message; a null list leaves the grid empty.
        if (data.getOriginalPictureUrls() != null) {
            for (String originUrl : data.getOriginalPictureUrls()) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setMessage(String.valueOf(position));
                picture.setRemoteUrl(originUrl);
                pictureAdapter.getItems().add(picture);
            }
        }

        // Forwards every touch on the picture grid to the row view and returns false, so the grid
        // still handles the event and a tap on a picture also reaches the row's click handler.
        holder.rvPicture.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });
        holder.rvPicture.setAdapter(pictureAdapter);
        SxGlide.load(holder.ivUserAvatar, holder.ivUserAvatar, data.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
        String name = data.getUserName();
        // Names longer than 10 characters show their first 9 characters plus an ellipsis: an
        // 11-character name shows 9 + "…", while a 10-character name is shown whole.
        if (name.length() > 10) {
            holder.tvUserName.setText(String.format("%s…", name.substring(0, 9)));
        } else {
            holder.tvUserName.setText(name);
        }

        Definition.setRealAuthStyle(holder.tvUserAuth, data.getRealAuthState());
        holder.tvContent.setText(data.getRemarks());
        // A positive product id shows the product block, which opens ProductDetailActivity with
        // that id.
        if (data.getProductId() > 0) {
            holder.viewProduct.setVisibility(View.VISIBLE);
            SxGlide.load(mContext, holder.ivProductCover, data.getProductCoverUrl(), R.color.grey_err, R.color.grey_err);
            holder.tvProductName.setText(data.getProductName());
            holder.viewProduct.setOnClickListener(v -> {
                Intent productIntent = new Intent(mContext, ProductDetailActivity.class);
                productIntent.putExtra("productId", data.getProductId());
                mContext.startActivity(productIntent);
            });
        } else {
            // Clearing the listener as well as hiding the block stops a recycled row from keeping
            // the previous item's product link.
            holder.viewProduct.setVisibility(View.GONE);
            holder.viewProduct.setOnClickListener(null);
        }

        // DateUtil receives the server's own systemTime with createTime, so the relative date is
        // measured against server time rather than the device clock.
        holder.tvDate.setText(DateUtil.getDifferDate(data.getCreateTime(), data.getSystemTime()));
        holder.tvBrowseCount.setText(String.format("%s %s", "浏览", NumberUtil.format2(data.getBrowseCount())));
        holder.tipAddress.setText(data.getShortAddressName());
        // Zero comments shows the fixed leave-a-message label, 1 to 9999 shows the number, and
        // anything else is shown in units of 10000 with a "w" suffix.
        int comment = data.getCommentCount();
        if (comment == 0) {
            holder.tvComment.setText("留言");
        } else if (comment > 0 && comment < 10000) {
            holder.tvComment.setText(String.valueOf(comment));
        } else {
            // For example, 25000 gives 2.5 and "2.5w", and 10000 gives 1.0 and "1.0w", since "#.0"
            // always prints one decimal place.
            float number = comment / 10000.0f;
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String amount = decimalFormat.format(number);
            holder.tvComment.setText(String.format("%sw", amount));
        }
        // Report dialog for this supply id, using the supply report type and the remarks prefixed
        // with the supply label as the reported text.
        holder.ivReport.setOnClickListener(v -> {
            new ReportDialog.Builder(mContext)
                    .setMasterId(data.getId())
                    .setReportType(Definition.REPORT_TYPE_SUPPLY)
                    .setReportObject("纺织供应：" + data.getRemarks())
                    .create()
                    .show();
        });
        // Builds a web share for the supply page on BaseApplication.extraHost, with the id as a
        // query parameter; title and description pass through ShareDialog.regexMobile.
        holder.tvShare.setOnClickListener(v -> {
            String shareUrl = BaseApplication.extraHost + "/share/supply/supply.html?id=" + data.getId();
            String thumb;
            // The first picture is the thumbnail; with no pictures an empty string is passed to
            // UMImage instead.
            if (data.getPictureUrls() != null && data.getPictureUrls().size() > 0)
                thumb = data.getPictureUrls().get(0);
            else
                thumb = "";
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle("【纺织供应】" + ShareDialog.regexMobile(data.getRemarks()));
            web.setThumb(new UMImage(mContext, thumb));
            web.setDescription("来自" + ShareDialog.regexMobile(data.getUserName()) + "的供应信息");
            if (mContext != null)
                new ShareDialog((Activity) mContext, web).show();
        });
        // Increments the browse count on the data object and rebinds the row so the new count
        // shows at once, then opens SupplyDetailActivity with the supply id.
        holder.itemView.setOnClickListener(v -> {
            data.setBrowseCount(data.getBrowseCount() + 1);
            notifyItemChanged(position);
            Intent intent = new Intent(v.getContext(), SupplyDetailActivity.class);
            intent.putExtra("supplyId", data.getId());
            v.getContext().startActivity(intent);
        });
    }

    /**
     * Binds an ordinary purchase row. Unlike the supply path it reads getPictureUrls directly,
     * without a null check, for both the grid and its items.
     */
    private void handPurchaseData(PurchaseHolder holder, PurchaseListVo.Data data, int position) {
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Same grid rule as supply rows: four pictures give a 2-column grid at 66% of screen
        // width, otherwise 3 columns at full width.
        if (data.getPictureUrls().size() == 4) {
            holder.rvPicture.setLayoutManager(new GridLayoutManager(this.mContext, 2));
            holder.rvPicture.getLayoutParams().width = Double.valueOf(width * 0.66).intValue();
        } else {
            holder.rvPicture.setLayoutManager(new GridLayoutManager(this.mContext, 3));
            holder.rvPicture.getLayoutParams().width = -1;
        }
        holder.rvPicture.setRecycledViewPool(recycledViewPool);
        PictureAdapter pictureAdapter = new PictureAdapter();
        pictureAdapter.setEnableBrowse(false);
        for (String url : data.getPictureUrls()) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteUrl(url);

            pictureAdapter.getItems().add(picture);
        }
        holder.rvPicture.setNestedScrollingEnabled(false);
        holder.rvPicture.setAdapter(pictureAdapter);

        holder.rvPicture.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });

        SxGlide.load(mContext, holder.ivUserAvatar, data.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
        String name = data.getUserName();
        // Text is cleared first so that an empty name does not leave the previous item's name on a
        // recycled holder; longer names are cut to 9 characters plus an ellipsis.
        holder.tvUserName.setText("");
        if (!LibStr.isEmpty(name)) {
            if (name.length() > 10) {
                holder.tvUserName.setText(String.format("%s…", name.substring(0, 9)));
            } else {
                holder.tvUserName.setText(name);
            }
        }

        Definition.setRealAuthStyle(holder.tvUserAuth, data.getRealAuthState());
        // A purchase count of 0 shows the fixed negotiable-quantity text instead of the count and
        // unit.
        if (data.getPurchaseCount() == 0) {
            holder.tvAmount.setText("数量：面议");
        } else {
            holder.tvAmount.setText(mContext.getString(R.string.purchase_amount_format_, data.getPurchaseCount(), data.getPurchaseUnit()));
        }
        holder.tvContent.setText(data.getRemarks());
        holder.tvBrowseCount.setText(String.format("%s %s", "浏览", NumberUtil.format2(data.getVisitCount())));

        holder.tipAddress.setText(data.getShortAddressName());
        holder.tvDate.setText(DateUtil.getDifferDate(data.getCreateTime(), data.getSystemTime()));

        // Any positive comment count uses the format resource that takes the count; zero uses the
        // resource without it.
        if (data.getCommentCount() > 0) {
            holder.tvComment.setText(mContext.getString(R.string.leavea_a_message_format1, data.getCommentCount()));
        } else {
            holder.tvComment.setText(mContext.getString(R.string.leavea_a_message_format2));
        }

        // The report dialog is built from the report icon's own context rather than mContext.
        holder.ivReport.setOnClickListener(v -> {
            new ReportDialog.Builder(holder.ivReport.getContext())
                    .setMasterId(data.getId())
                    .setReportType(Definition.REPORT_TYPE_PURCHASE)
                    .setReportObject("纺织求购：" + data.getRemarks())
                    .create()
                    .show();
        });
        // Same count-then-rebind step as supply rows, using the visit count, then opens
        // PurchaseDetailActivity with the purchase id.
        holder.itemView.setOnClickListener(v -> {
            data.setVisitCount(data.getVisitCount() + 1);
            notifyItemChanged(position);
            Intent intent = new Intent(this.mContext, PurchaseDetailActivity.class);
            intent.putExtra("purchaseId", data.getId());
            this.mContext.startActivity(intent);
        });
    }

    /**
     * Binds a VIP purchase row; it has no user header, address or comment controls and opens a
     * different detail page.
     */
    private void handPurchaseVipData(PurchaseVipHolder holder, PurchaseListVo.Data data, int position) {
        // With pictures the grid is shown and the divider hidden; with none the grid is hidden and
        // the divider shown in its place.
        if (data.getPictureUrls().size() != 0) {
            holder.rvPicture.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.GONE);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            if (data.getPictureUrls().size() == 4) {
                holder.rvPicture.setLayoutManager(new GridLayoutManager(this.mContext, 2));
                holder.rvPicture.getLayoutParams().width = Double.valueOf(width * 0.66).intValue();
            } else {
                holder.rvPicture.setLayoutManager(new GridLayoutManager(this.mContext, 3));
                holder.rvPicture.getLayoutParams().width = -1;
            }
            holder.rvPicture.setRecycledViewPool(recycledViewPool);
            PictureAdapter pictureAdapter = new PictureAdapter();
            pictureAdapter.setEnableBrowse(false);
            for (String url : data.getPictureUrls()) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setRemoteUrl(url);

                pictureAdapter.getItems().add(picture);
            }
            holder.rvPicture.setNestedScrollingEnabled(false);
            holder.rvPicture.setAdapter(pictureAdapter);

            holder.rvPicture.setOnTouchListener((v, event) -> {
                holder.itemView.onTouchEvent(event);
                return false;
            });
        } else {
            holder.rvPicture.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.VISIBLE);
        }
        // Three leading spaces are added so the first one can be replaced by the badge image while
        // the other two keep a gap before the remarks.
        String str = "   " + data.getRemarks();
        SpannableString spannableString = new SpannableString(str);
        // Bounds are set on every bind because an ImageSpan draws its drawable at its bounds; here
        // 44 x 18 dp converted to pixels.
        holder.drawable.setBounds(0, 0, DensityUtil.dp2px(44), DensityUtil.dp2px(18));
        ImageSpan imageSpan = new ImageSpan(holder.drawable);
        // The span covers only index 0, the first added space, so the remarks themselves stay
        // plain text.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvContent.setText(spannableString);
        holder.tvBrowseCount.setText(String.format("%s %s", "浏览", NumberUtil.format2(data.getVisitCount())));
        holder.tvDate.setText(DateUtil.getDifferDate(data.getCreateTime(), data.getSystemTime()));
        // Increments the visit count and rebinds like the ordinary purchase row, but opens
        // PurchaseVipActivity.
        holder.itemView.setOnClickListener(v -> {
            data.setVisitCount(data.getVisitCount() + 1);
            notifyItemChanged(position);
            Intent intent = new Intent(this.mContext, PurchaseVipActivity.class);
            intent.putExtra("purchaseId", data.getId());
            this.mContext.startActivity(intent);
        });
    }

    /**
     * Binds a processing row: user header with auth badge and centre link, scale, joined support
     * tags, location, note, up to three pictures, counts and report.
     */
    private void handProcessingData(ProcessingHolder holder, ProcessingVo.Data data, int position) {
        SxGlide.load(mContext, holder.ivAvatar, data.getUserAvatarUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
        String name = data.getUserName();
        if (name.length() > 10) {
            holder.tvUserName.setText(name.substring(0, 9) + "…");
        } else {
            holder.tvUserName.setText(name);
        }

        // Both states 0 means no auth; company 0 with any nonzero person state means person auth;
        // any nonzero company state means company auth, whatever the person state. Only the
        // company case shows the company-centre label.
        int companyState = data.getUserRealCompanyState();
        int personState = data.getUserRealPersonState();
        int state;
        if (companyState == 0 && personState == 0) {
            state = Definition.REAL_AUTH_NONE;
            holder.tvCenter.setText("个人中心");
        } else if (companyState == 0) {
            state = Definition.REAL_AUTH_PERSON;
            holder.tvCenter.setText("个人中心");
        } else {
            state = Definition.REAL_AUTH_COMPANY;
            holder.tvCenter.setText("企业中心");
        }

        Definition.setRealAuthStyle(holder.tvUserAuth, state);

        // The centre label hands the user id to CheckStoreUtil.skip, which decides where to go.
        holder.tvCenter.setOnClickListener(v -> {
            CheckStoreUtil.skip(mContext, data.getUserId());
        });

        String companyScale = data.getCompanyScale();
        holder.tvCompanyScale.setText(LibStr.isEmpty(companyScale) ? "" : companyScale);
        List<String> list = data.getSupportTagList();

        // Joins the non-empty tags with a full-width comma, e.g. ["A", "", "B"] gives "A，B"; an
        // empty list gives empty text.
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            if (!LibStr.isEmpty(s)) {
                if (builder.length() > 0) {
                    builder.append("，");
                }
                builder.append(s);
            }
        }
        holder.tvProductMode.setText(builder);
        holder.tvLocation.setText(data.getProvinceName() + "-" + data.getCityName());
        String note = data.getNote();
        holder.tvNote.setText(LibStr.isEmpty(note) ? "" : note);
        PictureAdapter adapter = new PictureAdapter();
        adapter.setEnableBrowse(false);
        List<PictureAdapter.Picture> pictures = new ArrayList<>();
        // Stops after three pictures, so a row never shows more than one 3-column line of
        // pictures.
        for (String url : data.getPictureUrls()) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteUrl(url);
            pictures.add(picture);
            if (pictures.size() == 3) {
                break;
            }
        }
        adapter.setItems(pictures);
        holder.rvPicture.setAdapter(adapter);
        // The adapter is set before the layout manager here; the grid is fully configured before
        // it next lays out.
        holder.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.rvPicture.setRecycledViewPool(recycledViewPool);

        holder.rvPicture.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });

        // Counts above 10000 go through NumberUtil.format2; 10000 and below are shown as plain
        // digits, so exactly 10000 prints "10000".
        int viewCount = data.getVisitCount();
        String view = "";
        if (viewCount > 10000) {
            view = NumberUtil.format2(viewCount);
        } else {
            view = String.valueOf(viewCount);
        }
        holder.tvView.setText(String.format("%s %s", "浏览", view));
        long time = data.getCreateTime();
        long systemTime = data.getSystemTime();
        String date = DateUtil.getDifferDate(time, systemTime);
        holder.tvDate.setText(date);
        int leaveMsg = data.getCommentCount();
        // Zero comments shows the leave-a-message label, otherwise the raw count, with no 10000
        // shortening as on supply rows.
        holder.tvLeaveMsg.setText(leaveMsg == 0 ? "留言" : String.valueOf(leaveMsg));
        // The reported text for processing rows is the user name, not the note.
        holder.ivReport.setOnClickListener(v -> {
            new ReportDialog.Builder(mContext)
                    .setMasterId(data.getId())
                    .setReportType(Definition.REPORT_TYPE_PROCESSING)
                    .setReportObject("加工接单：" + data.getUserName())
                    .create()
                    .show();
        });
        // Same count-then-rebind step, then opens ProcessingDetailActivity with the processing id.
        holder.itemView.setOnClickListener(v -> {
            data.setVisitCount(data.getVisitCount() + 1);
            notifyItemChanged(position);
            Intent intent = new Intent(mContext, ProcessingDetailActivity.class);
            intent.putExtra("processingId", data.getId());
            mContext.startActivity(intent);
        });
    }

    /**
     * Binds an assignment row. The header and auth logic match processing rows; the body shows
     * name, period, quantity, optional price, optional area limit, requirement and up to three
     * pictures.
     */
    private void handAssignmentData(AssignmentHolder holder, AssignmentVo.Data data, int position) {
        SxGlide.load(mContext, holder.ivAvatar, data.getUserAvatarUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
        String name = data.getUserName();
        if (name.length() > 10) {
            holder.tvUserName.setText(name.substring(0, 9) + "…");
        } else {
            holder.tvUserName.setText(name);
        }

        // Same mapping as processing rows: nonzero company state wins, then nonzero person state,
        // otherwise no auth.
        int companyState = data.getUserRealCompanyState();
        int personState = data.getUserRealPersonState();
        int state;
        if (companyState == 0 && personState == 0) {
            state = Definition.REAL_AUTH_NONE;
            holder.tvCenter.setText("个人中心");
        } else if (companyState == 0) {
            state = Definition.REAL_AUTH_PERSON;
            holder.tvCenter.setText("个人中心");
        } else {
            state = Definition.REAL_AUTH_COMPANY;
            holder.tvCenter.setText("企业中心");
        }

        Definition.setRealAuthStyle(holder.tvUserAuth, state);

        holder.tvCenter.setOnClickListener(v -> {
            CheckStoreUtil.skip(mContext, data.getUserId());
        });

        String productName = data.getName();
        holder.tvProductName.setText(LibStr.isEmpty(productName) ? "" : productName);
        int productDay = data.getDayPeriod();
        // The construction period is the day count followed by the day character.
        holder.tvConstructionPeriod.setText(productDay + "天");
        int productNumber = data.getQuantity();
        String productUnit = data.getUnit();
        // Quantity and unit are concatenated with no space, e.g. 500 and "kg" give "500kg".
        holder.tvProductNumber.setText(productNumber + productUnit);

        // A price of exactly 0.0 hides both the price label and value; any other value is shown
        // through MoneyUtil.format followed by the yuan character.
        double price = data.getUnitPrice();
        if (price == 0.0) {
            holder.tipPrice.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            holder.tipPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(MoneyUtil.format(price) + "元");
        }

        // An empty area limit hides both label and value, so the row collapses rather than showing
        // an empty field.
        String limit = data.getAreaLimit();
        if (LibStr.isEmpty(limit)) {
            holder.tipLimit.setVisibility(View.GONE);
            holder.tvLimit.setVisibility(View.GONE);
        } else {
            holder.tipLimit.setVisibility(View.VISIBLE);
            holder.tvLimit.setVisibility(View.VISIBLE);
            holder.tvLimit.setText(limit);
        }
        String need = data.getRequirement();
        holder.tvRequirement.setText(LibStr.isEmpty(need) ? "" : need);

        List<String> list = data.getPictureUrls();

        PictureAdapter adapter = new PictureAdapter();
        adapter.setEnableBrowse(false);
        List<PictureAdapter.Picture> pictures = new ArrayList<>();
        // Takes at most the first three picture URLs, like the processing row.
        for (String url : list) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteUrl(url);
            pictures.add(picture);
            if (pictures.size() == 3) {
                break;
            }
        }
        adapter.setItems(pictures);
        holder.rvProduct.setAdapter(adapter);
        // This grid is not given the shared recycledViewPool, so its cells are recycled only
        // within this row's own grid.
        holder.rvProduct.setLayoutManager(new GridLayoutManager(mContext, 3));

        int viewCount = data.getVisitCount();
        String view = "";
        if (viewCount > 10000) {
            view = NumberUtil.format2(viewCount);
        } else {
            view = String.valueOf(viewCount);
        }
        holder.tvView.setText(String.format("%s %s", "浏览", view));

        // The location string puts spaces around the dash and adds a trailing space, unlike the
        // processing row's "province-city".
        String location = data.getProvinceName() + " - " + data.getCityName() + " ";
        holder.tvLocation.setText(location);
        long time = data.getCreateTime();
        long systemTime = data.getSystemTime();
        String date = DateUtil.getDifferDate(time, systemTime);
        holder.tvDate.setText(date);
        int leaveMsg = data.getCommentCount();
        holder.tvLeaveMsg.setText(leaveMsg == 0 ? "留言" : String.valueOf(leaveMsg));

        // Forwards touches on the product grid to the row view so taps there also trigger the
        // row's click.
        holder.rvProduct.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });

        holder.ivReport.setOnClickListener(v -> {
            new ReportDialog.Builder(mContext)
                    .setMasterId(data.getId())
                    .setReportType(Definition.REPORT_TYPE_ASSIGNMENT)
                    .setReportObject("订单外发：" + data.getName())
                    .create()
                    .show();
        });

        // Same count-then-rebind step, then opens AssignmentDetailActivity with the assignment id.
        holder.itemView.setOnClickListener(v -> {
            data.setVisitCount(data.getVisitCount() + 1);
            notifyItemChanged(position);
            Intent intent = new Intent(mContext, AssignmentDetailActivity.class);
            intent.putExtra("assignmentId", data.getId());
            mContext.startActivity(intent);
        });
    }

    /**
     * Binds an advert row from the item's dataJson company record; posterUrl2 decides between a
     * full cover image and the company card.
     */
    private void handAdvertiseData(AdvertiseHolder holder, CompanyAdvertListVo data, int position) {
        CompanyAdvertListVo.Company company = data.getDataJson();
        String url = company.getPosterUrl2();
        // With no posterUrl2 the company card is shown, with posterUrl as its logo; otherwise only
        // the cover image is shown and the card is hidden.
        if (LibStr.isEmpty(url)) {
            holder.clCompany.setVisibility(View.VISIBLE);
            holder.ivCover.setVisibility(View.GONE);
            SxGlide.load(mContext, holder.iv, company.getPosterUrl(), R.color.grey_err, R.color.grey_err);
            String name = company.getCompanyName();
            holder.tvName.setText(LibStr.isEmpty(name) ? "" : name);
            String business = company.getBusinessScope();
            // The business scope is inserted into the business_format resource string.
            holder.tvBusiness.setText(String.format(mContext.getString(R.string.business_format), business));
            String phone = company.getPhone();
            holder.tvPhone.setVisibility(LibStr.isEmpty(phone) ? View.GONE : View.VISIBLE);
            holder.tvCall.setVisibility(LibStr.isEmpty(phone) ? View.GONE : View.VISIBLE);
            holder.tvPhone.setText(LibStr.isEmpty(phone) ? "" : "电话：" + phone);
            // Phone text and call button are hidden together when the phone is empty; the button
            // passes the company and advert user id to the listener.
            holder.tvCall.setOnClickListener(v -> {
                listener.onCall(company, data.getUserId());
            });
            String location = company.getAddrInfo();
            holder.tvLocation.setVisibility(LibStr.isEmpty(location) ? View.GONE : View.VISIBLE);
            holder.tvLocation.setText(LibStr.isEmpty(location) ? "" : location);
        } else {
            holder.clCompany.setVisibility(View.GONE);
            holder.ivCover.setVisibility(View.VISIBLE);
            SxGlide.load(mContext, holder.ivCover, url, R.color.grey_err, R.color.grey_err);
        }
        // The tap records a track event with type 5 (the same value as ADVERTISE) and the advert's
        // user id as masterId.
        holder.itemView.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type", 5);
            map.put("masterId", data.getUserId());
            // The track request is queued asynchronously and navigation starts at once, so the
            // page change does not wait for the request.
            ReGo.trackCreate(map).enqueue(new TrackCreateCallBack(this));
            CheckStoreUtil.skip(mContext, data.getUserId());
        });
    }

    /**
     * Implemented by the host to handle call taps on advert rows, with the company record and the
     * advert's user id.
     */
    public interface Listener {
        void onCall(CompanyAdvertListVo.Company company, long userId);
    }
}
