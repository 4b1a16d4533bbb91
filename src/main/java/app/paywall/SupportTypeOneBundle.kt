/*
 * Bundle builder block that writes support_type 1 into the bundle it runs on.
 */
package app.paywall

import android.os.Bundle

val SupportTypeOneBundle: Bundle.() -> Unit = { putInt("support_type", 1) }
