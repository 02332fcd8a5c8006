/*
 * Full-screen dialog that lets the user recommend content to one of two ad positions, or close. A
 * choice fetches the position list from the server and looks for the entry whose position id
 * matches the choice, 6 or 7. If that entry has stock left, ADEditActivity opens with the type and
 * the entry. Otherwise a toast reports that no slots remain. The dialog closes in the request's
 * complete hook, whether or not a match was found.
 */
package com.dl.sx.page.supply;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.ad.ADEditActivity;
import com.dl.sx.vo.ADConfigVo;


/**
 * 供货
 */
public class SupplierRecommendDialog extends Dialog {
    @BindView(R.id.tv_recommend_tiles)
    TextView tvRecommendTiles;
    @BindView(R.id.tv_recommend_tofu)
    TextView tvRecommendTofu;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Package-private, so only classes in this package create the dialog.
     */
    SupplierRecommendDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.sx_dialog_recommend_tt, null);
        // Binding against the inflated view, not the window, lets the lookups run before
        // setContentView.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            // Panel window type, full-screen flag, a transparent background and match-parent size
            // make the layout's own content the only visible surface, covering the screen.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick({R.id.tv_recommend_tiles, R.id.tv_recommend_tofu, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend_tiles://推荐给瓷砖团
                // The number is both the position id matched in the server list and the "type"
                // extra handed to ADEditActivity.
                recommendTT(getContext(), 6);
                break;
            case R.id.tv_recommend_tofu://推荐给豆腐块
                recommendTT(getContext(), 7);
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    //推荐到瓷砖团或豆腐块
    private void recommendTT(Context context, int type) {
        ReGo.getRecommendPositionList().enqueue(new ReCallBack<ADConfigVo>() {
            @Override
            public void response(ADConfigVo vos) {
                super.response(vos);
                // Only the first entry whose id matches is used, and the loop then stops. With no
                // match, nothing opens.
                for (ADConfigVo.Data vo : vos.getData()) {
                    if (vo.getPositionId() == type) {
                        Intent intent = new Intent(context, ADEditActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("data", vo);
                        // Stock of zero or less only shows a toast.
                        if (vo.getStock() > 0) {
                            context.startActivity(intent);
                        } else {
                            ToastUtil.show(context, "剩余广告位不足");
                        }
                        break;
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Dismissing here, not in response, closes the dialog even when no entry matched
                // or stock was empty.
                dismiss();
            }
        });
    }
}
