/*
 * A serializable type that declares no fields or methods.
 */
package com.eltelor.androidlib.picture;

import java.io.Serializable;

@Deprecated
public class LibPictureCropConfig implements Serializable {
}
