package dynamite;

import android.os.Looper;

public final class ClassLoaderFinder {

	public static Thread loaderThread;
	public static ClassLoader classLoader;

	/**
	 * Synchronized so that the thread lookup runs once. The result is cached only when it is
	 * non-null, so a null result is looked up again on the next call.
	 */
	public static synchronized ClassLoader getClassLoader() {
		if (classLoader == null) {
			loaderThread = findLoaderThread(loaderThread);
			classLoader = sclassNameGetSCL(loaderThread);
		}
		return classLoader;
	}

	/**
	 * Searches the main thread's group for the "dynamiteLoader" group and its "GmsDynamite"
	 * thread, creating either one when it is absent. Returns null if the group is unavailable or a
	 * SecurityException stops the search.
	 */
	private static Thread findLoaderThread(Thread thread) {
		if (thread != null) {
			// Reuse the thread found earlier
			return thread;
		}
		ThreadGroup curr = Looper.getMainLooper().getThread().getThreadGroup();
		if (curr == null) return null;

		synchronized (Void.class) {
			// One thread at a time looks up or creates the loader thread
			try {
				// Locate the thread group
				int length = curr.activeGroupCount();
				// The array is sized from the active count, which is only an estimate, so
				// enumerate may fill fewer slots.
				ThreadGroup[] groups = new ThreadGroup[length];
				curr.enumerate(groups);
				ThreadGroup wantGroup = null;
				for (ThreadGroup group : groups) {
					if ("dynamiteLoader".equals(group.getName())) {
						wantGroup = group;
						break;
					}
				}

				// If we didn't find the threadGroup, create it
				if (wantGroup == null) {
					wantGroup = new ThreadGroup(curr, "dynamiteLoader");
				}

				// Now the thread inside THAT
				length = wantGroup.activeCount();
				Thread[] arr = new Thread[length];
				wantGroup.enumerate(arr);
				Thread want = null;
				for (Thread thr : arr) {
					if ("GmsDynamite".equals(thr.getName())) {
						want = thr;
						break;
					}
				}

				if (want != null) return want;
				// A new thread has its context class loader cleared, so getClassLoader yields null
				// for it.
				want = new LoaderThread(wantGroup);
				try {
					want.setContextClassLoader(null);
					want.start();
				} catch (SecurityException ex) {
					// The created thread is kept even if it could not be set up
					ex.getMessage();
				}
				return want;
			} catch (SecurityException ex) {
				// A SecurityException during the lookup gives a null thread, and therefore a null
				// class loader.
				ex.getMessage();
				return null;
			}
		}
	}

	private static ClassLoader sclassNameGetSCL(Thread thr) {
		if (thr == null) return null;
		// Locks on the thread object, the same monitor LoaderThread holds while it waits.
		synchronized (thr) {
			try {
				return thr.getContextClassLoader();
			} catch (SecurityException ex) {
				ex.getMessage();
				return null;
			}
		}
	}
}
