/*
 * Bundle builder block that writes support_type 2 into the bundle it runs on.
 */
package app.paywall

import android.os.Bundle

val SupportTypeTwoBundle: Bundle.() -> Unit = { putInt("support_type", 2) }
