/*
 * Feeds a RecyclerView with a mixed list of moments and advertisements, showing each item in one
 * of three row layouts. getItemViewType chooses a type per item, onCreateItemViewHolder inflates
 * the matching layout and holder, and onBindItemViewHolder dispatches on the holder's class to one
 * of three fill methods. Picture grids inside moment rows all share one RecycledViewPool held by
 * the adapter. A row tap opens a detail screen or a store page, and a moment row's report icon
 * opens a report dialog. An advertisement's call button is passed to a Listener that callers must
 * set first.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.DynamicDetailVo;
import com.dl.sx.vo.DynamicListVo;
import com.dl.sx.widget.CommonImageSpan;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class DynamicAdapter extends SmartRecyclerAdapter<DynamicListVo.Data> {

    /**
     * One pool is shared by the picture grids of every row, so picture item views can be reused
     * from one row's grid in another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private Context mContext;
    /**
     * TYPE_DYNAMIC and TYPE_VIP are picked from a moment's data level. TYPE_ADVERTISE is compared
     * with the item's own type value when it has no moment.
     */
    private static final int TYPE_DYNAMIC = 1;
    private static final int TYPE_ADVERTISE = 2;
    private static final int TYPE_VIP = 3;
    /**
     * Null until setListener is called. The call button's handler uses it without a null check.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener{
        /**
         * Receives the advertiser record and its id when that advertisement's call button is
         * tapped.
         */
        void onCall(DynamicListVo.Data.AdvertUser advertUser , long advertUserId);
    }

    public DynamicAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list reports -1, which onCreateItemViewHolder treats like any unmatched type
        // and gives a DynamicHolder.
        if (getItems().size() == 0)
            return -1;
        DynamicListVo.Data data = getItems().get(position);
        // An item with a moment is a VIP row when its data level is 1 and a plain moment row
        // otherwise. An item without one uses its own type, for example 2 for an advertisement.
        if (data.getMoment() != null) {
            if (data.getMoment().getDataLevel() == 1) {
                return TYPE_VIP;
            } else {
                return TYPE_DYNAMIC;
            }
        }
        return data.getType();
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates the advertisement layout and 3 the VIP layout. Every other value,
        // including 1 and -1, gets the moment layout.
        if (viewType == TYPE_ADVERTISE) {
            return new AdvertiseHolder(LayoutInflater.from(mContext)
            .inflate(R.layout.sx_recycler_business_ad,parent,false));
        } else if (viewType == TYPE_VIP){
            return new PurchaseVipHolder(LayoutInflater.from(mContext)
            .inflate(R.layout.recycler_purchase_vip,parent,false));
        }else{
            return new DynamicHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.recycler_dynamic, parent, false));
        }
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, DynamicListVo.Data data, int position) {
        // Dispatch goes by the holder's class, not by the view type, so each fill method always
        // receives the holder it expects.
        if (holder instanceof DynamicHolder) {
            handleDynamicData((DynamicHolder) holder,data,position);
        } else if (holder instanceof AdvertiseHolder){
            handAdvertiseData((AdvertiseHolder)holder,  data, position);
        } else if(holder instanceof PurchaseVipHolder){
            handPurchaseVipData((PurchaseVipHolder)holder,data,position);
        }
    }

    private void handleDynamicData(DynamicHolder dynamicHolder, DynamicListVo.Data data, int position){
        DynamicDetailVo.Data otherUserMoment = data.getMoment();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Four pictures use a 2-column grid at 66% of screen width; for example, 1080 px gives 712
        // px (712.8 cut by intValue). Any other count uses 3 columns, with width -1
        // (MATCH_PARENT). Both are reset on every bind because holders are recycled.
        if (otherUserMoment.getPictureUrls().size() == 4) {
            dynamicHolder.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 2));
            dynamicHolder.rvPicture.getLayoutParams().width = (Double.valueOf(width * 0.66).intValue());
        } else {
            dynamicHolder.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            dynamicHolder.rvPicture.getLayoutParams().width = (-1);
        }
        dynamicHolder.rvPicture.setRecycledViewPool(recycledViewPool);
        // A fresh PictureAdapter is built per bind from the moment's remote URLs, with browsing
        // turned off.
        PictureAdapter pictureAdapter = new PictureAdapter();
        pictureAdapter.setEnableBrowse(false);
        for (String s : otherUserMoment.getPictureUrls()) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteUrl(s);
            pictureAdapter.getItems().add(picture);
        }
        // Without this, the inner grid would take part in nested scrolling inside the outer list.
        dynamicHolder.rvPicture.setNestedScrollingEnabled(false);
        dynamicHolder.rvPicture.setAdapter(pictureAdapter);
        // Touches on the picture grid are forwarded to the row view and false is returned, so the
        // row also receives them while the grid still handles them.
        dynamicHolder.rvPicture.setOnTouchListener((v, event) -> {
            dynamicHolder.itemView.onTouchEvent(event);
            return false;
        });
        DynamicDetailVo.Data.User user = otherUserMoment.getUser();
        // The name is cleared first, so a recycled row keeps no earlier name when the user is null
        // or the name is empty.
        dynamicHolder.tvUserName.setText("");
        if (user != null) {
            SxGlide.load(mContext, dynamicHolder.ivUserAvatar, user.getAvatarUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
            String userName = user.getName();
            if (!LibStr.isEmpty(userName)) {
                // Names longer than 10 characters are shown as their first 9 plus an ellipsis: a
                // 12-character name shows 9 characters and "…". A 10-character name is shown
                // whole.
                if (userName.length() > 10) {
                    dynamicHolder.tvUserName.setText(String.format("%s…", userName.substring(0, 9)));
                } else {
                    dynamicHolder.tvUserName.setText(userName);
                }
            }
            dynamicHolder.tvUserAuth.setVisibility(View.VISIBLE);
            Definition.setRealAuthStyle(dynamicHolder.tvUserAuth, otherUserMoment.getUser().getRealAuthState());
        } else {
            // With no user, the avatar load gets a null URL and the default avatar for both
            // drawable arguments, and the auth badge is hidden.
            SxGlide.load(mContext, dynamicHolder.ivUserAvatar, null, R.drawable.default_avatar, R.drawable.default_avatar);
            dynamicHolder.tvUserAuth.setVisibility(View.GONE);
        }
        dynamicHolder.tvContent.setText(otherUserMoment.getContent());
        // NumberUtil.format2 formats the visit count after a fixed label.
        dynamicHolder.tvBrowseCount.setText(String.format("浏览 %s", NumberUtil.format2(otherUserMoment.getVisitCount())));
        DynamicDetailVo.Data.Area area = otherUserMoment.getArea();
        // The area is read without a null check, and its province and city short names are joined
        // with " - ".
        dynamicHolder.tipAddress.setText(String.format("%s - %s", area.getProvinceShortName(), area.getCityShortName()));
        dynamicHolder.tvDate.setText(otherUserMoment.getCreateTimeStr());
        String reportContent;
        int type = otherUserMoment.getType();
        Drawable drawable;
        // The moment type picks both the report text prefix and the tag: 2 is supply and 3 is
        // stock. 1 and any unknown value fall to purchase.
        switch (type) {
            case 2://供应
                reportContent = "动态供应：" + otherUserMoment.getContent();
                drawable = dynamicHolder.supplyTag;
                break;
            case 3://库存
                reportContent = "动态库存：" + otherUserMoment.getContent();
                drawable = dynamicHolder.stockTag;
                break;
            case 1://求购
            default:
                reportContent = "动态求购：" + otherUserMoment.getContent();
                drawable = dynamicHolder.purchaseTag;
                break;
        }
        // The text starts with three spaces. The first one is replaced by the tag image, whose
        // 30×16 dp bounds are set before the span measures it. This overwrites the plain text set
        // above.
        String title = String.format("   %s", otherUserMoment.getContent());
        SpannableString spannableString = new SpannableString(title);
        drawable.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
        spannableString.setSpan(new CommonImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dynamicHolder.tvContent.setText(spannableString);
        // The report icon opens a dialog carrying the moment id, the moment report type and the
        // type-prefixed content.
        dynamicHolder.ivReport.setOnClickListener(v -> new ReportDialog.Builder(dynamicHolder.ivReport.getContext())
                .setMasterId(otherUserMoment.getId())
                .setReportType(Definition.REPORT_TYPE_DYNAMIC)
                .setReportObject(reportContent)
                .create().show());
        // A tap increments the visit count in the item, rebinds the row at its bound position so
        // the new count shows, then opens the detail screen with the moment id and type.
        dynamicHolder.itemView.setOnClickListener(v -> {
            otherUserMoment.setVisitCount(otherUserMoment.getVisitCount() + 1);
            notifyItemChanged(position);// 更新浏览次数
            Intent intent = new Intent(mContext, DynamicDetailActivity.class);
            intent.putExtra("dynamicId", otherUserMoment.getId());
            intent.putExtra("type", type);
            mContext.startActivity(intent);
        });
    }

    private void handAdvertiseData(AdvertiseHolder advertiseHolder, DynamicListVo.Data data,int position){
       // The advertiser record is read without a null check. posterUrl2 decides the layout: when
       // it is empty, the company card is shown; otherwise only the full-width cover image is
       // shown.
       final DynamicListVo.Data.AdvertUser advertUser = data.getAdvertUser();
        String advertiseImg = advertUser.getPosterUrl2();
        if (LibStr.isEmpty(advertiseImg)){
            // Both visibility states are set in each branch, so a recycled row that switches
            // between card and cover shows only one of them.
            advertiseHolder.clCompany.setVisibility(View.VISIBLE);
            advertiseHolder.ivCover.setVisibility(View.GONE);
            SxGlide.load(mContext,advertiseHolder.iv,advertUser.getPosterUrl(),
            R.color.grey_err,R.color.grey_err);
            String companyName = advertUser.getName();
            advertiseHolder.tvName.setText(LibStr.isEmpty(companyName) ? "" :companyName);
            String business = advertUser.getBusiness();
            // The business text is inserted into the business_format string resource.
            advertiseHolder.tvBusiness.setText(String.format(mContext.getString(R.string.business_format),business));
            String phone = advertUser.getPhone();
            // An empty phone hides both the phone text and the call button; otherwise both show,
            // and the text gets a fixed label prefix.
            advertiseHolder.tvPhone.setVisibility(LibStr.isEmpty(phone) ? View.GONE :View.VISIBLE);
            advertiseHolder.tvCall.setVisibility(LibStr.isEmpty(phone) ? View.GONE :View.VISIBLE);
            advertiseHolder.tvPhone.setText(LibStr.isEmpty(phone) ? "":"电话："+phone);
            // The tap is passed straight to listener, so setListener must have been called before
            // this button is used.
            advertiseHolder.tvCall.setOnClickListener(v ->listener.onCall(advertUser,advertUser.getId()));
            String location = advertUser.getAddress();
            // The address line is hidden when empty and shown with its text otherwise.
            advertiseHolder.tvLocation.setVisibility(LibStr.isEmpty(location) ? View.GONE
                    : View.VISIBLE);
            advertiseHolder.tvLocation.setText(LibStr.isEmpty(location) ? "":location);
        } else {
            advertiseHolder.clCompany.setVisibility(View.GONE);
            advertiseHolder.ivCover.setVisibility(View.VISIBLE);
            SxGlide.load(mContext,advertiseHolder.ivCover,advertiseImg,R.color.grey_err,R.color.grey_err);
        }
        // A row tap sends a tracking request with type 5 and the advertiser id as masterId. It is
        // enqueued asynchronously with an empty callback, and the store page opens at once without
        // waiting for its result.
        advertiseHolder.itemView.setOnClickListener(v -> {
            final Map<String, Object> trackCreateParams = new HashMap<>();
            trackCreateParams.put("type", 5);
            trackCreateParams.put("masterId", advertUser.getId());
            ReGo.trackCreate(trackCreateParams)
                    .enqueue(new ReCallBack<BaseVo2>() {
                    });
            CheckStoreUtil.skip(mContext,advertUser.getId());
        });
    }

    /**
     * The moment is read without a null check. Pictures show only when there is at least one URL;
     * otherwise the grid is hidden and the separator line is shown in its place.
     */
    private void handPurchaseVipData(PurchaseVipHolder holder,DynamicListVo.Data data,int position){
        DynamicDetailVo.Data moment = data.getMoment();
        if (moment.getPictureUrls().size() != 0) {
            holder.rvPicture.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.GONE);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // Same grid rules as moment rows: 4 pictures give 2 columns at 66% width, and other
            // counts give 3 columns at MATCH_PARENT.
            if (moment.getPictureUrls().size() == 4) {
                holder.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 2));
                holder.rvPicture.getLayoutParams().width = (Double.valueOf(width * 0.66).intValue());
            } else {
                holder.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
                holder.rvPicture.getLayoutParams().width = (-1);
            }
            holder.rvPicture.setRecycledViewPool(recycledViewPool);
            PictureAdapter pictureAdapter = new PictureAdapter();
            pictureAdapter.setEnableBrowse(false);
            for (String s : moment.getPictureUrls()) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setRemoteUrl(s);
                pictureAdapter.getItems().add(picture);
            }
            holder.rvPicture.setNestedScrollingEnabled(false);
            holder.rvPicture.setAdapter(pictureAdapter);
            // Touches on the grid are forwarded to the row so a tap on pictures still reaches the
            // row, and false lets the grid handle them too.
            holder.rvPicture.setOnTouchListener((v, event) -> {
                holder.itemView.onTouchEvent(event);
                return false;
            });
        } else {
            holder.rvPicture.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.VISIBLE);
        }
        // Six leading spaces leave room for two images. The VIP badge (44×18 dp) replaces
        // character 0, and the type tag (30×16 dp) replaces character 3.
        String title = "      " + moment.getContent();
        SpannableString spannableString = new SpannableString(title);
        holder.drawable.setBounds(0, 0, DensityUtil.dp2px(44), DensityUtil.dp2px(18));
        spannableString.setSpan(new CommonImageSpan(holder.drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // All three tag bounds are set even though only one is used, so whichever is chosen is
        // already sized.
        holder.purchaseTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
        holder.supplyTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
        holder.stockTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
        int type = moment.getType();
        Drawable typeTag;
        // Unlike moment rows, unknown types here get the stock tag, not the purchase tag.
        switch (type) {
            case 1:
                typeTag = holder.purchaseTag;
                break;
            case 2:
                typeTag = holder.supplyTag;
                break;
            case 3:
            default:
                typeTag = holder.stockTag;
                break;
        }
        spannableString.setSpan(new CommonImageSpan(typeTag), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvContent.setText(spannableString);
        holder.tvBrowseCount.setText(String.format("浏览 %s", NumberUtil.format2(moment.getVisitCount())));
        holder.tvDate.setText(moment.getCreateTimeStr());
        // The tap counts a visit and rebinds the row like moment rows, but always sends type 1 and
        // isVip true to the detail screen.
        holder.itemView.setOnClickListener(v -> {
            moment.setVisitCount(moment.getVisitCount() + 1);
            notifyItemChanged(position);//更新浏览次数
            Intent intent = new Intent(mContext, DynamicDetailActivity.class);
            intent.putExtra("dynamicId", moment.getId());
            intent.putExtra("type", 1);
            intent.putExtra("isVip", true);
            mContext.startActivity(intent);
        });
    }

    /**
     * Holder for plain moment rows. Its three tag drawables come from the binding and are resized
     * on each bind.
     */
    class DynamicHolder extends SmartViewHolder {

        @BindView(R.id.iv_user_avatar)
        CircleImageView ivUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_auth)
        TextView tvUserAuth;
        @BindView(R.id.btn_contact)
        TextView btnContact;
        @BindView(R.id.iv_report)
        ImageView ivReport;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.tip_address)
        TextView tipAddress;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindDrawable(R.drawable.icon_purchase_tag)
        Drawable purchaseTag;
        @BindDrawable(R.drawable.icon_supply_tag)
        Drawable supplyTag;
        @BindDrawable(R.drawable.icon_stock_tag)
        Drawable stockTag;

        /**
         * Binding in the constructor fills every annotated field before the adapter's first bind
         * reads them.
         */
        DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for advertisement rows, with a company card (clCompany and its texts and logo) and a
     * separate full cover image.
     */
    class AdvertiseHolder extends SmartViewHolder{

       @BindView(R.id.cl_company)
       ConstraintLayout clCompany;
       @BindView(R.id.tv_name)
       TextView tvName;
       @BindView(R.id.iv)
       ImageView iv;
       @BindView(R.id.iv_cover)
       ImageView ivCover;
       @BindView(R.id.tv_business)
       TextView tvBusiness;
       @BindView(R.id.tv_phone)
       TextView tvPhone;
       @BindView(R.id.tv_call)
       TextView tvCall;
       @BindView(R.id.tv_location)
       TextView tvLocation;
       @BindView(R.id.tv_ad)
       TextView tvAd;

        /**
         * The bind here fills all nine views before handAdvertiseData uses them.
         */
        AdvertiseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
   }

   /**
    * Holder for VIP moment rows. It has no user or address views, only content, pictures, count,
    * date, the VIP badge and three type tags.
    */
   class PurchaseVipHolder extends SmartViewHolder{

       @BindView(R.id.tv_content)
       TextView tvContent;
       @BindView(R.id.rv_picture)
       RecyclerView rvPicture;
       @BindView(R.id.tv_browse_count)
       TextView tvBrowseCount;
       @BindView(R.id.v_line)
       View vLine;
       @BindView(R.id.tv_date)
       TextView tvDate;
       @BindDrawable(R.drawable.icon_vip3)
       Drawable drawable;
       @BindDrawable(R.drawable.icon_purchase_tag)
       Drawable purchaseTag;
       @BindDrawable(R.drawable.icon_supply_tag)
       Drawable supplyTag;
       @BindDrawable(R.drawable.icon_stock_tag)
       Drawable stockTag;

       /**
        * Fields must be bound here, because handPurchaseVipData sets bounds on the drawables on
        * every bind.
        */
       PurchaseVipHolder(@NonNull View itemView) {
           super(itemView);
           ButterKnife.bind(this, itemView);
       }
   }


}
