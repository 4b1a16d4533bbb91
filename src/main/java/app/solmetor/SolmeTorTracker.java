/*
 * Coordinates seven d3 controllers under one lock. areAllConstraintsMet checks a work id against
 * them, replaceTrackedWork swaps their tracked work, and reset clears it. The tracker binds itself
 * to each controller as its callback.
 */
package app.solmetor;

import android.content.Context;

import androidx.annotation.NonNull;

import d3.e_2;
import d3.f_2;
import d3.g_2;

import g3.p_2;

import x2.h_2;

public final class SolmeTorTracker implements d3.c_2.a_2 {
    public final ConstraintListener listener;
    public final d3.c_2<?>[] trackers;
    public final Object lock;

    public SolmeTorTracker(@NonNull Context context, @NonNull j3.a_2 taskExecutor, ConstraintListener listener) {
        // Controllers receive the application context rather than the one passed in, so none of
        // them holds on to the caller's context.
        Context applicationContext = context.getApplicationContext();
        this.listener = listener;
        this.trackers = new d3.c_2[] {
                new d3.a_2(applicationContext, taskExecutor),
                new d3.b_2(applicationContext, taskExecutor),
                new d3.h_2(applicationContext, taskExecutor),
                new d3.d_2(applicationContext, taskExecutor),
                new g_2(applicationContext, taskExecutor),
                new f_2(applicationContext, taskExecutor),
                new e_2(applicationContext, taskExecutor)
        };
        this.lock = new Object();
    }

    public final boolean areAllConstraintsMet(@NonNull String workSpecId) {
        synchronized (this.lock) {
            for (d3.c_2 constraintController : this.trackers) {
                // Only controllers that already hold a value are checked.
                Object value = constraintController.b;
                // Returns false at the first controller where c(b) holds and a contains the id; if
                // none match, including when every b is null, the result is true.
                if (value != null && constraintController.c(value) && constraintController.a.contains(workSpecId)) {
                    h_2 logger = h_2.c();
                    String.format("Work %s constrained by %s", workSpecId, constraintController.getClass().getSimpleName());
                    logger.a();
                    return false;
                }
            }
            return true;
        }
    }
    public final void replaceTrackedWork(@NonNull Iterable<p_2> workSpecs) {
        // Detach the callbacks, replace the tracked work, then attach the callbacks again.
        synchronized (this.lock) {
            for (d3.c_2 controller : this.trackers) {
                // Only controllers that currently hold a callback are touched; each gets d cleared
                // and then one e(null, b) call.
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }
            for (d3.c_2<?> controller : this.trackers) {
                // Every controller is detached before any receives the new work, so none is bound
                // to this tracker while the work is being swapped.
                controller.d(workSpecs);
            }
            for (d3.c_2 controller : this.trackers) {
                // Skips controllers already bound to this tracker, so e(this, b) runs once for
                // each controller that needed rebinding.
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }
        }
    }

    public final void reset() {
        synchronized (lock) {
            for (d3.c_2 controller : this.trackers) {
                // Empty controllers are skipped, so c.b(controller) runs only for a controller
                // whose a actually held ids.
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    controller.c.b(controller);
                }
            }
        }
    }

    static {
        // Tag built by h_2.e from the class name and set once when the class loads.
        String tagWithPrefix = h_2.e("SolmeTorTracker");
        TAG = tagWithPrefix;
    }

    public static final String TAG;
}
