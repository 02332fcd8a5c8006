/*
 * Holds a path with a type code, zero for file, one for directory.
 */
package com.eltelor.javalib;

public class FileInfo {

    private String path;

    private static final int TYPE_FILE = 0x00;

    private static final int TYPE_DIR = 0x01;

    private int type;

}
