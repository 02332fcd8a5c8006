/*
 * Binds each assignment item to a card row in a RecyclerView, using the context given to the
 * constructor to inflate rows, load images and start activities. Each bind fills in the
 * publisher's avatar, a shortened name, a verification badge and center label chosen from two
 * verification states, product details, optional price and area-limit rows, up to three
 * thumbnails, visit count, location, relative date and comment count. Click handlers open the
 * publisher's info page, a report dialog or the detail screen. The row click first raises the
 * in-memory visit count and redraws the row, so the new count shows before the detail screen
 * opens.
 */
package com.dl.sx.page.clothes.assignment;

import android.content.Context;
import android.content.Intent;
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
import com.dl.sx.page.comment.CommentActivity;
import com.dl.sx.page.user.MultiInfoActivity;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AssignmentVo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 外发适配器
 */
@Deprecated
public class AssignmentAdapter extends SmartRecyclerAdapter<AssignmentVo.Data> {
    /**
     * Used for layout inflation, Glide loading, building intents and starting activities, so it
     * must be able to start activities for every click handler to work.
     */
    private Context mContext;
    private AssignmentListener assignmentListener;

    /**
     * Callback a host can register through setAssignmentListener, receiving the item whose message
     * action was chosen.
     */
    interface AssignmentListener {

        void leaveMsg(AssignmentVo.Data data);

    }

    public void setAssignmentListener(AssignmentListener assignmentListener) {
        this.assignmentListener = assignmentListener;
    }

    public AssignmentAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_assignment, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final AssignmentVo.Data data, final int position) {
        CircleImageView ivAvatar = holder.find(R.id.iv_avatar);
        TextView tvUserName = holder.find(R.id.tv_user_name);
        TextView tvUserAuth = holder.find(R.id.tv_user_auth);
        TextView tvCenter = holder.find(R.id.tv_center);
        TextView tvChat = holder.find(R.id.tv_chat);
        TextView tvProductName = holder.find(R.id.tv_product_name);
        TextView tvConstructionPeriod = holder.find(R.id.tv_construction_period);
        TextView tvProductNumber = holder.find(R.id.tv_product_number);
        TextView tipPrice = holder.find(R.id.tip_price);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvRequirement = holder.find(R.id.tv_requirement);
        RecyclerView rvProduct = holder.find(R.id.rv_product);
        TextView tvView = holder.find(R.id.tv_view);
        TextView tvLocation = holder.find(R.id.tv_location);
        TextView tvDate = holder.find(R.id.tv_date);
        TextView tvLeaveMsg = holder.find(R.id.tv_leave_msg);
        TextView tipLimit = holder.find(R.id.tip_limit);
        TextView tvLimit = holder.find(R.id.tv_limit);
        ImageView ivReport = holder.find(R.id.iv_report);

        SxGlide.load(mContext, ivAvatar, data.getUserAvatarUrl(), R.drawable.default_avatar, R.drawable.default_avatar);

        // Long user names are shortened and end with an ellipsis
        String userName = data.getUserName();
        // The user name must be non-null here, since length() is called on it directly.
        int length = userName.length();
        if (length > 10) {
            // The cut keeps the first 10 characters plus "…". Names of 10 characters or fewer are
            // shown whole.
            tvUserName.setText(userName.substring(0, 10) + "…");
        } else {
            tvUserName.setText(userName);
        }

        int userRealCompanyState = data.getUserRealCompanyState();
        int userRealPersonState = data.getUserRealPersonState();
        int realAuth;
        // Company state wins over person state: company 0 and person 0 gives no badge, company 0
        // with person 1 gives the person badge, and company 1 gives the company badge and "企业中心"
        // whatever the person state is.
        if (userRealCompanyState == 0 && userRealPersonState == 0) {
            tvCenter.setText("个人中心");
            realAuth = Definition.REAL_AUTH_NONE;
        } else if (userRealCompanyState == 0) {
            tvCenter.setText("个人中心");
            realAuth = Definition.REAL_AUTH_PERSON;
        } else {
            tvCenter.setText("企业中心");
            realAuth = Definition.REAL_AUTH_COMPANY;
        }
        Definition.setRealAuthStyle(tvUserAuth, realAuth);


        tvCenter.setOnClickListener(v -> skipToUserCenter(data));
        String name = data.getName();
        tvProductName.setText(LibStr.isEmpty(name) ? "" : name);
        // The period is shown as a day count followed by "天", so a period of 7 reads "7天".
        tvConstructionPeriod.setText(data.getDayPeriod() + "天");
        // Quantity and unit are joined with no separator.
        tvProductNumber.setText(data.getQuantity() + data.getUnit());

        double money = data.getUnitPrice();
        // A unit price of exactly zero means no price was given, so both the label and the value
        // are hidden.
        if (money == 0.0) {
            tipPrice.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        } else {
            tipPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(MoneyUtil.format(money) + "元");
        }


        String limitAreas = data.getAreaLimit();
        // An empty area limit hides both the label and the value, so no blank row is left.
        if (LibStr.isEmpty(limitAreas)) {
            tipLimit.setVisibility(View.GONE);
            tvLimit.setVisibility(View.GONE);
        } else {
            tipLimit.setVisibility(View.VISIBLE);
            tvLimit.setVisibility(View.VISIBLE);
            tvLimit.setText(limitAreas);
        }


        String requirement = data.getRequirement();
        tvRequirement.setText(LibStr.isEmpty(requirement) ? "" : requirement);


        // A fresh picture adapter is built on each bind, so a recycled row never keeps the
        // previous item's thumbnails.
        PictureAdapter adapter = new PictureAdapter();
        adapter.setEnableBrowse(false);

        // Show at most three pictures
        List<PictureAdapter.Picture> pictureList = new ArrayList<>();
        // The URL list must be non-null. The loop stops once three pictures are collected, so five
        // URLs give three thumbnails, two give two, and an empty list leaves the grid empty.
        for (String url : data.getPictureUrls()) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteUrl(url);
            pictureList.add(picture);
            if (pictureList.size() == 3) {
                break;
            }
        }
        adapter.setItems(pictureList);
        rvProduct.setAdapter(adapter);
        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
        int visitCount = data.getVisitCount();
        // Only counts strictly above 10000 go through NumberUtil.format2. A count of 9876 or
        // exactly 10000 is printed as a plain integer, for example "浏览 9876".
        tvView.setText(String.format("浏览 %s", visitCount > 10000 ? NumberUtil.format2(visitCount) : String.valueOf(visitCount)));
        tvLocation.setText(data.getProvinceName() + " - " + data.getCityName() + " ");
        long createTime = data.getCreateTime();
        long systemTime = data.getSystemTime();
        // The age is measured against the system time carried in the item, not against the device
        // clock.
        tvDate.setText(DateUtil.getDifferDate(createTime, systemTime));
        int commentCount = data.getCommentCount();
        // With no comments the label "留言" is shown instead of "0".
        tvLeaveMsg.setText(commentCount == 0 ? "留言" : String.valueOf(commentCount));


        // Pass touches on the picture grid through to the item view
        rvProduct.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });

        // The report targets this item's id under the assignment report type, and the description
        // is the item name after the "订单外发：" prefix.
        ivReport.setOnClickListener(v -> new ReportDialog.Builder(mContext)
                .setMasterId(data.getId())
                .setReportType(Definition.REPORT_TYPE_ASSIGNMENT)
                .setReportObject("订单外发："+ data.getName())
                .create().show());
        // The position is the one captured at bind time. notifyItemChanged rebinds that row so the
        // raised visit count is shown, and the change is made only in memory.
        holder.itemView.setOnClickListener(v -> {
            data.setVisitCount(data.getVisitCount() + 1);
            notifyItemChanged(position);
            Intent intent = new Intent(mContext, AssignmentDetailActivity.class);
            intent.putExtra("assignmentId", data.getId());

            mContext.startActivity(intent);
        });
    }

    /**
     * Opens the publisher's info screen, keyed by the item's userId.
     */
    private void skipToUserCenter(AssignmentVo.Data data) {
        Intent intent = new Intent(mContext, MultiInfoActivity.class);
        intent.putExtra("userId", data.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Opens the comment screen with the publisher id, this item's id as master id, and the
     * assignment comment module id.
     */
    private void leaveMsg(AssignmentVo.Data data) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("publisherId", data.getUserId());
        intent.putExtra("masterId", data.getId());
        intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_ASSIGNMENT);
        mContext.startActivity(intent);
    }
}
