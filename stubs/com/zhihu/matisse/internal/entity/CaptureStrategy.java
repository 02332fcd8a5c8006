/*
 * Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity, not served on Maven
 * Central): where a photo or video taken with the camera is stored and which FileProvider
 * authority shares it with the camera app.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /** Whether the capture may be seen by other apps; the stand-in always shares it through the provider. */
    public final boolean isPublic;
    /** Authority of the app's FileProvider (declared in the manifest). */
    public final String authority;
    /** Folder, under the app's external cache, that takes the captures. */
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
