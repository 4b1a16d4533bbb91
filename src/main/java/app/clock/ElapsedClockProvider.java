/*
 * Supplies a new ElapsedRealtimeClock on each get call; Holder keeps one shared provider.
 */
package app.clock;

import inject.Provider;

public final class ElapsedClockProvider implements Provider {
   @Override
   public final Object get() {
      return new ElapsedRealtimeClock();
   }

   public static final class Holder {
      public static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();
   }
}
