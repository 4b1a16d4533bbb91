package app.conversation;

/**
 * Implemented by the object generatedComponent() returns. injectAskFragment() runs at most once per fragment.
 */
public interface AskFragmentInjector {
    void injectAskFragment();
}
