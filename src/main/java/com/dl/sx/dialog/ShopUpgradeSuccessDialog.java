/*
 * Shows the shop-upgrade success layout in a full-screen dialog with a transparent window, closed
 * by its close icon or by back press, which Dialog allows by default. The view is inflated and
 * bound only in onCreate, so ivClose stays null until the first show().
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;

public class ShopUpgradeSuccessDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public ShopUpgradeSuccessDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated on first show, so the dialog's views are not available right after
        // construction.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_upgrade_success, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // With the fullscreen flag set, the status bar is hidden while the dialog shows. The
            // match-parent layout over a transparent background covers the screen without a dialog
            // frame.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * No view argument is needed, because only the close icon is bound to this handler.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
