package com.eltelor.androidlib.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * LibStr.isEmpty as the app uses it: null and "" are empty; callers trim themselves.
 */
public class LibStrTest {

    @Test
    public void nullAndEmptyTextAreEmpty() {
        assertTrue(LibStr.isEmpty(null));
        assertTrue(LibStr.isEmpty(""));
    }

    @Test
    public void blankAndOtherTextAreNotEmpty() {
        assertFalse(LibStr.isEmpty(" "));
        assertFalse(LibStr.isEmpty("布"));
    }
}
