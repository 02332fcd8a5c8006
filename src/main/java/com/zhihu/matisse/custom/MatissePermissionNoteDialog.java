/*
 * A cancelable full-window dialog that shows a title and explanatory text at the top of the
 * screen; MatisseHelper shows it while a permission prompt is pending and dismisses it once the
 * user answers.
 */
package com.zhihu.matisse.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhihu.matisse.R;

public class MatissePermissionNoteDialog extends Dialog {

    public MatissePermissionNoteDialog(Context context) {
        super(context, R.style.Matisse_FullScreenDialog);

        View v = LayoutInflater.from(context).inflate(R.layout.matisse_dialog_permission_note, null);
        setContentView(v);
        // getWindow may be null, so top gravity and the full-size layout are applied only when a
        // window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setContent(String content) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }
}
