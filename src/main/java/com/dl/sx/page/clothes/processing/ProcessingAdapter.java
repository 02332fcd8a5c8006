/*
 * Fills each row of a list of processing posts from a ProcessingVo.Data item. The row shows the
 * poster's avatar, shortened name, auth style, factory scale, tags, location, note, up to three
 * pictures, visit count, age and comment count. Taps on the row, the center label and the report
 * icon open the detail page, the user's center page or a report dialog. One RecycledViewPool is
 * shared by the picture grids of all rows. The class is marked deprecated.
 */
package com.dl.sx.page.clothes.processing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProcessingVo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProcessingAdapter extends SmartRecyclerAdapter<ProcessingVo.Data> {

    private Context mContext;
    /**
     * Every row's nested picture grid uses this one pool, so picture views can be reused across
     * rows.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    public ProcessingAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_processing, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProcessingVo.Data item, int position) {
        CircleImageView ivAvatar = holder.find(R.id.iv_avatar);
        TextView tvUserName = holder.find(R.id.tv_user_name);
        TextView tvUserAuth = holder.find(R.id.tv_user_auth);
        TextView tvCenter = holder.find(R.id.tv_center);
        TextView tvChat = holder.find(R.id.tv_chat);
        TextView tvCompanyScale = holder.find(R.id.tv_company_scale);
        TextView tvProductMode = holder.find(R.id.tv_product_mode);
        TextView tvLocation = holder.find(R.id.tv_location);
        TextView tvNote = holder.find(R.id.tv_note);

        RecyclerView rvPicture = holder.find(R.id.rv_picture);
        TextView tvView = holder.find(R.id.tv_view);
        TextView tvDate = holder.find(R.id.tv_date);

        TextView tvLeaveMsg = holder.find(R.id.tv_leave_msg);
        ImageView ivReport = holder.find(R.id.iv_report);

        SxGlide.load(mContext, ivAvatar, item.getUserAvatarUrl(),R.drawable.default_avatar,R.drawable.default_avatar);
        String userName = item.getUserName();
        // Names longer than 10 characters are cut to their first 10 plus "…".
        int size = userName.length();
        if (size > 10) {
            userName = userName.substring(0, 10);
            userName = userName + "…";
            tvUserName.setText(userName);
        } else {
            tvUserName.setText(userName);
        }

        int userRealCompanyState = item.getUserRealCompanyState();
        int userRealPersonState = item.getUserRealPersonState();
        //按实名认证状态决定中心入口和认证样式
        int authType;
        // A nonzero company state wins whatever the person state is. For example, company 0 and
        // person 1 gives the personal center with REAL_AUTH_PERSON, while company 1 and person 0
        // gives the company center.
        if (userRealCompanyState == 0 && userRealPersonState == 0) {
            tvCenter.setText("个人中心");
            authType = Definition.REAL_AUTH_NONE;
        } else if (userRealCompanyState == 0) {
            tvCenter.setText("个人中心");
            authType = Definition.REAL_AUTH_PERSON;
        } else {
            tvCenter.setText("企业中心");
            authType = Definition.REAL_AUTH_COMPANY;
        }

        Definition.setRealAuthStyle(tvUserAuth, authType);

        tvCenter.setOnClickListener(v -> skipToUserCenter(item));
        // An empty scale is shown as an empty string.
        tvCompanyScale.setText(LibStr.isEmpty(item.getCompanyScale()) ? "" : item.getCompanyScale());//工厂规模

        List<String> supportTagList = item.getSupportTagList();
        StringBuilder sb = new StringBuilder();
        // Empty tags are skipped. For example, ["A", "", "B"] becomes "A，B", with a full-width
        // comma between shown tags.
        for (String tag : supportTagList) {
            if (!LibStr.isEmpty(tag)) {
                // A comma goes before every shown tag except the first.
                if (sb.length() > 0){
                    sb.append("，");
                }
                sb.append(tag);

            }
        }
        tvProductMode.setText(sb);//产品类型

        tvLocation.setText(item.getProvinceName() + "-" + item.getCityName());//工厂位置

        String note = item.getNote();
        tvNote.setText(LibStr.isEmpty(note) ? "" : note);

        // A new picture adapter is built on every bind. Browsing is turned off, so taps act on the
        // row rather than opening the pictures.
        PictureAdapter pictureAdapter = new PictureAdapter();
        pictureAdapter.setEnableBrowse(false);
        List<PictureAdapter.Picture> pictures = new ArrayList<>();
        // The loop stops once three pictures are collected. A post with five URLs shows only the
        // first three in a single grid row of three columns.
        for (String pictureUrl : item.getPictureUrls()) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteUrl(pictureUrl);
            pictures.add(picture);
            if (pictures.size() == 3) {
                break;
            }
        }
        pictureAdapter.setItems(pictures);
        rvPicture.setAdapter(pictureAdapter);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPicture.setRecycledViewPool(recycledViewPool);
        // Touches on the picture grid are also passed to the row view so the row can react to
        // them. Returning false leaves the grid to handle the event too.
        rvPicture.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });

        int visitCount = item.getVisitCount();
        // Only counts above 10000 go through NumberUtil.format2. For example, exactly 10000 prints
        // as "浏览 10000".
        tvView.setText(String.format("浏览 %s", visitCount > 10000 ? NumberUtil.format2(visitCount) : String.valueOf(visitCount)));
        long creatTime = item.getCreateTime();
        long systemTime = item.getSystemTime();
        // The age is worked out from the post's creation time and the system time carried in the
        // same item.
        tvDate.setText(DateUtil.getDifferDate(creatTime, systemTime));

        int commentCount = item.getCommentCount();

        // With no comments the label text is shown in place of the number 0.
        tvLeaveMsg.setText(commentCount == 0 ? "留言" : String.valueOf(commentCount));

        ivReport.setOnClickListener(v -> new ReportDialog.Builder(mContext).setMasterId(item.getId())
                .setReportType(Definition.REPORT_TYPE_PROCESSING)
                .setReportObject("加工接单：" + item.getUserName())
                .create().show());
        // The visit count is raised locally and the row is rebound before the detail page opens,
        // so the higher count already shows without reloading the data.
        holder.itemView.setOnClickListener(v -> {
            item.setVisitCount(item.getVisitCount() + 1);
            notifyItemChanged(position);
            Intent intent = new Intent(mContext, ProcessingDetailActivity.class);
            intent.putExtra("processingId", item.getId());
            mContext.startActivity(intent);
        });
    }

    //个人中心
    private void skipToUserCenter(ProcessingVo.Data item) {
        // The center page is opened with the poster's user id.
        Intent intent = new Intent(mContext, MultiInfoActivity.class);
        intent.putExtra("userId", item.getUserId());
        mContext.startActivity(intent);
    }


    //留言
    private void leaveMsg(ProcessingVo.Data item) {
        // The comment page receives the poster's id, the post id and the processing module id.
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("publisherId", item.getUserId());
        intent.putExtra("masterId", item.getId());
        intent.putExtra("moduleId", Definition.COMMENT_MODULE_ID_PROCESSING);
        mContext.startActivity(intent);
    }

}
