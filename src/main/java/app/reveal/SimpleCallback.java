package app.reveal;

public interface SimpleCallback {
    /**
     * A simple callback method without parameters nor return values.
     */
    void invoke();
}
