/*
 * Zero-argument Kotlin function object bound to an AskFragment and an id string. When invoked, it
 * starts DorviZoActivity for a result with the slide-in helper, passing a ConversationIdPutter
 * built from the stored id.
 */
package app.conversation;

import app.ui.ActivityExKt;

import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.activity.result.ActivityResultLauncher;

public final class DorviZoOpener extends Lambda<Unit> implements Function0<Unit> {
    public final AskFragment fragment;
    public final String askId;

    public DorviZoOpener(AskFragment fragment, String toId) {
        super(0);
        this.fragment = fragment;
        this.askId = toId;
    }

    @Override
    public final Unit invoke() {
        AskFragment fragment = this.fragment;
        // The activity comes from requireActivity, which throws IllegalStateException when the
        // fragment is detached.
        ActivityExKt.launchForResultSlideIn((ActivityResultLauncher) fragment.pickerLauncher, fragment.requireActivity(), DorviZoActivity.class,
                new ConversationIdPutter(askId));
        return Unit.INSTANCE;
    }
}
