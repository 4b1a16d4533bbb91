package app.dialog;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Companion base that keeps one instance per argument (an Activity or Context), made by the given
 * constructor on first request; every accessor name the callers use returns that instance.
 */
public class AnalyticsInstanceProvider<T, A> {

    private final Function1<? super A, ? extends T> creator;
    private final Map<A, T> instances = new WeakHashMap<>();
    private T latest;

    public AnalyticsInstanceProvider(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    public final synchronized T getInstance(A argument) {
        T instance = instances.get(argument);
        if (instance == null) {
            instance = creator.invoke(argument);
            instances.put(argument, instance);
        }
        latest = instance;
        return instance;
    }

    /** The instance last asked for, or null before any was made. */
    public final synchronized T getInstance() {
        return latest;
    }

    public final T get(A argument) {
        return getInstance(argument);
    }

    public final T invoke(A argument) {
        return getInstance(argument);
    }

    public final T create(A argument) {
        return getInstance(argument);
    }

    public final T from(A argument) {
        return getInstance(argument);
    }

    /** For callers that reach the provider as `factory`. */
    public final AnalyticsInstanceProvider<T, A> getFactory() {
        return this;
    }
}
