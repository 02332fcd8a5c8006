/*
 * Shows the shop-upgrade failure layout in a full-screen dialog with a transparent window. It
 * closes through its close icon, or by back press, which Dialog allows by default. The layout is
 * inflated and bound in onCreate, so ivClose is null until the dialog is first shown.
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

public class ShopUpgradeFailDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public ShopUpgradeFailDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated on first show, not in the constructor, so nothing about the view can be set
        // before show().
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_upgrade_fail, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // The fullscreen flag hides the status bar while the dialog is up. The transparent
            // background and match-parent size let the layout draw over the whole screen without
            // the default dialog frame.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Takes no view argument because the close icon is the only clickable view bound here.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
