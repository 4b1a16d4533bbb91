/*
 * Declares the no-argument injection method that HiltFrequentlyAskFragment calls from onAttach.
 */
package faq;

public interface FrequentlyAskFragmentInjector {
    void injectFrequentlyAskFragment();
}
