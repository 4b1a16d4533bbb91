package mediation;

/** Listener for immersive mode updates. */
public interface ImmersiveModeListener {
    /** Informs the listener that the immersive mode has been updated. */
    void onImmersiveModeUpdated(boolean isImmersive);
}
