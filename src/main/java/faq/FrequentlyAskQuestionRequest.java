/*
 * Kotlin suspend lambda taking a FrequentlyResponse, run as the success branch of the fragment's
 * frequently-asked request. create binds the response into a fresh instance, invoke runs it at
 * once, and invokeSuspend replaces the fragment's items list with the response data and tells the
 * RecyclerView adapter to redraw. It never suspends and returns Unit.
 */
package faq;

import kotlin.ResultKt;

import androidx.recyclerview.widget.RecyclerView;

import api.response.FrequentlyResponse;

import app.data.models.FrequentlyAskItem;

import com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskFragment$requestFrequentlyAskQuestion$1", f = "FrequentlyAskFragment.kt", l = {}, m = "invokeSuspend")
public final class FrequentlyAskQuestionRequest extends SuspendLambda implements Function2<FrequentlyResponse, Continuation<? super Unit>, Object> {

    // Argument bound by create; invokeSuspend reads it back as a FrequentlyResponse.
    public Object L$0;

    // Fragment whose items list and view binding the response updates.
    public final FrequentlyAskFragment this$0;

    public FrequentlyAskQuestionRequest(FrequentlyAskFragment frequentlyAskFragment, Continuation<? super FrequentlyAskQuestionRequest> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = frequentlyAskFragment;
    }

    @Override 
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        FrequentlyAskQuestionRequest frequentlyAskDiscussionRequest = new FrequentlyAskQuestionRequest(this.this$0, (Continuation) continuation);
        frequentlyAskDiscussionRequest.L$0 = obj;
        return (Continuation<Unit>) (Continuation) frequentlyAskDiscussionRequest;
    }

    @Override 
    public final Object invoke(FrequentlyResponse obj, Continuation<? super Unit> continuation) {
        return ((FrequentlyAskQuestionRequest) (Object) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed Result, its exception is thrown here and the list is
        // left unchanged.
        ResultKt.throwOnFailure(obj);
        FrequentlyResponse it = (FrequentlyResponse) this.L$0;
        // Clearing first makes the list hold only the latest response: 5 old items plus a response
        // of 3 leaves 3.
        this.this$0.items.clear();

        ArrayList<FrequentlyAskItem> arrayList = this.this$0.items;

        List<FrequentlyAskItem> data = it.getData();
        // Null data counts as empty, so addAll gets an empty list and the list ends up empty.
        if (data == null) {
            data = CollectionsKt.emptyList();
        }

        arrayList.addAll(data);

        // The adapter can be null if none is set; otherwise every row is rebound, since the whole
        // list may have changed.
        RecyclerView.Adapter adapter = this.this$0.getBinding().recyclerViewAsk.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }
}
