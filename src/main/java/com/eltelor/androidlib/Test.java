/*
 * Declares a class with one package-private method that does nothing.
 */
package com.eltelor.androidlib;

public class Test {

    void v() {
    }
}
