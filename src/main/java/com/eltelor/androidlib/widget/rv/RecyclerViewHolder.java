/*
 * View holder that caches findViewById results by view id, so repeated lookups during binding skip
 * the search of the view tree.
 */
package com.eltelor.androidlib.widget.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

@Deprecated
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

  private HashMap<Integer, View> viewMap = new HashMap<>();

  public RecyclerViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  public <V extends View> V find(int viewId) {
    View view = viewMap.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      viewMap.put(viewId, view);
    }
    // Unchecked cast: if V is the wrong type, the failure shows up at the caller's assignment.
    return (V) view;
  }
}
