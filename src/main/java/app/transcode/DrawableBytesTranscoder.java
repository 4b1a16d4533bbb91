/*
 * Converts a Drawable resource to bytes according to its type. The bitmap inside a BitmapDrawable
 * is wrapped in a BitmapResource with the pool and passed to the bitmap transcoder. A GifDrawable
 * resource goes straight to the GIF transcoder. Any other drawable yields null.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import bitmap.BitmapResource;

import bitmappool.BitmapPool;

import engine.Resource;

import gif.GifDrawable;

import options.Options;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
   public final BitmapPool bitmapPool;
   public final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;
   public final ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder;

   public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder, @NonNull ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder) {
      this.bitmapPool = bitmapPool;
      this.bitmapBytesTranscoder = bitmapBytesTranscoder;
      this.gifDrawableBytesTranscoder = gifDrawableBytesTranscoder;
   }

   @Override
   public final Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
      Drawable drawable = toTranscode.get();
      if (drawable instanceof BitmapDrawable) {
         Resource bitmapResource = BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), this.bitmapPool);
         return this.bitmapBytesTranscoder.transcode(bitmapResource, options);
      } else {
         // The unchecked cast holds because the instanceof test has just shown that the drawable
         // is a GifDrawable; callers must handle a null result for other drawable types.
         return drawable instanceof GifDrawable ? this.gifDrawableBytesTranscoder.transcode((Resource<GifDrawable>)(Resource)toTranscode, options) : null;
      }
   }
}
