/*
 * Cast target for the fragment component, so that onAttach can run account info injection.
 */
package app.settings.auth;

public interface AccountInfoFragmentInjector {
   void injectAccountInfoFragment();
}
