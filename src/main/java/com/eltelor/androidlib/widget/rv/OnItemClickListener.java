/*
 * Receives the clicked row's view, its item and its adapter position.
 */
package com.eltelor.androidlib.widget.rv;

import android.view.View;

/**
 * @Description 点击监听器
 */
@Deprecated
public interface OnItemClickListener<T> {
  void clicked(View itemView, T item, int position);
}
