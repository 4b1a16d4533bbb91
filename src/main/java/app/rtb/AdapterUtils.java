/*
 * Collects static helpers for ad adapter setup, constant attribute-id arrays, and a Provider hook
 * that returns the current flag values. createConfiguredAdapter builds on createAdapter, which
 * maps a numeric type to one of four feature flags. It yields an ActiveAdapter only when platform
 * support and that flag both allow it, and a NoOpAdapter otherwise. getEffectiveAdUnitId turns a
 * requested ad unit into a substitute id by walking per-format rules whose include and exclude
 * regex lists are tested with matchesAnyRegex. trySetOnce and checkArgument are standalone guards,
 * and the class keeps no mutable state of its own beyond the static arrays and the shared
 * instance.
 */
package app.rtb;

import android.content.Context;

import services.AdServices;

import settings.AdRequestConfig;
import settings.TabType;

import app.core.ActiveAdapter;
import app.core.Adapter;
import app.core.AdapterFlags;
import app.core.AdapterSupport;
import app.core.Flag;
import app.core.FlagKey;
import app.core.Flags;
import app.core.NoOpAdapter;
import app.core.TextChecks;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

import flags.FlagHolder;
import flags.FlagValues;

import providers.ConfigHolder;
import providers.Provider;

/**
 * Final and stateless: every helper is static, and only getCurrentState needs an instance, which
 * INSTANCE supplies.
 */
public final class AdapterUtils implements Provider {
    /**
     * Public constant arrays of attribute resource ids, each mixing references into generated R
     * classes with literal ids; `final` fixes the array reference but not its elements, so entry
     * order and contents are whatever the declarations give.
     */
    public static final int[] ActionBarAttrs = {com.appsflyer.R.attr.background, com.appsflyer.R.attr.backgroundSplit, com.appsflyer.R.attr.backgroundStacked, com.appsflyer.R.attr.contentInsetEnd, com.appsflyer.R.attr.contentInsetEndWithActions, com.appsflyer.R.attr.contentInsetLeft, com.appsflyer.R.attr.contentInsetRight, com.appsflyer.R.attr.contentInsetStart, com.appsflyer.R.attr.contentInsetStartWithNavigation, com.appsflyer.R.attr.customNavigationLayout, com.appsflyer.R.attr.displayOptions, com.appsflyer.R.attr.divider, com.appsflyer.R.attr.elevation, com.appsflyer.R.attr.height, com.appsflyer.R.attr.hideOnContentScroll, com.appsflyer.R.attr.homeAsUpIndicator, com.appsflyer.R.attr.homeLayout, com.appsflyer.R.attr.icon, com.appsflyer.R.attr.indeterminateProgressStyle, com.appsflyer.R.attr.itemPadding, com.appsflyer.R.attr.logo, com.appsflyer.R.attr.navigationMode, com.appsflyer.R.attr.popupTheme, com.appsflyer.R.attr.progressBarPadding, com.appsflyer.R.attr.progressBarStyle, com.appsflyer.R.attr.subtitle, com.appsflyer.R.attr.subtitleTextStyle, com.appsflyer.R.attr.title, com.appsflyer.R.attr.titleTextStyle};
    public static final int[] AndroidLayoutGravityAttrs = {16842931};
    public static final int[] AndroidOrientationAttrs = {16843071};
    public static final int[] ActionModeAttrs = {com.appsflyer.R.attr.background, com.appsflyer.R.attr.backgroundSplit, com.appsflyer.R.attr.closeItemLayout, com.appsflyer.R.attr.height, com.appsflyer.R.attr.subtitleTextStyle, com.appsflyer.R.attr.titleTextStyle};
    public static final int[] ActivityChooserViewAttrs = {com.appsflyer.R.attr.expandActivityOverflowButtonDrawable, com.appsflyer.R.attr.initialActivityCount};
    public static final int[] AlertDialogAttrs = {16842994, com.appsflyer.R.attr.buttonIconDimen, com.appsflyer.R.attr.buttonPanelSideLayout, com.appsflyer.R.attr.listItemLayout, com.appsflyer.R.attr.listLayout, com.appsflyer.R.attr.multiChoiceItemLayout, com.appsflyer.R.attr.showTitle, com.appsflyer.R.attr.singleChoiceItemLayout};
    public static final int[] AppCompatImageViewAttrs = {16843033, com.appsflyer.R.attr.srcCompat, com.appsflyer.R.attr.tint, com.appsflyer.R.attr.tintMode};
    public static final int[] AppCompatSeekBarAttrs = {16843074, com.appsflyer.R.attr.tickMark, com.appsflyer.R.attr.tickMarkTint, com.appsflyer.R.attr.tickMarkTintMode};
    public static final int[] TextAppearanceAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] AppCompatTextViewAttrs = {16842804, com.appsflyer.R.attr.autoSizeMaxTextSize, com.appsflyer.R.attr.autoSizeMinTextSize, com.appsflyer.R.attr.autoSizePresetSizes, com.appsflyer.R.attr.autoSizeStepGranularity, com.appsflyer.R.attr.autoSizeTextType, com.appsflyer.adrevenue.R.attr.drawableBottomCompat, com.appsflyer.adrevenue.R.attr.drawableEndCompat, com.appsflyer.adrevenue.R.attr.drawableLeftCompat, com.appsflyer.adrevenue.R.attr.drawableRightCompat, com.appsflyer.adrevenue.R.attr.drawableStartCompat, com.appsflyer.adrevenue.R.attr.drawableTint, com.appsflyer.adrevenue.R.attr.drawableTintMode, com.appsflyer.adrevenue.R.attr.drawableTopCompat, com.valmetor.mydmv.android.R.attr.emojiCompatEnabled, com.appsflyer.R.attr.firstBaselineToTopHeight, com.appsflyer.R.attr.fontFamily, com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.lastBaselineToBottomHeight, com.appsflyer.R.attr.lineHeight, com.appsflyer.R.attr.textAllCaps, com.appsflyer.adrevenue.R.attr.textLocale};
    public static final int[] AppCompatThemeAttrs = {16842839, 16842926, com.appsflyer.R.attr.actionBarDivider, com.appsflyer.R.attr.actionBarItemBackground, com.appsflyer.R.attr.actionBarPopupTheme, com.appsflyer.R.attr.actionBarSize, com.appsflyer.R.attr.actionBarSplitStyle, com.appsflyer.R.attr.actionBarStyle, com.appsflyer.R.attr.actionBarTabBarStyle, com.appsflyer.R.attr.actionBarTabStyle, com.appsflyer.R.attr.actionBarTabTextStyle, com.appsflyer.R.attr.actionBarTheme, com.appsflyer.R.attr.actionBarWidgetTheme, com.appsflyer.R.attr.actionButtonStyle, com.appsflyer.R.attr.actionDropDownStyle, com.appsflyer.R.attr.actionMenuTextAppearance, com.appsflyer.R.attr.actionMenuTextColor, com.appsflyer.R.attr.actionModeBackground, com.appsflyer.R.attr.actionModeCloseButtonStyle, com.appsflyer.adrevenue.R.attr.actionModeCloseContentDescription, com.appsflyer.R.attr.actionModeCloseDrawable, com.appsflyer.R.attr.actionModeCopyDrawable, com.appsflyer.R.attr.actionModeCutDrawable, com.appsflyer.R.attr.actionModeFindDrawable, com.appsflyer.R.attr.actionModePasteDrawable, com.appsflyer.R.attr.actionModePopupWindowStyle, com.appsflyer.R.attr.actionModeSelectAllDrawable, com.appsflyer.R.attr.actionModeShareDrawable, com.appsflyer.R.attr.actionModeSplitBackground, com.appsflyer.R.attr.actionModeStyle, com.appsflyer.adrevenue.R.attr.actionModeTheme, com.appsflyer.R.attr.actionModeWebSearchDrawable, com.appsflyer.R.attr.actionOverflowButtonStyle, com.appsflyer.R.attr.actionOverflowMenuStyle, com.appsflyer.R.attr.activityChooserViewStyle, com.appsflyer.R.attr.alertDialogButtonGroupStyle, com.appsflyer.R.attr.alertDialogCenterButtons, com.appsflyer.R.attr.alertDialogStyle, com.appsflyer.R.attr.alertDialogTheme, com.appsflyer.R.attr.autoCompleteTextViewStyle, com.appsflyer.R.attr.borderlessButtonStyle, com.appsflyer.R.attr.buttonBarButtonStyle, com.appsflyer.R.attr.buttonBarNegativeButtonStyle, com.appsflyer.R.attr.buttonBarNeutralButtonStyle, com.appsflyer.R.attr.buttonBarPositiveButtonStyle, com.appsflyer.R.attr.buttonBarStyle, com.appsflyer.R.attr.buttonStyle, com.appsflyer.R.attr.buttonStyleSmall, com.appsflyer.R.attr.checkboxStyle, com.appsflyer.R.attr.checkedTextViewStyle, com.appsflyer.R.attr.colorAccent, com.appsflyer.R.attr.colorBackgroundFloating, com.appsflyer.R.attr.colorButtonNormal, com.appsflyer.R.attr.colorControlActivated, com.appsflyer.R.attr.colorControlHighlight, com.appsflyer.R.attr.colorControlNormal, com.appsflyer.R.attr.colorError, com.appsflyer.R.attr.colorPrimary, com.appsflyer.R.attr.colorPrimaryDark, com.appsflyer.R.attr.colorSwitchThumbNormal, com.appsflyer.R.attr.controlBackground, com.appsflyer.R.attr.dialogCornerRadius, com.appsflyer.R.attr.dialogPreferredPadding, com.appsflyer.R.attr.dialogTheme, com.appsflyer.R.attr.dividerHorizontal, com.appsflyer.R.attr.dividerVertical, com.appsflyer.R.attr.dropDownListViewStyle, com.appsflyer.R.attr.dropdownListPreferredItemHeight, com.appsflyer.R.attr.editTextBackground, com.appsflyer.R.attr.editTextColor, com.appsflyer.R.attr.editTextStyle, com.appsflyer.R.attr.homeAsUpIndicator, com.appsflyer.R.attr.imageButtonStyle, com.appsflyer.R.attr.listChoiceBackgroundIndicator, com.appsflyer.adrevenue.R.attr.listChoiceIndicatorMultipleAnimated, com.appsflyer.adrevenue.R.attr.listChoiceIndicatorSingleAnimated, com.appsflyer.R.attr.listDividerAlertDialog, com.appsflyer.R.attr.listMenuViewStyle, com.appsflyer.R.attr.listPopupWindowStyle, com.appsflyer.R.attr.listPreferredItemHeight, com.appsflyer.R.attr.listPreferredItemHeightLarge, com.appsflyer.R.attr.listPreferredItemHeightSmall, com.appsflyer.adrevenue.R.attr.listPreferredItemPaddingEnd, com.appsflyer.R.attr.listPreferredItemPaddingLeft, com.appsflyer.R.attr.listPreferredItemPaddingRight, com.appsflyer.adrevenue.R.attr.listPreferredItemPaddingStart, com.appsflyer.R.attr.panelBackground, com.appsflyer.R.attr.panelMenuListTheme, com.appsflyer.R.attr.panelMenuListWidth, com.appsflyer.R.attr.popupMenuStyle, com.appsflyer.R.attr.popupWindowStyle, com.appsflyer.R.attr.radioButtonStyle, com.appsflyer.R.attr.ratingBarStyle, com.appsflyer.R.attr.ratingBarStyleIndicator, com.appsflyer.R.attr.ratingBarStyleSmall, com.appsflyer.R.attr.searchViewStyle, com.appsflyer.R.attr.seekBarStyle, com.appsflyer.R.attr.selectableItemBackground, com.appsflyer.R.attr.selectableItemBackgroundBorderless, com.appsflyer.R.attr.spinnerDropDownItemStyle, com.appsflyer.R.attr.spinnerStyle, com.appsflyer.R.attr.switchStyle, com.appsflyer.R.attr.textAppearanceLargePopupMenu, com.appsflyer.R.attr.textAppearanceListItem, com.appsflyer.R.attr.textAppearanceListItemSecondary, com.appsflyer.R.attr.textAppearanceListItemSmall, com.appsflyer.R.attr.textAppearancePopupMenuHeader, com.appsflyer.R.attr.textAppearanceSearchResultSubtitle, com.appsflyer.R.attr.textAppearanceSearchResultTitle, com.appsflyer.R.attr.textAppearanceSmallPopupMenu, com.appsflyer.R.attr.textColorAlertDialogListItem, com.appsflyer.R.attr.textColorSearchUrl, com.appsflyer.R.attr.toolbarNavigationButtonStyle, com.appsflyer.R.attr.toolbarStyle, com.appsflyer.R.attr.tooltipForegroundColor, com.appsflyer.R.attr.tooltipFrameBackground, com.appsflyer.R.attr.viewInflaterClass, com.appsflyer.R.attr.windowActionBar, com.appsflyer.R.attr.windowActionBarOverlay, com.appsflyer.R.attr.windowActionModeOverlay, com.appsflyer.R.attr.windowFixedHeightMajor, com.appsflyer.R.attr.windowFixedHeightMinor, com.appsflyer.R.attr.windowFixedWidthMajor, com.appsflyer.R.attr.windowFixedWidthMinor, com.appsflyer.R.attr.windowMinWidthMajor, com.appsflyer.R.attr.windowMinWidthMinor, com.appsflyer.R.attr.windowNoTitle};
    public static final int[] StackingAttrs = {com.appsflyer.R.attr.allowStacking};
    public static final int[] CheckMarkAttrs = {16843016, com.valmetor.mydmv.android.R.attr.checkMarkCompat, com.valmetor.mydmv.android.R.attr.checkMarkTint, com.valmetor.mydmv.android.R.attr.checkMarkTintMode};
    public static final int[] ButtonAttrs = {16843015, com.appsflyer.adrevenue.R.attr.buttonCompat, com.appsflyer.R.attr.buttonTint, com.appsflyer.R.attr.buttonTintMode};
    public static final int[] LinearLayoutAttrs = {16842927, 16842948, 16843046, 16843047, 16843048, com.appsflyer.R.attr.divider, com.appsflyer.R.attr.dividerPadding, com.appsflyer.R.attr.measureWithLargestChild, com.appsflyer.R.attr.showDividers};
    public static final int[] AndroidDimensionAttrs = {16843436, 16843437};
    public static final int[] AndroidViewAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] MenuItemAttrs = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, com.appsflyer.R.attr.actionLayout, com.appsflyer.R.attr.actionProviderClass, com.appsflyer.R.attr.actionViewClass, com.appsflyer.R.attr.alphabeticModifiers, com.appsflyer.R.attr.contentDescription, com.appsflyer.R.attr.iconTint, com.appsflyer.R.attr.iconTintMode, com.appsflyer.R.attr.numericModifiers, com.appsflyer.R.attr.showAsAction, com.appsflyer.R.attr.tooltipText};
    public static final int[] MenuPopupAttrs = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, com.appsflyer.R.attr.preserveIconSpacing, com.appsflyer.R.attr.subMenuArrow};
    public static final int[] PopupWindowAttrs = {16843126, 16843465, com.appsflyer.R.attr.overlapAnchor};
    public static final int[] AlertDialogLayoutAttrs = {com.appsflyer.R.attr.paddingBottomNoButtons, com.appsflyer.R.attr.paddingTopNoTitle};
    public static final int[] SearchViewAttrs = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, com.valmetor.mydmv.android.R.attr.animateMenuItems, com.valmetor.mydmv.android.R.attr.animateNavigationIcon, com.valmetor.mydmv.android.R.attr.autoShowKeyboard, com.valmetor.mydmv.android.R.attr.backHandlingEnabled, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.closeIcon, com.appsflyer.R.attr.commitIcon, com.appsflyer.R.attr.defaultQueryHint, com.appsflyer.R.attr.goIcon, com.valmetor.mydmv.android.R.attr.headerLayout, com.valmetor.mydmv.android.R.attr.hideNavigationIcon, com.appsflyer.R.attr.iconifiedByDefault, com.appsflyer.R.attr.layout, com.appsflyer.R.attr.queryBackground, com.appsflyer.R.attr.queryHint, com.appsflyer.R.attr.searchHintIcon, com.appsflyer.R.attr.searchIcon, com.valmetor.mydmv.android.R.attr.searchPrefixText, com.appsflyer.R.attr.submitBackground, com.appsflyer.R.attr.suggestionRowLayout, com.valmetor.mydmv.android.R.attr.useDrawerArrowDrawable, com.appsflyer.R.attr.voiceIcon};
    public static final int[] SpinnerAttrs = {16842930, 16843126, 16843131, 16843362, com.appsflyer.R.attr.popupTheme};
    public static final int[] SwitchCompatAttrs = {16843044, 16843045, 16843074, com.appsflyer.R.attr.showText, com.appsflyer.R.attr.splitTrack, com.appsflyer.R.attr.switchMinWidth, com.appsflyer.R.attr.switchPadding, com.appsflyer.R.attr.switchTextAppearance, com.appsflyer.R.attr.thumbTextPadding, com.appsflyer.R.attr.thumbTint, com.appsflyer.R.attr.thumbTintMode, com.appsflyer.R.attr.track, com.appsflyer.R.attr.trackTint, com.appsflyer.R.attr.trackTintMode};
    public static final int[] TextAppearanceCompatAttrs = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, com.appsflyer.R.attr.fontFamily, com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.textAllCaps, com.appsflyer.adrevenue.R.attr.textLocale};
    public static final int[] ToolbarAttrs = {16842927, 16843072, com.appsflyer.R.attr.buttonGravity, com.appsflyer.R.attr.collapseContentDescription, com.appsflyer.R.attr.collapseIcon, com.appsflyer.R.attr.contentInsetEnd, com.appsflyer.R.attr.contentInsetEndWithActions, com.appsflyer.R.attr.contentInsetLeft, com.appsflyer.R.attr.contentInsetRight, com.appsflyer.R.attr.contentInsetStart, com.appsflyer.R.attr.contentInsetStartWithNavigation, com.appsflyer.R.attr.logo, com.appsflyer.R.attr.logoDescription, com.appsflyer.R.attr.maxButtonHeight, com.appsflyer.adrevenue.R.attr.menu, com.appsflyer.R.attr.navigationContentDescription, com.appsflyer.R.attr.navigationIcon, com.appsflyer.R.attr.popupTheme, com.appsflyer.R.attr.subtitle, com.appsflyer.R.attr.subtitleTextAppearance, com.appsflyer.R.attr.subtitleTextColor, com.appsflyer.R.attr.title, com.appsflyer.R.attr.titleMargin, com.appsflyer.R.attr.titleMarginBottom, com.appsflyer.R.attr.titleMarginEnd, com.appsflyer.R.attr.titleMarginStart, com.appsflyer.R.attr.titleMarginTop, com.appsflyer.R.attr.titleMargins, com.appsflyer.R.attr.titleTextAppearance, com.appsflyer.R.attr.titleTextColor};
    public static final int[] ViewStubAttrs = {16842752, 16842970, com.appsflyer.R.attr.paddingEnd, com.appsflyer.R.attr.paddingStart, com.appsflyer.R.attr.theme};
    public static final int[] ViewBackgroundAttrs = {16842964, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode};
    public static final int[] AndroidStateAttrs = {16842960, 16842994, 16842995};
    /**
     * Single shared instance for callers that need this class as a Provider; nothing here reads or
     * writes per-instance state.
     */
    public static final AdapterUtils INSTANCE = new AdapterUtils();

    /**
     * Returns true as soon as one pattern in the array matches the start of the string, and false
     * for a null array, a null string, an empty array, or when nothing matches.
     */
    public static boolean matchesAnyRegex(JSONArray jSONArray, String str) {
        if (jSONArray != null && str != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                String optString = jSONArray.optString(i);
                try {
                    // The case-sensitivity flag is read again for every pattern, so a change to
                    // the flag store takes effect from the next entry onward.
                    FlagKey flagKey = Flags.caseInsensitiveAdUnitRegex;
                    TabType tabType = TabType.instance;
                    // Flag value 2 is Pattern.CASE_INSENSITIVE, so with the flag on, a pattern
                    // "abc" also accepts "ABC123"; with it off, only the exact case matches.
                    Pattern compile = ((Boolean) tabType.store.get(flagKey)).booleanValue() ? Pattern.compile(optString, 2) : Pattern.compile(optString);
                    // lookingAt anchors at the start of the input but not the end, so pattern
                    // "abc" matches "abcdef" but not "xabc"; a pattern needs a trailing $ to
                    // require a full match.
                    if (compile.matcher(str).lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException e2) {
                    // A malformed pattern is reported and skipped, and the loop goes on with the
                    // next entry instead of failing the whole check.
                    AdServices.instance.errorReporter.report(e2, "RtbAdapterMap.hasAtleastOneRegexMatch");
                }
            }
        }
        // Reached after every entry has failed to match or failed to compile, or when either
        // argument is null.
        return false;
    }

    /**
     * Implements the Provider contract by asking the FlagHolder supplier for its FlagValues and
     * returning that object's current() value; the cast assumes the supplier yields FlagValues.
     */
    @Override
    public Object getCurrentState() {
        List configHolders = ConfigHolder.entries;
        return ((FlagValues) FlagHolder.supplier.get()).current();
    }

    /**
     * Throws IllegalStateException with a String.format message when the condition is false. The
     * message is built only on failure, so checkArgument(n > 0, "n=%d", n) with n = 0 throws "n=0"
     * and costs nothing on success.
     */
    public static void checkArgument(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalStateException(String.format(str, objArr));
        }
    }

    /**
     * Returns a NoOpAdapter whenever AdapterSupport reports no support, whatever the type.
     * Otherwise the type picks a flag, and only an enabled flag produces an ActiveAdapter.
     */
    public static Adapter createAdapter(Context context, int i) {
        Flag flag;
        if (AdapterSupport.isSupported()) {
            // Each known type is gated by its own flag; any other type gets the no-op adapter.
            int i1 = i - 2;
            switch (i1) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    flag = AdapterFlags.primaryFormatsFlag;
                    break;
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    flag = AdapterFlags.secondaryFormatsFlag;
                    break;
                case 5:
                    flag = AdapterFlags.singleFormatFlag;
                    break;
                case 20:
                case 21:
                    flag = AdapterFlags.extendedFormatsFlag;
                    break;
                default:
                    // An unmapped type returns here directly, so no flag is read for it.
                    return new NoOpAdapter();
            }
            // With type 7, the offset is 5, so singleFormatFlag decides. When it is off, control
            // falls through to the NoOpAdapter at the end.
            if (((Boolean) flag.get()).booleanValue()) {
                // The adapter gets the original type, not the shifted offset.
                return new ActiveAdapter(context, i);
            }
        }
        return new NoOpAdapter();
    }

    /**
     * Looks up the rule array stored under the format key and returns the effective_ad_unit_id of
     * the first rule that includes and does not exclude the requested id. The result is "" for a
     * null config, a missing format, or no matching rule.
     */
    public static String getEffectiveAdUnitId(JSONObject jSONObject, String requestedAdUnitId, String format) {
        if (jSONObject == null) {
            return "";
        }
        JSONArray optJSONArray = jSONObject.optJSONArray(format);
        if (optJSONArray == null) {
            return "";
        }
        for (int i = 0; i < optJSONArray.length(); i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            // Array entries that are not JSON objects are skipped rather than ending the scan.
            if (optJSONObject == null) {
                continue;
            }
            // A rule without an "including" list can never match, because matchesAnyRegex returns
            // false for a null array. A rule without an "excluding" list excludes nothing for the
            // same reason.
            JSONArray optJSONArray2 = optJSONObject.optJSONArray("including");
            JSONArray optJSONArray3 = optJSONObject.optJSONArray("excluding");
            // Example: rules
            // [{"including":["abc"],"excluding":["abc_test"],"effective_ad_unit_id":"X"}]. For
            // "abc_live" the include matches and the exclude does not, so the result is "X". For
            // "abc_test1" the exclude also matches at the start, so the rule is passed over and
            // the result is "".
            if (matchesAnyRegex(optJSONArray2, requestedAdUnitId) && !matchesAnyRegex(optJSONArray3, requestedAdUnitId)) {
                // The first matching rule ends the search even if it has no effective_ad_unit_id,
                // in which case "" is returned and later rules are not consulted.
                return optJSONObject.optString("effective_ad_unit_id", "");
            }
        }
        return "";
    }

    // Stores the value only while the reference is still empty.
    public static boolean trySetOnce(AtomicReference atomicReference, Object obj) {
        // compareAndSet can fail because another thread stored a value, or because the reference
        // changed and was cleared again before the check. Only a non-null current value ends the
        // attempt with false; a null one retries.
        while (!atomicReference.compareAndSet(null, obj)) {
            if (atomicReference.get() != null) {
                return false;
            }
        }
        // True means this call did the store. Passing a null value also returns true, yet it
        // leaves the reference empty.
        return true;
    }

    /**
     * Builds the adapter through createAdapter and configures only an ActiveAdapter. A NoOpAdapter
     * is returned untouched, and in that case requestConfig is never read.
     */
    public static Adapter createConfiguredAdapter(Context context, int i, int i2, AdRequestConfig requestConfig) {
        Adapter createAdapter = createAdapter(context, i);
        if (createAdapter instanceof ActiveAdapter) {
            // initialize runs before setCode and setLabel, so the code and label are applied to an
            // already initialized adapter.
            createAdapter.initialize();
            createAdapter.setCode(i2);
            String str = requestConfig.label;
            // The label is applied only when TextChecks accepts it; otherwise the adapter keeps
            // whatever label it already had.
            if (TextChecks.isValid(str)) {
                createAdapter.setLabel(str);
            }
        }
        // Callers get either a configured ActiveAdapter or a plain NoOpAdapter and can tell them
        // apart only by type.
        return createAdapter;
    }
}
