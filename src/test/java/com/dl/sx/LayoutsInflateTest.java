/*
 * Inflates every file in src/main/res/layout with an AppTheme-wrapped context, attaching each one
 * to a new FrameLayout. It collects failures instead of stopping at the first one. Each layout id
 * is found by reflection on R.layout from the file name, so each file needs a matching field
 * there. A single final assertion lists every failing layout together with its deepest cause.
 */
package com.dl.sx;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every file of res/layout inflates into a parent under the app's theme (AppTheme, as the manifest names it).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // Drops the extension, so "item_row.xml" looks up the field R.layout.item_row.
            String name = file.substring(0, file.lastIndexOf('.'));
            try {
                int id = R.layout.class.getField(name).getInt(null);
                inflater.inflate(id, new FrameLayout(context), true);
            } catch (Throwable e) {
                // Follows getCause down to the innermost throwable, so the report shows both the
                // outer error and its deepest cause.
                Throwable root = e;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failures.add(name + ": " + e + (root != e ? " <- " + root : ""));
            }
        }
        // Keeps an empty layout folder from letting the failure check pass with nothing inflated.
        assertTrue(files.length > 0);
        assertTrue(failures.size() + " of " + files.length + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
