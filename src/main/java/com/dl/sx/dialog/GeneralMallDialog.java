/*
 * Shows a centered confirm dialog with a title, content text, two configurable buttons and a close
 * icon. ButterKnife binds the views in the constructor, so the setters work at any time after
 * construction. The button listeners replace earlier ones and do not dismiss the dialog
 * themselves, while the close icon always dismisses it.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;

public class GeneralMallDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public GeneralMallDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_mall, null);
        setContentView(view);
        // Binding must follow setContentView so the ids resolve inside the inflated view, and must
        // precede any setter that touches the bound fields.
        ButterKnife.bind(this, view);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * GONE also frees the content's layout space, so the buttons move up under the title.
     */
    public void hideContent() {
        tvContent.setVisibility(View.GONE);
    }

    /**
     * Dismissal is left to the listener; clicking this button alone keeps the dialog open.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        btSure.setText(text);
        btSure.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        btCancel.setText(text);
        btCancel.setOnClickListener(listener);
    }

    /**
     * Reached through the binding's debouncing click listener on the close icon.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
