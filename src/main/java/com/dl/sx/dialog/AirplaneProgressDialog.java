/*
 * Wraps an AlertDialog that shows a custom progress bar on a 0 to 100 scale and closes it when the
 * work completes. setTotal must be called first. Callers then report either per-item percentages
 * or a completed count that is converted to a percentage. show() removes the window background and
 * padding so only the inflated layout is drawn.
 */
package com.dl.sx.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.dl.sx.R;
import com.dl.sx.widget.JxProgressBar;

public class AirplaneProgressDialog {
    private View view;
    private AlertDialog dialog;
    private JxProgressBar jxProgressBar;
    private int total;
    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public AirplaneProgressDialog(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_progress_airplane, null);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // Outside touches do not close the dialog, so it stays until progress reaches completion.
        dialog.setCanceledOnTouchOutside(false);
        jxProgressBar = view.findViewById(R.id.jx_progress_bar);
        jxProgressBar.setMax(100);
    }

    /**
     * @param index    index of the current item
     * @param progress progress of the current item
     */
    public void setProgress(int index, int progress) {
        jxProgressBar.setProgress(progress);
        // The per-item form closes the dialog only when the last item, index total - 1, reports
        // 100. It does not install the dismiss callback.
        if(progress == 100 && index == this.total - 1) {
            dialog.dismiss();
        }
    }

    public synchronized void setProgress(int progress){
        // Converts a completed count to a percentage, truncating. Example: 3 of 4 gives 75, 2 of 3
        // gives 66, and 4 of 4 gives 100, which closes the dialog.
        int proportion = Double.valueOf(100f * progress / total).intValue();
        jxProgressBar.setProgress(proportion);
        if(proportion == 100) {
            // The callback is attached only on this completion path, so onDismiss fires only when
            // the count-based form finishes.
            dialog.setOnDismissListener(dialog -> onDismissListener.onDismiss());
            dialog.dismiss();
        }
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void show() {
        dialog.show();
        // The window is adjusted after show(), so these settings apply to the dialog's displayed
        // window.
        Window window = dialog.getWindow();
        if(window != null) {
            window.setBackgroundDrawable(null);
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
