/*
 * Action with no arguments and no result, usable as a lambda.
 */
package com.eltelor.androidlib.media;

public interface CachedAction {
    void act();
}
