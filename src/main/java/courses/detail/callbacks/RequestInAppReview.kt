package courses.detail.callbacks

import android.util.Log
import b6.ReviewFlowListener
import b6.ReviewHolder
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

internal class RequestInAppReview(
	private val fragment: CourseDetailFragment2,
) : () -> Unit {
	override fun invoke() {
		// The review is requested at most once per holder; the flag is set before the request so
		// repeat calls return early even if it fails.
		val holder = ReviewHolder.instance() ?: return
		val activity = fragment.requireActivity()
		if (holder.requested) return
		holder.requested = true
		val context = activity.applicationContext ?: activity
		val manager = pc.g_2(pc.j_2(context))
		// Requests the review flow from the Play Store service; fails at once when the service is unavailable.
		val service = manager.a
		val logger = pc.j_2.c
		logger.b("requestInAppReview (%s)", service.b)
		val task: ab.i_2<Any?>
		// No service connection means the Play Store is missing, so a task that has already failed
		// is returned.
		if (service.a == null) {
			val args = arrayOfNulls<Any>(0)
			if (Log.isLoggable("PlayCore", 6)) {
				qc.h_2.c(logger.a, "Play Store app is either not installed or not the official version", args)
			}
			task = ab.l_2.d(pc.a_2())
		} else {
			val source = ab.j_2<Any?>()
			val connection = service.a
			val request = pc.h_2(service, source, source)
			// The task is registered with the connection before the request is posted, so the
			// connection can find it when the request runs.
			synchronized(connection.f) {
				connection.e.add(source)
				source.a.b(qc.j_2(connection, source))
			}
			synchronized(connection.f) {
				if (connection.k.getAndIncrement() > 0) {
					val connectionLogger = connection.b
					val noArgs = arrayOfNulls<Any>(0)
					if (Log.isLoggable("PlayCore", 3)) {
						qc.h_2.c(connectionLogger.a, "Already connected to the service.", noArgs)
					}
				}
			}
			connection.a().post(qc.l_2(connection, source, request))
			task = source.a
		}
		task.b(
			ReviewFlowListener(
				reviewManager = manager,
				activity = activity,
				reviewHolder = holder
			)
		)
	}
}
