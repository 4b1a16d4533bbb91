/*
 * Drives the licence picker inside SelectOptionActivity under Robolectric against the local test
 * backend, in two ways. Opened from Settings, the current licence is marked, and the pick flows
 * back through the activity result into the app and the Settings row. Opened with a bare intent,
 * the first licence is preselected, and an offline start shows the no-connection dialog. open
 * builds the activity and waits until the fragment's licences have arrived, so no assertion reads
 * rows before they are bound.
 */
package app.license

import android.app.Activity
import android.content.Intent
import app.dialog.NoConnectDialogFragment
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.app
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.find
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.prefs
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.settle
import com.valmetor.mydmv.android.ui.select.SelectOptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingFragment

@RunWith(RobolectricTestRunner::class)
class SelectLicenseFragmentTest {
    companion object {
        /**
         * Touching the lazy server starts the backend and sets the host properties before
         * Robolectric creates the application, so the app's requests go to it.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * Returns the activity and its fragment as a pair. settle polls until licences is non-empty,
     * because the list comes from an asynchronous request and rows would not be bound yet.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(SelectOptionActivity::class.java, intent).setup().get()
        .let { it to it.find<SelectLicenseFragment>() }.also { (_, f) -> settle { f.licenses.isNotEmpty() } }

    /**
     * Reads isSelected of a row's action button. The cast needs that row's view holder to be laid
     * out, so it only works for rows that are visible once open returns.
     */
    private fun rowSelected(fragment: SelectLicenseFragment, row: Int) =
        (fragment.binding.recyclerViewLicense.findViewHolderForAdapterPosition(row) as LicenseAdapter.LicenseViewHolder).binding.actionButton.isSelected

    /** From Settings: licences by priority with the current one marked; the pick is saved and handed back. */
    @Test
    fun changeLicenceFromSettings() {
        OnboardTestKit.online()
        val main = OnboardTestKit.returningUserMain()
        val settings = main.find<SettingFragment>()
        settings.binding.cstChangeVehicle.performClick()
        settle()
        val request = shadowOf(main).nextStartedActivity
        val (select, fragment) = open(request)
        assertEquals(listOf("Car", "Motorcycle", "Commercial"), fragment.licenses.map { it.name })
        // With vehicleSelected set to motorcycle, the mark sits on row 1, matching the order Car,
        // Motorcycle, Commercial asserted above.
        assertEquals("motorcycle", fragment.vehicleSelected)
        assertTrue(rowSelected(fragment, 1))
        assertFalse(rowSelected(fragment, 0))

        // Clicking the first child picks Car. Continue then finishes with RESULT_OK, the lowercase
        // key in the result extra and the display name in preferences.
        fragment.binding.recyclerViewLicense.getChildAt(0).performClick()
        fragment.binding.btnContinue.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals("car", shadowOf(select).resultIntent.getStringExtra("vehicle_selected"))
        assertEquals("Car", prefs.getString("flutter.vehicle.name", null))

        // Feeding the result back to the main activity makes Settings apply it: the app's
        // cachedToken takes the key and the vehicle row shows the name.
        shadowOf(main).receiveResult(request, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        settle()
        assertEquals("car", (app as MyDMVApp).cachedToken)
        assertEquals("Car", settings.binding.tvNameVehicle.text.toString())
    }

    /** Without a given licence the first by priority is preselected and continue is enabled; offline shows the dialog instead. */
    @Test
    fun firstLicencePreselectedAndOfflineDialog() {
        val intent = Intent(app, SelectOptionActivity::class.java)
        val offline = Robolectric.buildActivity(SelectOptionActivity::class.java, intent).setup().get()
        settle()
        // Before online() is called, the select screen shows the no-connection dialog, tagged with
        // its class's simple name, and keeps continue disabled.
        assertNotNull(offline.supportFragmentManager.findFragmentByTag(NoConnectDialogFragment::class.java.simpleName))
        assertFalse(offline.find<SelectLicenseFragment>().binding.btnContinue.isEnabled)

        OnboardTestKit.online()
        // The same intent, now online, carries no licence, so the first by priority is preselected
        // and continue is enabled. The key is saved under flutter.vehicle, while the Settings path
        // above checks flutter.vehicle.name.
        val (select, fragment) = open(intent)
        assertTrue(fragment.binding.btnContinue.isEnabled)
        assertTrue(rowSelected(fragment, 0))
        fragment.binding.btnContinue.performClick()
        assertEquals("car", shadowOf(select).resultIntent.getStringExtra("vehicle_selected"))
        assertEquals("car", prefs.getString("flutter.vehicle", null))
    }
}
