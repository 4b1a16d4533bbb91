/*
 * Component contract whose single method injects the invite-friend fragment.
 */
package app.paywall.dialog;

public interface InjectionReadyListener {
    void injectInviteFriendFragment();
}
