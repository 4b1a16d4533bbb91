/*
 * Function of one argument used as the tag-pick callback in a TagSearchFragment: it publishes the
 * chosen position as a fragment result and then dismisses the tag search.
 */
package app.theory.hilt;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagSelectionResultLambda extends Lambda implements Function1 {

    public final TagSearchFragment fragment;

    public TagSelectionResultLambda(TagSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated to int, for example Integer 3 becomes 3.
        int intValue = ((Number) obj).intValue();
        TagSearchFragment tagSearchFragment = this.fragment;
        Bundle bundle = new Bundle();
        // The listener reads the position from the result bundle under this key.
        bundle.putInt("ARG_TAG_POSITION", intValue);
        Unit unit = Unit.INSTANCE;
        // Delivered under the request key REQUEST_THEORY_DIALOG, so only listeners registered for
        // that key receive it.
        FragmentKt.setFragmentResult(tagSearchFragment, "REQUEST_THEORY_DIALOG", bundle);
        // Called after the result is set, so the position is published before the sheet closes.
        this.fragment.dismissTagSearch();
        return unit;
    }
}
