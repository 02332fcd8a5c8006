/*
 * Receives the parameter and the background result; LibTask calls it through its Handler.
 */
package com.eltelor.androidlib.async;

public interface OnPost<P, R> {
    void run(P param, R result);
}
