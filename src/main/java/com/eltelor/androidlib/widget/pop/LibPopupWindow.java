/*
 * Shows a subclass-supplied view as a full-screen, focusable PopupWindow anchored to the bottom of
 * an Activity's decor view. The window is built on the first show call and then reused, so getView
 * runs once per instance. getPopupWindow returns null and dismiss does nothing until then.
 */
package com.eltelor.androidlib.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * @Description 全屏弹窗封装，从底部弹出
 */
public abstract class LibPopupWindow {
  private PopupWindow popupWindow;

  public PopupWindow getPopupWindow() {
    return popupWindow;
  }

  public void show(Activity activity) {
    // Later calls keep the view built for the first Activity passed in.
    if (popupWindow == null) {
      View rootView = getView(activity);
      popupWindow = new PopupWindow(rootView, WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.MATCH_PARENT);
      popupWindow.setClippingEnabled(true);
      popupWindow.setFocusable(true);
      popupWindow.setContentView(rootView);
      popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    } else {
      popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
  }

  public void dismiss() {
    if (popupWindow != null)
      popupWindow.dismiss();
  }

  /**
   * @apiNote 获取转入的根布局
   */
  public abstract View getView(Activity activity);
}
