/*
 * Zero-argument Kotlin function object bound to an AskFragment and one AttachmentItem. When
 * invoked, it starts DorviZoActivity for a result through the fragment's pickerLauncher, using the
 * slide-in launch helper and a ConversationBundler built from that item.
 */
package app.conversation;

import app.ui.ActivityExKt;

import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity;

import app.data.models.AttachmentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.activity.result.ActivityResultLauncher;

public final class DorviZoItemOpener extends Lambda<Unit> implements Function0<Unit> {
    public final AskFragment fragment;
    public final AttachmentItem askItem;

    public DorviZoItemOpener(AskFragment fragment, AttachmentItem toObject) {
        super(0);
        this.fragment = fragment;
        this.askItem = toObject;
    }

    @Override
    public final Unit invoke() {
        AskFragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs. The result comes back to whatever pickerLauncher was registered with.
        ActivityExKt.launchForResultSlideIn((ActivityResultLauncher) fragment.pickerLauncher, fragment.requireActivity(), DorviZoActivity.class,
                new ConversationBundler(askItem));
        return Unit.INSTANCE;
    }
}
