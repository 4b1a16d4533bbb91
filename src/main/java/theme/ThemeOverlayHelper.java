package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.appsflyer.R;

import themed.ThemeContextWrapper;

public final class ThemeOverlayHelper {

	/**
	 * The order matters: index 0 is android:theme and index 1 is the app theme, as read below.
	 */
	public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
	public static final int[] overlayAttrs = new int[]{com.valmetor.mydmv.android.R.attr.materialThemeOverlay};

	/**
	 * Wraps the context with the 'materialThemeOverlay' style read from the attributes, unless it
	 * is unset or the context already wraps that style.
	 * <p>
	 * The android 'theme' attribute, or else the app 'theme' attribute, is applied on top of the
	 * wrapped theme when set.
	 */
	@NonNull
	public static Context wrapWithThemeOverlay(@NonNull Context context, AttributeSet set, int defResId, int def_attr) {

		TypedArray obtainedStyles = context.obtainStyledAttributes(set, overlayAttrs, defResId, def_attr);
		// 0 means the overlay attribute is unset.
		int themedResId = obtainedStyles.getResourceId(0 /* "materialThemeOverlay" index */, 0);
		obtainedStyles.recycle();

		// Check the current theme result with the current theme of the Context. We don't want to
		// regenerate the theme if so.
		boolean themesEqual =
				(context instanceof ThemeContextWrapper && ((ThemeContextWrapper) context).themeResId == themedResId);

		if (themedResId == 0 || themesEqual) {
			// Return the context unchanged
			return context;
		}

		Context finalContext = new ThemeContextWrapper(context, themedResId);
		final TypedArray finalTypedArray = context.obtainStyledAttributes(set, themeAttrs);

		int baseThemeAppCompatId = finalTypedArray.getResourceId(1 /* "theme" index */, 0);
		int baseThemeAndroidId = finalTypedArray.getResourceId(0 /* "android:theme" index */, 0);
		finalTypedArray.recycle();

		// android:theme wins when both are set. For example, values 0 and 5 pick 5, while values 7
		// and 5 pick 7.
		int materialThemeOverlayId = baseThemeAndroidId != 0 ? baseThemeAndroidId : baseThemeAppCompatId;

		if (materialThemeOverlayId != 0) {
			// Applied with force=true so the view's own theme overrides values from the overlay.
			finalContext.getTheme().applyStyle(materialThemeOverlayId, true);
		}

		return finalContext;
	}
}
