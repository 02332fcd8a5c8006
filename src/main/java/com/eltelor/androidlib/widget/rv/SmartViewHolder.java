/*
 * Holder that caches child views by id after the first findViewById, so repeated binds avoid
 * searching the item's view tree.
 */
package com.eltelor.androidlib.widget.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class SmartViewHolder extends RecyclerView.ViewHolder {

  private HashMap<Integer, View> viewMap = new HashMap<>();

  public SmartViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  public <V extends View> V find(int viewId) {
    View view = viewMap.get(viewId);
    // A null lookup result is stored but still reads back as a miss, so the search runs again on
    // the next call.
    if (view == null) {
      view = itemView.findViewById(viewId);
      viewMap.put(viewId, view);
    }
    return (V) view;
  }
}
