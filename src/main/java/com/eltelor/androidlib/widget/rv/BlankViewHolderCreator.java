/*
 * Builds a holder of type H for a given parent and view type.
 */
package com.eltelor.androidlib.widget.rv;

import android.view.ViewGroup;

public interface BlankViewHolderCreator<H extends SmartViewHolder>{
    H onCreate(ViewGroup parent, int viewType);
}
