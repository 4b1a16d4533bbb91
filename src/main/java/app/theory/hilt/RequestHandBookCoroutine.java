/*
 * Suspend lambda that handles a successful handbook response by showing the first handbook on the
 * theory fragment. It stores that handbook on the fragment, writes its name into tvNameBook and
 * loads its thumbnail into imgBook with Glide, using an absolute URL built by TextUtils2. A null
 * or empty list leaves the fragment unchanged. As with the other request lambdas, invoke creates a
 * new instance holding the response and runs the body, which never suspends.
 */
package app.theory.hilt;

import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.theory.TheoryFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.data.models.Handbook;
import app.data.models.Thumbnail;
import api.response.BaseRemoteResponse;
import app.ui.TextUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.theory.TheoryFragment$requestHandBook$1", f = "TheoryFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestHandBookCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TheoryFragment fragment;
    // The BaseRemoteResponse passed to create, read when the body runs.
    public Object value;

    public RequestHandBookCoroutine(TheoryFragment streamFragment, Continuation<? super RequestHandBookCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = streamFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a BaseRemoteResponse fails with ClassCastException.
        return ((RequestHandBookCoroutine) (Object) create((BaseRemoteResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RequestHandBookCoroutine coroutine = new RequestHandBookCoroutine(this.fragment, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result. Unit from invoke is ignored.
        ResultKt.throwOnFailure(obj);
        List list = (List) ((BaseRemoteResponse) this.value).getData();
        if (list != null) {
            // Only the first element is used. firstOrNull turns an empty list into null, which
            // skips the update.
            Handbook handbook = (Handbook) CollectionsKt.firstOrNull(list);
            if (handbook != null) {
                TheoryFragment theoryFragment = this.fragment;
                // Stored before the views are updated, so the fragment keeps the handbook even if
                // the image load fails.
                theoryFragment.handbook = handbook;
                theoryFragment.getBinding().tvNameBook.setText(handbook.getName());
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the response arrives.
                FragmentActivity requireActivity = theoryFragment.requireActivity();
                RequestManager with = Glide.with(requireActivity);
                Thumbnail thumbnail = handbook.getThumbnail();
                // A handbook without a thumbnail passes null to toAbsoluteUrlOrNull, and its
                // result is what Glide loads.
                RequestBuilder load = with.load(TextUtils2.toAbsoluteUrlOrNull(thumbnail != null ? thumbnail.getSrc() : null));
                load.into(theoryFragment.getBinding().imgBook);
            }
        }
        return Unit.INSTANCE;
    }
}
