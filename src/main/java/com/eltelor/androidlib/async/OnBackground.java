/*
 * Computes a result from a parameter; LibTask calls it on a pool thread.
 */
package com.eltelor.androidlib.async;

public interface OnBackground<P, R> {
    R run(P param);
}
