/*
 * Turns a Bitmap resource into a BitmapDrawable resource by passing it and the stored Resources to
 * LazyBitmapDrawableResource.obtain; the options are ignored.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import bitmap.LazyBitmapDrawableResource;

import engine.Resource;

import options.Options;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
   /**
    * These Resources are handed to each drawable resource this transcoder creates.
    */
   public final Resources resources;

   public BitmapDrawableTranscoder(@NonNull Resources resources) {
      this.resources = resources;
   }

   @Override
   public final Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
      return LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
   }
}
