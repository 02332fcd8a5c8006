/*
 * Stand-in for umeng share's UMImage (com.umeng.socialize.media, not served on Maven Central): a
 * picture of a share, given by its address.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String mImageUrl;

    public UMImage(Context context, String imageUrl) {
        mImageUrl = imageUrl;
    }
}
