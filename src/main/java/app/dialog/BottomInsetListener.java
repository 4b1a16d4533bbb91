package app.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the bottom bar of a screen drawn under the system bars by the navigation bar's height, so
 * its buttons stay above it.
 */
public final class BottomInsetListener implements OnApplyWindowInsetsListener {
    public final View view;

    public BottomInsetListener(View view) {
        this.view = view;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return insets;
    }
}
