/*
 * Holds transcoder entries and works out which target classes a resource class can become for a
 * requested type; lookups are synchronized on the registry.
 */
package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class TranscoderRegistry {
   public final ArrayList transcoders = new ArrayList<>();

   @NonNull
   public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
      ArrayList<Class<R>> transcodeClasses = new ArrayList<>();
      // If the resource already is the requested type, only that type is returned; for example,
      // Bitmap asked as Bitmap gives [Bitmap].
      if (!transcodeClass.isAssignableFrom(resourceClass)) {
         for (Entry entry : (ArrayList<Entry>)this.transcoders) {
            // Each entry that accepts the resource and produces a subtype of the request adds its
            // target once, in list order; Bitmap asked as Drawable with a Bitmap-to-BitmapDrawable
            // entry gives [BitmapDrawable], and no match gives an empty list.
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass) && !transcodeClasses.contains(entry.toClass)) {
               transcodeClasses.add(entry.toClass);
            }
         }
         return transcodeClasses;
      } else {
         transcodeClasses.add(transcodeClass);
         return transcodeClasses;
      }
   }

   public static final class Entry<Z, R> {
      public final Class<Z> fromClass;
      public final Class<R> toClass;
      public final ResourceTranscoder<Z, R> transcoder;

      public Entry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
         this.fromClass = fromClass;
         this.toClass = toClass;
         this.transcoder = transcoder;
      }
   }
}
