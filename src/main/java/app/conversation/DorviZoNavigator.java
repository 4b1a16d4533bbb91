/*
 * Zero-argument Kotlin function object holding only an AskFragment. Invoking it starts
 * DorviZoActivity for a result with the plain launchForResult helper rather than the slide-in
 * variant.
 */
package app.conversation;

import app.ui.ActivityExKt;

import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Opens the ask detail screen through the picker launcher. Unlike DorviZoOpener, it adds no
 * extras.
 */
public final class DorviZoNavigator extends Lambda<Unit> implements Function0<Unit> {
    public final AskFragment fragment;

    public DorviZoNavigator(AskFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        AskFragment fragment = this.fragment;
        // requireActivity makes this throw IllegalStateException when the fragment is detached, so
        // it must only be invoked while the fragment has a host activity.
        ActivityExKt.launchForResult(fragment.pickerLauncher, fragment.requireActivity(),
                DorviZoActivity.class);
        return Unit.INSTANCE;
    }
}
