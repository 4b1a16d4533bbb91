/*
 * Returns the given resource unchanged, so no conversion takes place; one shared instance with a
 * wildcard type is kept in identity.
 */
package app.transcode;

import androidx.annotation.NonNull;

import engine.Resource;

import options.Options;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
   public static final IdentityTranscoder<?> identity = new IdentityTranscoder<>();

   @Override
   public final Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
      return toTranscode;
   }
}
