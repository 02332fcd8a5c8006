/*
 * Empty hooks for a response body, a failure and completion; override any subset.
 */
package com.eltelor.androidlib.http;

public class SmartRequestCallback {
    public void response(String body) {
    }
    public void error(Exception e) {
    }
    public void complete() {
    }
}
