/*
 * Suspend lambda that handles a successful filter-tags response by rebuilding the fragment's tags
 * list. "All" always comes first, followed by each tag's name in response order, with a null name
 * stored as an empty string. For example, data [Signs, null-named tag] gives ["All", "Signs", ""],
 * and null data gives just ["All"]. invoke creates a fresh instance holding the response in value
 * and runs the non-suspending body at once.
 */
package app.theory.hilt;

import com.valmetor.mydmv.android.ui.theory.TheoryFragment;

import app.data.models.Tag;
import api.response.BaseRemoteResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.theory.TheoryFragment$requestFilterTags$1", f = "TheoryFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestFilterTagsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TheoryFragment fragment;
    // Holds the BaseRemoteResponse received through create.
    public Object value;
    public RequestFilterTagsCoroutine(TheoryFragment streamFragment, Continuation<? super RequestFilterTagsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = streamFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a BaseRemoteResponse, otherwise the cast throws.
        return ((RequestFilterTagsCoroutine) (Object) create((BaseRemoteResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RequestFilterTagsCoroutine coroutine = new RequestFilterTagsCoroutine(this.fragment, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result. Unit passed from invoke goes through unchanged.
        ResultKt.throwOnFailure(obj);
        BaseRemoteResponse baseRemoteResponse = (BaseRemoteResponse) this.value;
        // Clearing first makes each response replace the list rather than add to it.
        this.fragment.tags.clear();
        // The "All" entry sits at index 0, so a tag from the response appears at its own position
        // plus one.
        this.fragment.tags.add("All");
        // Unchecked cast: the payload is taken to be a list of Tag. A non-Tag element fails in the
        // loop below.
        List<Tag> data = (List) baseRemoteResponse.getData();
        if (data != null) {
            TheoryFragment theoryFragment = this.fragment;
            for (Tag tag : data) {
                ArrayList<String> arrayList = theoryFragment.tags;
                String name = tag.getName();
                // A null name becomes an empty string, so the entry still keeps its place in the
                // list.
                if (name == null) {
                    name = "";
                }
                arrayList.add(name);
            }
        }
        return Unit.INSTANCE;
    }
}
