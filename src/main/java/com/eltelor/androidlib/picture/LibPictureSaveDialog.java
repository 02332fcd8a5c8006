/*
 * Shows a full-width dialog pinned to the bottom of the screen, with cancel and save views. Cancel
 * just closes it; save closes it and then runs the listener given to setConfirmListener.
 */
package com.eltelor.androidlib.picture;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.eltelor.androidlib.R;

public class LibPictureSaveDialog extends Dialog {
    public LibPictureSaveDialog(@NonNull Context context) {
        super(context, R.style.LibPictureDialogBottom);
        View dialogView = View.inflate(context, R.layout.lib_picture_dialog_bottom_save, null);
        setContentView(dialogView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View btnCancel = window.findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Works once the constructor has set the layout. A later call replaces the earlier listener,
     * and the dialog is dismissed before the listener runs.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        View btnSave = getWindow().findViewById(R.id.tv_save);
        btnSave.setOnClickListener(view -> {
            dismiss();
            listener.onClick(view);
        });
    }
}
