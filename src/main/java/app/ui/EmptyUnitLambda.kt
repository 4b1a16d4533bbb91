package app.ui

import androidx.viewbinding.ViewBinding

/**
 * A receiver lambda with no effect, for use where a binding block is optional.
 */
val EmptyUnitLambda: (ViewBinding.() -> Unit) = {
    // This lambda does nothing
}
