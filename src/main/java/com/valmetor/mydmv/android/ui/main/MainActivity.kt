/*
 * Builds the app's main screen: a five-page ViewPager tied to a bottom TabLayout with custom tab
 * views, a remove-ads bar, and a Play flexible-update check. setupLayout wires everything once: it
 * reads the current state and token from the application, registers the update listener, fills the
 * pager and tabs, attaches click and paywall observers, and then acts on the launch intent. Launch
 * and later intents can jump to the discussion tab's ask page, and getFragmentAt is the one lookup
 * that every tab refresh goes through. The selection fields hold a choice made in settings until
 * updateSelection writes it back to the application.
 */
package com.valmetor.mydmv.android.ui.main

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.courses.CoursesHostFragment
import app.data.models.State
import app.data.models.TabItem
import app.discussion.DiscussionHostFragment
import app.discussion.DiscussionPagerAdapter
import app.conversation.AskFragment
import app.reveal.RevealableView
import app.ui.paywall.FragmentContainerFragment
import app.ui.paywall.PaywallBaseFragment
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.ActivityMainBinding
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallRemoveAdsLiveData
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import com.valmetor.mydmv.android.ui.paywall.PaywallStatusLiveData
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mainscreen.InstallStateListener
import mainscreen.MessagingResultListener
import mainscreen.PaywallRemoveAdsHandler
import mainscreen.PaywallStatusHandler
import mainscreen.RemoveAdsClickHandler
import mainscreen.ScreenPagerAdapter
import mainscreen.SelectCallback
import mainscreen.ShowcaseStepListener
import mainscreen.TabSelectionListener
import mainscreen.TabType
import mainscreen.TestTabResultListener
import mainscreen.ErrorLogger
import mainscreen.TheoryClickHandler
import settings.HostFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.binding.viewBinding

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Returns null, so this screen provides no container for a banner.
     */
    override fun getBannerContainer(): FrameLayout? = null

    private val bindingDelegate = viewBinding(
        ActivityMainBinding::inflate
    )

    /**
     * Steps run in order: application values, update check, pager and tabs, listeners, then the
     * intent, so handleOpenAskScreen only runs once the pager exists.
     */
    override fun setupLayout() {
        (application as? MyDMVApp)?.let {
            // Both values are copied only when the application really is a MyDMVApp; otherwise
            // they stay null.
            adsConfig = it.appComponent
            startupConversationId = it.cachedToken
        }
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val connection = appUpdateManager?.appUpdateInfo
        purchaseListener = InstallStateListener(this)
        // The `!!` cannot fail because the listener was assigned on the line before; onDestroy
        // unregisters the same instance.
        appUpdateManager?.registerListener(purchaseListener!!)
        // The update info is fetched asynchronously; success passes it to startFlexibleUpdate, and
        // failure goes only to the logger.
        connection?.addOnSuccessListener(TestTabResultListener(::startFlexibleUpdate))?.addOnFailureListener(ErrorLogger.ERROR_LOGGER)

        adapterMainPager = ScreenPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapterMainPager
        // With five pages, a limit of 5 keeps every page alive, since no page is more than four
        // away from another. Tab fragments therefore keep their state when the user switches.
        binding.viewPager.offscreenPageLimit = 5
        // Passing false for autoRefresh means adapter changes will not rebuild the tabs, so the
        // custom views set below stay in place.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        binding.tabLayout.getTabAt(0)?.customView?.isActivated = true

        updateRemoveAdsVisibility()
        // The count 5 matches tabItems and the pager, and index i pairs tabItems[i] with tab i.
        // getFragmentAt looks pages up by TabType ordinal, so all three orders must agree.
        for (i in 0 until 5) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_tab, null)
            view.findViewById<ImageView>(R.id.imgTab).setImageResource(tabItems[i].iconResource)
            view.findViewById<TextView>(R.id.tvTitle).text = getString(tabItems[i].titleResource)
            binding.tabLayout.getTabAt(i)?.run {
                customView = view
            }
        }
        // Each handler is given the activity and calls back into its internal members.
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        binding.viewRemoveAds.setOnDebouncedClickListener(RemoveAdsClickHandler(this))
        binding.tvTheory.setOnDebouncedClickListener(TheoryClickHandler(this))
        PaywallStatusLiveData.getInstance().observe(this, PaywallStatusHandler(this))
        PaywallRemoveAdsLiveData.getInstance().observe(this, PaywallRemoveAdsHandler(this))
        // A missing extra reads as false, and then handleOpenAskScreen does nothing.
        val openAskFromWidget = intent.getBooleanExtra("open_ask_screen", false)
        handleOpenAskScreen(openAskFromWidget, intent?.getStringExtra("conversation_id"))
    }

    /** Starts Play's flexible update when one is available and allowed; [InstallStateListener] completes it once downloaded. */
    internal fun startFlexibleUpdate(info: AppUpdateInfo) {
        // Both checks are needed: an update can be available while the flexible type is not
        // allowed, and then no flow starts.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            appUpdateManager?.startUpdateFlow(info, this, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
        }
    }

    /**
     * Switches the main pager to the discussion tab, waits 100 ms, then moves that tab's inner
     * pager to the ask page. Each lookup on the way is a safe call, so a missing fragment just
     * ends the chain without error.
     */
    internal fun handleOpenAskScreen(openAskFromWidget: Boolean, requestedId: String?) {
        if (openAskFromWidget) {
            binding.tabLayout.run {
                selectTab(getTabAt(TabType.DISCUSS.ordinal), true)
            }
            lifecycleScope.launch {
                delay(100)
                val discussionFragment = getFragmentAt(TabType.DISCUSS.ordinal) as? DiscussionHostFragment
                val tabsFragment = discussionFragment?.tabsFragment
                val askTabIndex = DiscussionPagerAdapter.DiscussionTab.ASK.ordinal
                tabsFragment?.run {
                    // Inside run, `binding` resolves against tabsFragment first when it has such a
                    // member, before the activity's own binding.
                    binding.tabLayout.run {
                        selectTab(getTabAt(askTabIndex), true)
                    }
                    // A thrown exception and a page that is not an AskFragment both end up as
                    // null.
                    val askFragment = (try {
                        (binding.viewPager.adapter as? DiscussionPagerAdapter)?.instantiateItem(binding.viewPager, askTabIndex) as? PaywallBaseFragment
                    } catch (e: Exception) {
                        null
                    }) as? AskFragment
                    // requestedId may be null when the intent carried no conversation_id.
                    askFragment?.requestListConversation(requestedId)
                }
            }
        }
    }

    internal fun updateRemoveAdsVisibility() {
        // A ready flag from either holder hides the remove-ads group; if both holders are empty or
        // not ready, it is shown.
        if (PaywallFlags.holder.get()?.ready == true || PaywallSettings.holder.get()?.ready == true) {
            binding.grRemoveAds.setGone()
        } else {
            binding.grRemoveAds.setVisible()
        }
    }

    /**
     * Reloads the courses list and the settings user info, the two tabs that depend on the chosen
     * state and licence.
     */
    fun refreshTabs() {
        val coursesFragment = getFragmentAt(TabType.COURSES.ordinal) as? CoursesHostFragment
        coursesFragment?.coursesFragment?.requestCourses()
        val hostFragment = getFragmentAt(TabType.SETTINGS.ordinal) as? HostFragment
        hostFragment?.childFragment?.updateUserInfo()
    }

    /**
     * Used when the activity already exists: the ask-screen handling repeats, and the
     * refresh_course extra also reloads courses.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val openAsk = intent?.getBooleanExtra("open_ask_screen", false) ?: false
        handleOpenAskScreen(openAsk, intent?.getStringExtra("conversation_id"))
        if (intent != null && intent.getBooleanExtra("refresh_course", false)) {
            val coursesFragment = getFragmentAt(TabType.COURSES.ordinal) as? CoursesHostFragment
            coursesFragment?.coursesFragment?.requestCourses()
        }
    }

    /**
     * Any exception gives null, including the one thrown when adapterMainPager has not yet been
     * set by setupLayout. A page that is not a FragmentContainerFragment also gives null.
     */
    internal fun getFragmentAt(position: Int) = try {
        adapterMainPager.instantiateItem(binding.viewPager, position) as? FragmentContainerFragment
    } catch (e: Exception) {
        null
    }

    /**
     * Builds four reveal steps: the given view, then the custom views of tabs 1, 2 and 3. Only the
     * first is shown at once.
     */
    internal fun showcaseSequence(viewStart: View) {
        showcaseShown = true
        val steps = arrayOfNulls<RevealableView>(4)
        steps[0] = RevealableView.Builder(this).run {
            setTarget(viewStart)
            setupDefaults()
            title(R.string.show_case_title_1)
            RevealableView.applyTypeface(this.config, Typeface.DEFAULT_BOLD)
            description(R.string.show_case_desc_1)
            build()
        }
        steps[1] = RevealableView.Builder(this).run {
            setTarget(binding.tabLayout.getTabAt(1)?.customView)
            setupDefaults()
            RevealableView.applyTypeface(this.config, Typeface.DEFAULT_BOLD)
            title(R.string.show_case_title_2)
            description(R.string.show_case_desc_2)
            build()
        }
        steps[2] = RevealableView.Builder(this).run {
            setTarget(binding.tabLayout.getTabAt(2)?.customView)
            setupDefaults()
            RevealableView.applyTypeface(this.config, Typeface.DEFAULT_BOLD)
            title(R.string.show_case_title_3)
            description(R.string.show_case_desc_3)
            build()
        }
        steps[3] = RevealableView.Builder(this).run {
            setTarget(binding.tabLayout.getTabAt(3)?.customView)
            setupDefaults()
            RevealableView.applyTypeface(this.config, Typeface.DEFAULT_BOLD)
            title(R.string.show_case_title_4)
            description(R.string.show_case_desc_4)
            build()
        }
        val stepList = steps.toList()
        stepList[0]?.show(this)
        // Each step gets a listener with its index and the next step. For the last step
        // getOrNull(4) gives null, so the chain ends there.
        stepList.forEachIndexed { index, step ->
            step?.callbacks?.add(
                ShowcaseStepListener(index, this, stepList.getOrNull(index + 1))
            )
        }
    }

    var appUpdateManager: AppUpdateManager? = null

    /**
     * Set only in setupLayout; reading it earlier throws.
     */
    private lateinit var adapterMainPager: ScreenPagerAdapter

    private var adsConfig: State? = null

    private var startupConversationId: String? = null

    private var showcaseShown = false

    private var purchaseListener: InstallStateListener? = null

    /**
     * The binding is inflated by the delegate; the field declared above must exist before this
     * line, because properties initialize in order.
     */
    internal val binding by bindingDelegate
    val viewModel: MainViewModel by viewModels()

    /**
     * Registered as a property initializer, so it is in place before the activity starts, as
     * registerForActivityResult requires.
     */
    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        SelectCallback
    )

    internal val tabItems = arrayOf(
        TabItem(R.drawable.selector_tab_courses, R.string.tab_courses),
        TabItem(R.drawable.selector_tab_saved, R.string.tab_saved),
        TabItem(R.drawable.selector_tab_test, R.string.tab_test),
        TabItem(R.drawable.selector_tab_discussion, R.string.tab_discussion),
        TabItem(R.drawable.selector_tab_settings, R.string.tab_settings)
    )

    @JvmField val selectOptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MessagingResultListener(this, 0)
    )

    /** While set, selecting a tab leaves the title alone; the courses tab clears it. */
    var skipTitleUpdate = false

    /** The state and licence chosen in the select screen opened from settings; until then the app's current ones. */
    var selectedState: State? = null
        get() = field ?: (application as? MyDMVApp)?.appComponent
    /**
     * Falls back to the application's cachedToken until a vehicle is chosen.
     */
    var selectedVehicle: String? = null
        get() = field ?: (application as? MyDMVApp)?.cachedToken

    /** This screen has no toolbar, so a tab's title has nowhere to go. */
    fun setToolbarTitle(title: String, onDone: () -> Unit) {
        // The callback runs at once, on the caller's thread, before this returns.
        onDone()
    }

    /**
     * Same as updateRemoveAdsVisibility, under the name callers use for the bottom bar.
     */
    internal fun updateBottomBar() = updateRemoveAdsVisibility()

    /** Makes a state or licence chosen from settings the current one and reloads the tabs that show it. */
    fun updateSelection() {
        (application as? MyDMVApp)?.let { app ->
            selectedState?.let { app.appComponent = it }
            // Only non-null choices are written back; refreshTabs then reloads the dependent tabs.
            selectedVehicle?.let { app.cachedToken = it }
        }
        refreshTabs()
    }

    /**
     * Cleanup runs after super.onDestroy; when setupLayout never ran, both fields are null and
     * nothing is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops appUpdateManager from holding on to it after the activity is
        // gone.
        purchaseListener?.let { appUpdateManager?.unregisterListener(it) }
    }
}
