/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltelor.androidlib.media.option;

public class VideoCompressOption {
}
