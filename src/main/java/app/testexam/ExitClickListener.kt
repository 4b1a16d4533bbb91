/*
 * Builds the confirm handler: it shows an ad labelled Test Exit and then runs ShowPaywallOnLimit
 * for the dialog.
 */
package app.testexam

import android.view.View

fun ExitClickListener(dialog: TestExamCancelDialog): (View) -> Unit = {
    dialog.showAd("Test Exit") { ShowPaywallOnLimit(dialog).invoke() }
}
