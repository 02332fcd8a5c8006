/*
 * Exercises the item bookkeeping of SmartRecyclerAdapter and RecyclerViewAdapter through minimal
 * subclasses. Their view-creating methods return null and their bind methods do nothing. The tests
 * call adapter methods directly without attaching a RecyclerView, so only item lists, counts,
 * positions and view types are checked, never views.
 */
package com.eltelor.androidlib.widget.rv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Item handling of the list adapters the app's screens extend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdapterItemsTest {

    static class Smart extends SmartRecyclerAdapter<String> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, String data, int position) {
        }
    }

    static class Plain extends RecyclerViewAdapter<String> {
        @Override
        public View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, String item, int position) {
        }
    }

    @Test
    public void smartAdapterAddsToSetItemsAndFindsPosition() {
        Smart adapter = new Smart();
        adapter.setItems(new ArrayList<>(Arrays.asList("a", "b")));
        // addItems appends after the items from setItems, giving a, b, c, so c sits at position 2.
        adapter.addItems(Arrays.asList("c"));
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, adapter.getItemPosition(item -> item.equals("c")));
        // No item matches, so the result is -1.
        assertEquals(-1, adapter.getItemPosition(item -> item.equals("z")));
    }

    @Test
    public void smartAdapterShowsOneBlankRowWhenEmptyAndEnabled() {
        Smart adapter = new Smart();
        // With no items and the blank view enabled, the count is one row rather than zero.
        adapter.setBlankViewEnabled(true);
        assertEquals(1, adapter.getItemCount());
        assertEquals(SmartRecyclerAdapter.VIEW_TYPE_BLANK, adapter.getItemViewType(0));
    }

    @Test
    public void recyclerViewAdapterAddsInsertsAndRemoves() {
        Plain adapter = new Plain();
        adapter.addItem("a");
        adapter.addItem("c");
        // Inserting at 1 gives a, b, c. addItems(null) leaves that unchanged, and removing index 0
        // leaves b, c.
        adapter.addItem(1, "b");
        adapter.addItems(null);
        adapter.remove(0);
        List<String> expected = Arrays.asList("b", "c");
        assertEquals(expected, adapter.getItems());
        // Index 2 is past the two remaining items; getItem returns null there instead of throwing.
        assertNull(adapter.getItem(2));
    }
}
