/*
 * A Glide transformation that blurs an image by shrinking it and scaling it back up with
 * filtering. All instances compare equal and write the same cache key, so Glide treats them as one
 * transformation for both memory and disk caching.
 */
package com.ixlarix.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.ixlarix.android.utils.BlurTransformation";
    private static final int SAMPLING = 8;

    public BlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Down-sampling and scaling back up with filtering blurs the picture
        Bitmap small = Bitmap.createScaledBitmap(toTransform,
                Math.max(1, outWidth / SAMPLING), Math.max(1, outHeight / SAMPLING), true);
        // For example, a 400 by 240 output goes through a 50 by 30 copy. Math.max keeps each side
        // at least 1 when an output side is under 8 pixels.
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This key is the only thing that distinguishes the cached result, so a change to the
        // blur, such as to SAMPLING, needs a new ID or old cached images will be served.
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
