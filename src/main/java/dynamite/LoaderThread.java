package dynamite;

/** A placeholder thread whose context class loader is cleared by its creator. */
public final class LoaderThread extends Thread {

	/**
	 * The name must stay "GmsDynamite" because ClassLoaderFinder looks the thread up by this exact
	 * name.
	 */
	public LoaderThread(ThreadGroup tg) {
		super(tg, "GmsDynamite");
	}

	@Override
	public final void run() {

		// Run in a low-priority background thread.
		android.os.Process.setThreadPriority(19);

		// Park until interrupted
		synchronized (this) {
			try {
				// Loops because wait() can return spuriously; only an interrupt ends the thread.
				while (true) {
					wait();
				}
			} catch (InterruptedException ignored) {
			}
		}
	}
}
