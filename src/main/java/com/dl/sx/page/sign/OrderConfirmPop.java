/*
 * Full-screen popup that asks the user to confirm spending points on one item. The constructor
 * inflates the layout and binds its views with ButterKnife. It then fills in the cover, title and
 * point cost from the record and pads the bottom by the measured bar height. show() displays the
 * popup centred over the parent view. The confirm button calls the ConfirmListener, which must be
 * set before it is tapped, and the back view dismisses the popup; confirming does not dismiss it.
 */
package com.dl.sx.page.sign;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CommodityExchangeVo;
import com.dl.sx.widget.RoundImageView;

public class OrderConfirmPop extends PopupWindow {

    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_point_cost)
    TextView tvPointCost;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    private View parent;
    private ConfirmListener confirmListener;

    public OrderConfirmPop(Activity context, View parent, CommodityExchangeVo.Data data) {
        super(context);

        this.parent = parent;
        // The layout is inflated against parent for its layout params but not attached to it.
        // parent must be a ViewGroup, or this cast throws ClassCastException.
        View view = LayoutInflater.from(context).inflate(R.layout.sx_popup_order_confirmation, (ViewGroup) parent, false);

        ButterKnife.bind(this, view);

        setContentView(view);
        // With clipping off and match-parent width and height, the popup window can extend past
        // the screen's usual bounds.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The cover is the slim poster URL if it is non-empty, otherwise the first top picture. If
        // neither exists the cover is null and the grey error colour is shown.
        String cover;
        if (!LibStr.isEmpty(data.getSlimPosterPathUrl())) {
            cover = data.getSlimPosterPathUrl();
        } else if (data.getTopPictureUrls() != null && data.getTopPictureUrls().size() > 0) {
            cover = data.getTopPictureUrls().get(0);
        } else {
            cover = null;
        }
        SxGlide.load(ivCover,ivCover,cover,R.color.grey_err,R.color.grey_err);

        tvTitle.setText(LibStr.isEmpty(data.getTitle()) ? "" : data.getTitle());

        int points = data.getPoints();
        tvPointCost.setText(String.format("%d积分",points));
        // The same value appears twice: once with the "积分" suffix and once as a bare number.
        tvPointNum.setText(String.valueOf(points));

        // The padding is computed once, at construction. If the decor view has not been laid out
        // yet, both heights are 0 and no padding is added.
        clRoot.setPadding(0, 0, 0, getVirtualNavigationBarHeight(context));
    }

    /**
     * 获取虚拟导航栏的高度
     */
    private int getVirtualNavigationBarHeight(Activity context) {
        // 获取整个视图的高度。
        int totalHeight = context.getWindow().getDecorView().getHeight();
        // Only the rect's height is used, so it does not matter that the rect is in the content
        // view's own coordinates.
        Rect outRect = new Rect();
        // 获取View的可视区域
        context.getWindow().findViewById(android.R.id.content).getDrawingRect(outRect);
        // 虚拟导航栏和状态栏的高度
        int vituralNavigationBarHeight = totalHeight - outRect.height();
        // 如果大于0，则有虚拟键
        return vituralNavigationBarHeight > 0 ? vituralNavigationBarHeight : 0;
    }

    /**
     * Dismissing first means that calling show while the popup is visible shows it again at the
     * centre.
     */
    public void show(){
        if (isShowing())
            dismiss();

        showAtLocation(parent, Gravity.CENTER,0,0);
    }

    @OnClick({R.id.view_back, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Only the two bound ids reach this method. The popup stays open after confirm unless the
        // listener dismisses it.
        switch (view.getId()) {
            case R.id.bt_confirm:
                confirmListener.confirm();
                break;
            case R.id.view_back:
                dismiss();
                break;
        }
        
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void confirm();
    }
    
}
