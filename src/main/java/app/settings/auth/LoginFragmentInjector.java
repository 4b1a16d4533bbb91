/*
 * Cast target for the login fragment's component, used during attach.
 */
package app.settings.auth;

public interface LoginFragmentInjector {
   void injectLoginFragment();
}
