/*
 * Contract for converting a resource of type Z into a resource of type R.
 */
package app.transcode;

import androidx.annotation.NonNull;

import engine.Resource;

import options.Options;

public interface ResourceTranscoder<Z, R> {
   Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
