/*
 * Starts the paywall flow from a FragmentActivity and keeps a purchase callback in onPurchased. It
 * must be added as a lifecycle observer: its onCreate registers an activity-result launcher whose
 * results go to a PaywallResultListener built around this object, so launcher stays null before
 * that. startPurchase replaces the callback and launches requestPurchased on a main-thread scope
 * whose SupervisorJob and ErrorHandler stop one failed coroutine from cancelling the others or
 * crashing.
 */
package com.valmetor.mydmv.android.ui.paywall

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.paywall.PaywallResultListener

class PaywallLauncher(
    val activity: FragmentActivity,
    val fromTutorial: Boolean,
    val fromUnlock: Boolean,
    var onPurchased: () -> Unit,
) : DefaultLifecycleObserver {
    /**
     * Null until onCreate registers it.
     */
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * As a SupervisorJob, a failing child cancels neither this job nor its sibling coroutines.
     */
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job + ErrorHandler())

    override fun onCreate(owner: LifecycleOwner) {
        // Registering with a LifecycleOwner is only allowed before it reaches STARTED, which
        // onCreate meets; the registry unregisters the launcher when the owner is destroyed.
        launcher = activity.activityResultRegistry.register(
            "key",
            owner,
            ActivityResultContracts.StartActivityForResult(),
            PaywallResultListener(this),
        )
    }
    /**
     * condition defaults to "Reopen", the value of Origin.REOPEN.
     */
    fun startPurchase(
        condition: String = Origin.REOPEN.value,
        conditionType: Condition? = null,
        testCondition: String? = null,
        categoryCondition: String? = null,
        onPurchased: () -> Unit
    ) {
        // Overwrites the constructor's callback, so the latest call decides what onPurchased
        // holds.
        this.onPurchased = onPurchased
        // Runs on Dispatchers.Main, and any exception ends in ErrorHandler.
        scope.launch {
            requestPurchased(
                this@PaywallLauncher,
                conditionType,
                onPurchased,
                condition,
                testCondition,
                categoryCondition
            )
        }
    }

    // Swallows failures of the launcher's coroutines instead of crashing.
    class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
    enum class Origin(val value: String) {
        SETTING("Setting"), ONBOARDING("Onboarding"), REOPEN("Reopen"), ICON("Icon")
    }
    /**
     * Values differ in case from Origin ("setting" vs "Setting") and REMOVE_ADS keeps capitals, so
     * string matches must use value exactly.
     */
    enum class Condition(val value: String) {
        SETTING("setting"), ONBOARDING("onboarding"), REOPEN("reopen"),
        LIMIT("limit"), LIMIT_QUESTION("limit-question"), REMOVE_ADS("Remove_Ads")
    }

}
