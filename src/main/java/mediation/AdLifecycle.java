package mediation;

/**
 * A base interface for Activity life cycle methods.
 */
@Deprecated
public interface AdLifecycle {

    /**
     * Mirrors Activity.onResume; callers forward the host's life cycle events.
     */
    void onResume();

    void onPause();

    void onDestroy();
}
