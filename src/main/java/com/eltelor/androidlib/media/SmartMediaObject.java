/*
 * Holds one media file's path in a private field with no accessors.
 */
package com.eltelor.androidlib.media;

public class SmartMediaObject {

    // 真实文件路径
    private String path;
}
