/*
 * Handles a successful licenses response for the license selection screen. create stores the
 * response in a fresh instance. invokeSuspend then replaces the fragment's license list with the
 * response data, sorted by priority. If the fragment has no selection yet, the first license after
 * sorting becomes the selected id and name, and that id is pushed to the list adapter. The adapter
 * then redraws all rows and the continue button is enabled, all in one pass with no suspension.
 */
package app.license;

import androidx.recyclerview.widget.RecyclerView;

import api.response.LicenseResponse;

import app.data.models.License;

import java.util.Comparator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.select.vehicle.SelectVehicleFragment$requestLicensesData$1", f = "SelectVehicleFragment.kt", l = {}, m = "invokeSuspend")
public final class LicensesDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LicensesDataCoroutine(SelectLicenseFragment selectLicenseFragment, Continuation<? super LicensesDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = selectLicenseFragment;
    }

    // Orders licenses by ascending priority through compareValues, which puts a null priority
    // before any non-null one. Licenses with equal priorities keep their input order because
    // sortedWith is a stable sort.
    public static final class PriorityComparator<T> implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ComparisonsKt.compareValues(((License) obj).getPriority(), ((License) obj2).getPriority());
        }
    }

    @Override
    public final Object invoke(Object licenseResponse, Object continuation) {
        // Builds a fresh instance that holds the argument and runs it at once; the Unit passed in
        // stands for a successful resume.
        return ((LicensesDataCoroutine) (Object) create((LicenseResponse) licenseResponse, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each call gets its own instance, so the stored response is never shared between runs.
        LicensesDataCoroutine coroutine = new LicensesDataCoroutine(fragment, (Continuation) continuation);
        coroutine.response = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LicenseResponse licenseResponse = (LicenseResponse) response;
        // Clearing first makes this a full replacement, not an append; for example, priorities 3,
        // 1, 2 end up stored as 1, 2, 3.
        fragment.licenses.clear();
        fragment.licenses.addAll(CollectionsKt.sortedWith(licenseResponse.getData(), new PriorityComparator()));
        // Without a previous choice, the first license by priority is preselected.
        if (fragment.vehicleSelected == null) {
            // This branch needs at least one license, because get(0) on an empty list throws
            // IndexOutOfBoundsException.
            fragment.vehicleSelected = ((License) fragment.licenses.get(0)).getId();
            fragment.vehicleName = ((License) fragment.licenses.get(0)).getName();
            RecyclerView.Adapter adapter = fragment.getBinding().recyclerViewLicense.getAdapter();
            // If the adapter is absent or of another type, the default selection is kept only on
            // the fragment.
            LicenseAdapter licenseAdapter = adapter instanceof LicenseAdapter ? (LicenseAdapter) adapter : null;
            if (licenseAdapter != null) {
                licenseAdapter.selectedId = fragment.vehicleSelected;
            }
        }
        RecyclerView.Adapter adapter2 = fragment.getBinding().recyclerViewLicense.getAdapter();
        if (adapter2 != null) {
            // The whole list was replaced, so every row is redrawn rather than single items.
            adapter2.notifyDataSetChanged();
        }
        // The button is enabled once the list and any default selection are in place.
        fragment.getBinding().btnContinue.setEnabled(true);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
    // Set by create before invokeSuspend reads it and casts it to LicenseResponse.
    public Object response;
    public final SelectLicenseFragment fragment;
}
