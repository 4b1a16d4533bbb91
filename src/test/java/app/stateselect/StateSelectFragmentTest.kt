/*
 * Tests the state picker inside SelectOptionActivity, opened with type_open_select_screen 0, in
 * three situations. From Settings, the current state is preselected and the new pick is saved as
 * JSON in preferences and returned to the main screen. A search that matches nothing and is then
 * cleared must empty and refill the list, and offline no list loads at all. open builds the
 * activity and waits until stateList is filled from the backend; resultState reads the State
 * parcel under state_selected from the finished activity's result, or null if there is none.
 */
package app.stateselect

import android.app.Activity
import android.content.Intent
import app.data.models.State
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
class StateSelectFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * assertEquals compares this with the fragment's selection and with the result parcel, so its
     * fields must match those of the Texas entry the screen holds.
     */
    private val texas = State("tx", "Texas", "TX", 2)

    private fun open(intent: Intent) = Robolectric.buildActivity(SelectOptionActivity::class.java, intent).setup().get()
        .let { it to it.find<StateSelectFragment>() }.also { (_, f) -> settle { f.stateList.isNotEmpty() } }

    private fun resultState(activity: Activity) = shadowOf(activity).resultIntent?.getParcelableExtra<State>("state_selected")

    /** From Settings: the current state comes preselected, the new choice is saved and handed back to the main screen. */
    @Test
    fun changeStateFromSettings() {
        OnboardTestKit.online()
        val main = OnboardTestKit.returningUserMain()
        val settings = main.find<SettingFragment>()
        settings.binding.cstChangeState.performClick()
        settle()
        val request = shadowOf(main).nextStartedActivity
        // Settings asks for screen type 0, the type this file opens the state picker with.
        assertEquals(0, request.getIntExtra("type_open_select_screen", -1))
        val (select, fragment) = open(request)
        assertEquals(texas, fragment.selectedState)

        // Row 1 of the loaded list is New York; clicking it replaces the preselected Texas.
        fragment.binding.recyclerViewState.getChildAt(1).performClick()
        fragment.binding.btnContinue.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals("New York", resultState(select)?.name)
        assertTrue(select.isFinishing)
        // The saved state is stored as JSON text, so the check looks for its ny id field rather
        // than parsing the whole value.
        assertTrue(prefs.getString("flutter.state", "")!!.contains("\"_id\":\"ny\""))

        // Delivering the result to main lets it store the state on the app's appComponent and
        // update the Settings row.
        shadowOf(main).receiveResult(request, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        settle()
        assertEquals("New York", (app as MyDMVApp).appComponent?.name)
        assertEquals("New York", settings.binding.tvNameState.text.toString())
    }

    /** A search matching nothing empties the list; going on without a new pick keeps the given state. */
    @Test
    fun emptySearchAndNoChoiceKeepTheGivenState() {
        OnboardTestKit.online()
        val intent = Intent(app, SelectOptionActivity::class.java).putExtra("type_open_select_screen", 0).putExtra("state_selected", texas)
        val (select, fragment) = open(intent)
        // Setting the text runs the filter: zzz matches no state, so the adapter has no items, and
        // clearing the text restores all three.
        fragment.binding.edtSearch.setText("zzz")
        settle()
        assertEquals(0, fragment.binding.recyclerViewState.adapter!!.itemCount)
        fragment.binding.edtSearch.setText("")
        settle()
        assertEquals(3, fragment.binding.recyclerViewState.adapter!!.itemCount)
        // No row was clicked, so continue returns the state that came in the intent.
        fragment.binding.btnContinue.performClick()
        assertEquals(texas, resultState(select))
    }

    /** Offline, no request is made: the no-connection dialog shows and continue stays disabled. */
    @Test
    fun offlineShowsNoConnectionDialog() {
        // There is no online() call here, so the screen starts offline: the dialog appears under
        // its class's simple name as tag, stateList stays empty and continue stays disabled.
        val select = Robolectric.buildActivity(SelectOptionActivity::class.java,
            Intent(app, SelectOptionActivity::class.java).putExtra("type_open_select_screen", 0)).setup().get()
        settle()
        val fragment = select.find<StateSelectFragment>()
        assertNotNull(select.supportFragmentManager.findFragmentByTag(NoConnectDialogFragment::class.java.simpleName))
        assertTrue(fragment.stateList.isEmpty())
        assertFalse(fragment.binding.btnContinue.isEnabled)
    }
}
