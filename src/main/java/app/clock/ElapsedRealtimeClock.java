/*
 * Reports time as milliseconds since boot, counting deep sleep, through SystemClock.
 */
package app.clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
   @Override
   public final long getTime() {
      return SystemClock.elapsedRealtime();
   }
}
