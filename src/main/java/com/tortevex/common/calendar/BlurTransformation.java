/*
 * Glide bitmap transformation that blurs each loaded bitmap with the RenderScript blur intrinsic
 * at a fixed radius of 20. The constructor creates one RenderScript context per instance, and
 * every transform call reuses it. The allocations and the script are built and destroyed inside
 * each call. The disk cache key, equals and hashCode all depend only on the class, so Glide's
 * caches treat any two instances as the same transformation.
 */
package com.tortevex.common.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    /**
     * Fed to the disk cache digest; it holds only the class name, so the key is the same for every
     * instance.
     */
    private static final byte[] ID_BYTES = "BlurTransformation".getBytes(Key.CHARSET);

    private RenderScript renderScript;

    public BlurTransformation(Context context) {
        this.renderScript = RenderScript.create(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The blur works on a mutable ARGB_8888 copy because the intrinsic is created for U8_4
        // elements and its result is written back into this bitmap.
        Bitmap bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Allocation allocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        // The output goes to a separate allocation of the same type as the input, and copyTo then
        // writes it into the bitmap.
        Allocation buffer = Allocation.createTyped(renderScript, allocation.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setInput(allocation);
        script.setRadius(20f);
        script.forEach(buffer);
        buffer.copyTo(bitmap);
        allocation.destroy();
        buffer.destroy();
        script.destroy();

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof com.tortevex.common.calendar.BlurTransformation;
    }

    @Override
    public int hashCode() {
        return "BlurTransformation".hashCode();
    }

}
