/*
 * An argument-free injection hook called once on the community list.
 */
package app.community;

/**
 * Implemented by the fragment component to inject CommunityFragment.
 */
public interface CommunityFragmentInjector {
    void injectCommunityFragment();
}
