/*
 * Turns the bytes behind a GifDrawable into a byte-array resource. It takes a read-only view of
 * the drawable's buffer. It reuses the backing array only when the buffer is writable,
 * array-backed and covers that whole array. In every other case it copies from position 0 up to
 * the limit into a new array.
 */
package app.transcode;

import androidx.annotation.NonNull;

import bytes.BytesResource;

import engine.Resource;

import gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import options.Options;

import util.ByteBufferUtil;

public final class GifDrawableBytesEncoder implements ResourceTranscoder<GifDrawable, byte[]> {
   @Override
   public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
      ByteBuffer buffer = toTranscode.get().w.a.a.b().asReadOnlyBuffer();
      AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
      ByteBufferUtil.SafeArray safeArray;
      if (!buffer.isReadOnly() && buffer.hasArray()) {
         safeArray = new ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
      } else {
         safeArray = null;
      }

      byte[] bytes;
      if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
         bytes = buffer.array();
      } else {
         ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
         // For example, a limit of 1024 gives a 1024-byte array, filled after the view is rewound
         // to position 0.
         bytes = new byte[readOnlyBuffer.limit()];
         ((Buffer)readOnlyBuffer).position(0);
         readOnlyBuffer.get(bytes);
      }

      return new BytesResource(bytes);
   }
}
