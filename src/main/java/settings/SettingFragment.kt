/*
 * Drives the settings screen. When the view is created, it fills labels from local storage, sets a
 * click handler on each row, and subscribes to three shared status LiveData instances that refresh
 * the upgrade group, the exam date label and the account section. The ViewModel is built lazily
 * through providers that share one store owner. Whenever an access token is present, the account
 * section starts a new user fetch.
 */
package settings

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.settings.auth.AccountStatusLiveData
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager
import com.valmetor.mydmv.android.ui.paywall.PaywallStatusLiveData
import com.valmetor.mydmv.android.ui.reminder.ReminderStatusLiveData
import com.valmetor.mydmv.android.ui.settings.SettingViewModel
import com.valmetor.mydmv.android.databinding.FragmentSettingsBinding
import app.binding.viewBinding
import handlers.FragmentRefreshHandler
import java.util.Calendar
import kotlinx.coroutines.flow.launchIn
import app.ui.onError
import app.ui.onSuccess
import app.ui.reformatDate
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.viewmodel.bindError
import app.viewmodel.bindLoading
import app.network.flows.GetUserSafeFlow

class SettingFragment : HiltBaseFragment() {

    // The ViewModel is scoped to this fragment's own store
    val viewModel: SettingViewModel by run {
        // Resolved once and shared by the store, extras and factory providers; NONE mode takes no
        // lock, so the first read must come from a single thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(StoreOwnerProvider(this)))
        // Returns a Lazy, so the ViewModel is only created on first access, here in onViewCreated.
        createViewModelLazy(
            SettingViewModel::class,
            ViewModelStoreProvider(owner),
            CreationExtrasProvider(owner),
            ViewModelFactoryProvider(this, owner)
        )
    }
    val binding by viewBinding(FragmentSettingsBinding::bind)
    /**
     * Launchers are registered during construction, because registerForActivityResult must be
     * called before the fragment is created.
     */
    val vehicleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this))
    @JvmField var accountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::accountLauncherCallBack)
    /**
     * One Calendar is reused to turn the stored exam timestamp into a Date for the date label.
     */
    val calendar = Calendar.getInstance()
    @JvmField val examDateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentRefreshHandler(this))

    /**
     * The result is not read, so returning from the account screen always refreshes the labels and
     * the account section.
     */
    private fun accountLauncherCallBack(it: ActivityResult?) {
        updateUserInfo()
        updateAccountSection()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only when the paywall status emits.
        updateUpgradeVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no language preference is stored, the label shows English.
        binding.tvSelectLanguage.text = viewModel.localRepository.prefs.getString("language", null) ?: "English"
        with(binding) {
            when {
                // A stored 1000 ms against a current 2000 ms clears the label; a future timestamp
                // is formatted from its Date string with the pattern dd MMM HH:mm.
                viewModel.getStoredTimestamp() < System.currentTimeMillis() -> tvDate.text = ""
                else -> {
                    calendar.timeInMillis = viewModel.getStoredTimestamp()
                    tvDate.text = calendar.time.toString().reformatDate("dd MMM HH:mm")
                }
            }
        }
        updateUserInfo()
        updateAccountSection()

        with(binding) {
            // Rows with an action object go through attachAdOnClick with the Setting placement;
            // the others use debounced listeners directly.
            btnSignUp.attachAdOnClick("Setting", LaunchAuthActivityAction(this@SettingFragment))
            tvManageSubscription.attachAdOnClick("Setting", LaunchManageSubscriptionAction(this@SettingFragment))
            btnUpgrade.setOnDebouncedClickListener(SettingPaywallClickListener(this@SettingFragment))
            tvRateUs.setOnDebouncedClickListener(RateUsClickListener(this@SettingFragment))
            tvPrivacyPolicy.attachAdOnClick("Setting", OpenWebPageAction(this@SettingFragment))
            tvTermsOfUse.attachAdOnClick("Setting", OpenWebPageWithTitleAction(this@SettingFragment))
            cstChangeState.attachAdOnClick("Setting", LaunchSelectOptionFromMainAction(this@SettingFragment))
            cstChangeVehicle.attachAdOnClick("Setting", LaunchSelectOptionFromMainAltAction(this@SettingFragment))
            llLanguage.attachAdOnClick("Setting", LaunchLanguageAction(this@SettingFragment))
            tvAdsSetting.setOnDebouncedClickListener(NetworkCheckClickListener(this@SettingFragment))
            tvShareAndEarn.setOnDebouncedClickListener(InviteClickListener(this@SettingFragment))
            llChangeExamDate.setOnDebouncedClickListener(ReminderExamClickListener(this@SettingFragment))
            viewAccount.setOnDebouncedClickListener(AuthClickListener(this@SettingFragment))
            tvPassingProbability.setOnDebouncedClickListener(TestHistoryClickListener(this@SettingFragment))
        }

        // Bound to the view lifecycle, so observation stops with the view; each observer also
        // receives the current value once it becomes active.
        PaywallStatusLiveData.getInstance().observe(viewLifecycleOwner, ObserverAdapter(this::onBooleanChanged))
        ReminderStatusLiveData.getInstance().observe(viewLifecycleOwner, ObserverAdapter(this::onDateTimestamp))
        AccountStatusLiveData.getInstance().observe(viewLifecycleOwner, ObserverAdapter(this::onBooleanChangedRefresh))
    }

    private fun onDateTimestamp(synced: Boolean) {
        updateUpgradeVisibility()
        // The date label follows an edited or deleted exam date; a past one shows empty, as on creation.
        if (viewModel.getStoredTimestamp() < System.currentTimeMillis()) binding.tvDate.text = "" else TimestampDisplay(this)(synced)
    }

    /**
     * Account status changes run the same refresh as returning from the account screen.
     */
    private fun onBooleanChangedRefresh(synced: Boolean) {
        updateUserInfo()
        updateAccountSection()
    }

    private fun onBooleanChanged(synced: Boolean) {
        updateUpgradeVisibility()
    }

    fun updateAccountSection() {
        with(binding) {
            // Only a non-blank token counts as signed in; an empty or whitespace-only token shows
            // the sign-up button.
            if (!viewModel.localRepository.getAccessToken().isBlank()) {
                // Each call launches a new fetch in the fragment's lifecycle scope. Loading and
                // error state are reported to the ViewModel, and a successful result goes to
                // UserProfileRequest.
                GetUserSafeFlow(viewModel.repository)
                    .bindLoading(viewModel)
                    .bindError(viewModel)
                    .onSuccess { UserProfileRequest(this@SettingFragment, it)() }
                    .onError { }
                    .launchIn(lifecycleScope)
                // Visibility changes at once, without waiting for the fetch to finish.
                groupAccount.setVisible()
                btnSignUp.setGone()
            } else {
                groupAccount.setInvisible()
                btnSignUp.setVisible()
            }
        }
    }

    fun updateUpgradeVisibility() {
        with(binding) {
            // Because the comparison is with true, a null or false setupStarted leaves the upgrade
            // group visible.
            if (PaywallBillingManager.get().setupStarted == true) {
                groupUpgrade.setGone()
            } else {
                groupUpgrade.setVisible()
            }
        }
    }

    fun updateUserInfo() {
        // A null state leaves the state label empty.
        binding.tvNameState.text = viewModel.localRepository.getState()?.name
        binding.tvNameVehicle.text = viewModel.localRepository.getVehicleName()
    }

    /** [attachAdOnClick] for the Java click actions, whose invoke returns Object. */
    @JvmName("attachAdOnClickJava")
    private fun View.attachAdOnClick(adPlacement: String, action: Function0<*>) {
        // The action's return value is dropped to match the Unit-returning overload; JvmName is
        // needed because both overloads erase to the same JVM signature.
        val onAdClosed: () -> Unit = { action.invoke() }
        attachAdOnClick(adPlacement, onAdClosed)
    }

    override fun getViewModel(): BaseViewModel {
        // Passes the settings ViewModel to the base fragment as its BaseViewModel.
        return viewModel
    }

    /**
     * Empty, so that the newInstance extension can be called on the class name.
     */
    companion object
}

/** A new settings screen, as the settings tab host creates it. */
fun SettingFragment.Companion.newInstance() = SettingFragment()
