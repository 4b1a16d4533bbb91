/*
 * Injection entry point HiltTestExamDetailFragment calls once on first attach.
 */
package app.testexam;

public interface TestExamDetailFragmentInjector{
   
    public void injectTestExamDetailFragment();
   
}
