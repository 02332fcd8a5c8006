/*
 * Declares a callback that takes no arguments and returns nothing.
 */
package com.eltelor.androidlib.async;

public interface OnPre {
    void run();
}
