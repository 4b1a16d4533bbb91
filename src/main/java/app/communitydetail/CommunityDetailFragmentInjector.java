package app.communitydetail;

/**
 * Implemented by the fragment component to inject CommunityDetailFragment.
 */
public interface CommunityDetailFragmentInjector {
    void injectCommunityDetailFragment();
}
