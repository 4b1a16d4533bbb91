/*
 * Subclasses decide how the screen closes with its result by implementing finishWithResult.
 */
package com.valmetor.mydmv.android.ui.paywall.unlock

/**
 * Base of the statistic result screen: its Hilt layer and the way it closes with a result once
 * the category is unlocked.
 */
abstract class BaseStatisticResultActivity : Hilt_UnlockCategoryActivity() {
    abstract fun finishWithResult()
}
