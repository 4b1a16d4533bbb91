/*
 * Injection hook; calling it performs the comment fragment's injection.
 */
package app.community;

/**
 * Implemented by the fragment component, which a fragment's Hilt base casts to it to inject it.
 */
public interface CommentFragmentInjector {
    void injectCommentFragment();
}
