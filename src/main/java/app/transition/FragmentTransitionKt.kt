/*
 * Holds the transition implementations and small helpers for fragment transitions. impl is built
 * by reflection and is null when construction throws or the instance is not a
 * FragmentTransitionImpl.
 */
package app.transition

import android.view.View
import app.collection.CompactMap
import app.support.TransitionImplProvider
import java.util.Objects

@JvmField
val impl: FragmentTransitionImpl? = try {
    TransitionImplProvider::class.java.getDeclaredConstructor().newInstance() as? FragmentTransitionImpl
} catch (e: Exception) {
    null
}

@JvmField
val DEFAULT_IMPL: FragmentTransitionDefault? = FragmentTransitionDefault()

fun validateFragments(
    inFragment: HostFragment,
    outFragment: HostFragment,
    isPop: Boolean,
    sharedElements: CompactMap<String, String>,
) {
    // Only the fragment on the side of the transition direction is null-checked.
    if (isPop) {
        Objects.requireNonNull(outFragment)
    } else {
        Objects.requireNonNull(inFragment)
    }
}

fun CompactMap<String, String>.findKeyForValue(value: String): String? {
    // Returns the first key, in entry iteration order, whose value equals value, or null when
    // nothing matches; later matching keys are ignored.
    val matches = entries.filter { (it.value == value) }
    val keys = ArrayList<String>(matches.size)
    for ((k, _) in matches) keys += k
    return keys.firstOrNull()
}

fun setViewsVisibility(views: List<View>, visibility: Int) {
    for (view in views) {
        view.visibility = visibility
    }
}
