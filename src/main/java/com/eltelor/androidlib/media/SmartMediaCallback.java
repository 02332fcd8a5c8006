/*
 * Empty hooks for resulting local URLs or a permission denial; override as needed.
 */
package com.eltelor.androidlib.media;

public class SmartMediaCallback {
    public void result(String[] localUrls) {
    }
    public void permissionDenied() {
    }
}
