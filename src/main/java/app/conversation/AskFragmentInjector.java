package app.conversation;

/**
 * Implemented by the object g() returns. inject() runs at most once per fragment.
 */
public interface AskFragmentInjector {
    void inject();
}
