/*
 * Declares the injection entry point HiltDiscussionFragment calls once on attach.
 */
package app.discussion;

public interface DiscussionFragmentInjector{
   
    public void injectDiscussionFragment();
   
}
