/*
 * Binds each points task to a row and uses the task id to pick the button label and the tap
 * action. Most ids map to an Intent for a screen to open. Ids 401, 102 and 204 get an empty Intent
 * only so that the tap handler passes its null check, and the handler then calls the sign listener
 * or the register listener, or shows a share hint. Rows in state 0 get that action; any other
 * state shows a disabled completed button. PointTaskActivity sets both listeners right after it
 * creates the adapter.
 */
package com.dl.sx.page.sign;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.page.clothes.assignment.AssignmentEditActivity;
import com.dl.sx.page.clothes.garment.GarmentEditActivity;
import com.dl.sx.page.clothes.looking.LookingEditActivity;
import com.dl.sx.page.clothes.processing.ProcessingEditActivity;
import com.dl.sx.page.product.ProductEditActivity;
import com.dl.sx.page.purchase.PurchaseEditActivity;
import com.dl.sx.page.real.MultiRealAuthActivity;
import com.dl.sx.page.supply.SupplyEditActivity;
import com.dl.sx.page.user.UserFeedbackActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PointTaskVo;

public class PointTaskAdapter extends SmartRecyclerAdapter<PointTaskVo.Data> {

    /**
     * Used to inflate rows, build Intents, start activities and show toasts.
     */
    private Context context;
    private SignClickListener signClickListener;
    private RegisterListener registerListener;

    public PointTaskAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding the row to it.
        return new SmartViewHolder(LayoutInflater.from(context).inflate(R.layout.sx_recycler_point_task, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, PointTaskVo.Data data, int position) {
        TextView tvTaskTitle = holder.find(R.id.tv_task_title);
        ImageView ivTaskIcon = holder.find(R.id.iv_task_icon);
        TextView tvTaskNum = holder.find(R.id.tv_task_num);
        TextView tvPointNum = holder.find(R.id.tv_point_num);
        Button btGo = holder.find(R.id.bt_go);
        View vLine = holder.find(R.id.v_line);
        // Hides the divider under the last row only; INVISIBLE keeps its space. Example: with 5
        // items, only position 4 hides it.
        if (position == getItems().size() - 1) {
            vLine.setVisibility(View.INVISIBLE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        SxGlide.load(ivTaskIcon, ivTaskIcon, data.getIconUrl(), R.color.grey_err, R.color.grey_err);

        tvTaskTitle.setText(data.getName());
        // Points show as a plus sign and the number, e.g. 10 becomes "+10".
        tvPointNum.setText(String.format("+%d", data.getPoints()));
        int count = data.getCount();
        int maxCount = data.getMaxCount();
        // Progress shows count over max, e.g. a count of 2 and a max of 5 give "(2/5)".
        tvTaskNum.setText(String.format("(%d/%d)", count, maxCount));

        long taskId = data.getTaskId();
        // These three tasks hide the progress text but keep its space.
        if (taskId == 401L || taskId == 160L || taskId == 102) {
            tvTaskNum.setVisibility(View.INVISIBLE);
        } else {
            tvTaskNum.setVisibility(View.VISIBLE);
        }

        int state = data.getState();
        // intent stays null for ids 101 and 207, so their button shows a label but a tap on it
        // does nothing.
        Intent intent = null;
        // Default label, kept by ids 103 and 104, which set no label of their own; any id outside
        // the chain ends with an empty label and a null intent.
        String btContent = "去认证";
        if (taskId == 101) {
            btContent = "去完成";
        } else if (taskId == 160) {
            intent = new Intent(context, MultiRealAuthActivity.class);
            btContent = "去完善";
        } else if (taskId == 401) {
            // This empty Intent is not started; it only lets the tap pass the null check and reach
            // the sign branch below.
            intent = new Intent();
            btContent = "签到";
        } else if (taskId == 102) {
            intent = new Intent();
            btContent = "领取";
        } else if (taskId == 103) {
            intent = new Intent(context, MultiRealAuthActivity.class);
        } else if (taskId == 104) {
            intent = new Intent(context, MultiRealAuthActivity.class);
        } else if (taskId == 201) {
            intent = new Intent(context, SupplyEditActivity.class);
            btContent = "去发布";
        } else if (taskId == 202) {
            intent = new Intent(context, PurchaseEditActivity.class);
            btContent = "去发布";
        } else if (taskId == 203) {
            intent = new Intent(context, ProductEditActivity.class);
            btContent = "去发布";
        } else if (taskId == 204) {
            intent = new Intent();
            btContent = "去分享";

        } else if (taskId == 205) {
            intent = new Intent(context, InviteActivity.class);
            btContent = "去邀请";
        } else if (taskId == 206) {
            intent = new Intent(context, UserFeedbackActivity.class);
            btContent = "去完成";
        } else if (taskId == 207) {
            btContent = "去完成";
        } else if (taskId == 208) {
            intent = new Intent(context, AssignmentEditActivity.class);
            btContent = "去发布";
        } else if (taskId == 209) {
            intent = new Intent(context, ProcessingEditActivity.class);
            btContent = "去发布";
        } else if (taskId == 210) {
            intent = new Intent(context, LookingEditActivity.class);
            btContent = "去发布";
        } else if (taskId == 211) {
            intent = new Intent(context, GarmentEditActivity.class);
            btContent = "去发布";
        } else {
            btContent = "";
        }

        if (state == 0) {//未完成
            btGo.setText(btContent);
            btGo.setEnabled(true);

            // Copied into an effectively final local so that the lambda can capture it, since
            // intent is reassigned above.
            Intent finalIntent = intent;
            btGo.setOnClickListener(v -> {
                if (finalIntent != null) {
                    // Share, sign and register are tested before startActivity, so their empty
                    // Intents are not launched.
                    if (taskId == 204) {
                        // Builds the share hint around this row's max count.
                        ToastUtil.show(context, "每天前" + data.getMaxCount() + "次分享可获得积分哟~");
                    } else if (taskId == 401) {
                        signClickListener.onClick();
                    } else if (taskId == 102) {
                        // The button is passed along so the activity can mark it done once the
                        // server accepts.
                        registerListener.onClick(btGo);
                    } else {
                        context.startActivity(finalIntent);
                    }
                }
            });
        } else {//已完成
            // Any non-zero state counts as done; the click listener is still replaced so that a
            // recycled row does not keep the previous row's action.
            btGo.setText("已完成");
            btGo.setEnabled(false);
            btGo.setOnClickListener(v -> ToastUtil.show(context, "任务已完成"));
        }
    }

    public void setSignClickListener(SignClickListener signClickListener) {
        this.signClickListener = signClickListener;
    }

    public interface SignClickListener {
        void onClick();
    }

    public void setRegisterListener(RegisterListener registerListener) {
        this.registerListener = registerListener;
    }

    public interface RegisterListener {
        void onClick(Button btGo);
    }

}
