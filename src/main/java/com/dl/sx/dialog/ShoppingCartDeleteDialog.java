/*
 * A centered dialog confirms deleting shopping-cart items. The delete button dismisses and then
 * calls CartDeleteListener.onDelete, while the wait button and the close icon only dismiss. The
 * layout is inflated and bound in the constructor, so the views exist right away. Text passed to
 * setContent is applied only in show(), so it must be set before show() to appear.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;

public class ShoppingCartDeleteDialog extends Dialog {
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.bt_wait)
    Button btWait;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private CartDeleteListener cartDeleteListener;
    /**
     * Replacement text for tvContent; when empty, the text already in tvContent stays.
     */
    private String content;

    /**
     * Only stores the text; a call made after show() takes effect on the next show().
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCartDeleteListener(CartDeleteListener cartDeleteListener) {
        this.cartDeleteListener = cartDeleteListener;
    }

    public interface CartDeleteListener {
        void onDelete();
    }

    public ShoppingCartDeleteDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shopping_cart_delete, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Back press and taps outside close the dialog without calling onDelete.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() on every show, so one instance can be reused with different
        // text. Text that LibStr.isEmpty reports as empty leaves the previous text in place.
        if (!LibStr.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    @OnClick({R.id.bt_delete, R.id.bt_wait, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_delete:
                // Dismisses before notifying, so the dialog is already closing when the listener's
                // delete work starts.
                dismiss();
                cartDeleteListener.onDelete();
                break;
            // Wait and close share one branch, and neither one notifies the listener.
            case R.id.bt_wait:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
