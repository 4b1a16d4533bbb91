/*
 * Supplies a new WallClock on each get call; Holder keeps one shared provider instance.
 */
package app.clock;

import inject.Provider;

public final class WallClockProvider implements Provider {
   @Override
   public final Object get() {
      return new WallClock();
   }

   public static final class Holder {
      public static final WallClockProvider INSTANCE = new WallClockProvider();
   }
}
