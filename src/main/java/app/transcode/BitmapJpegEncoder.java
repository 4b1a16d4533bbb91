/*
 * Encodes a Bitmap resource as JPEG bytes at quality 100, the top of the 0 to 100 scale, and
 * returns them as a byte-array resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import bytes.BytesResource;

import engine.Resource;

import java.io.ByteArrayOutputStream;

import options.Options;

public final class BitmapJpegEncoder implements ResourceTranscoder<Bitmap, byte[]> {
   public final Bitmap.CompressFormat format;
   public final int quality;

   public BitmapJpegEncoder() {
      this.format = Bitmap.CompressFormat.JPEG;
      this.quality = 100;
   }

   @Override
   public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      toTranscode.get().compress(this.format, this.quality, stream);
      // The bitmap is recycled only after compress has read it, and the returned bytes no longer
      // depend on it.
      toTranscode.recycle();
      return new BytesResource(stream.toByteArray());
   }
}
