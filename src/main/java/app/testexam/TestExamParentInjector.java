/*
 * Injection entry point HiltTestExamParentFragment calls once on first attach.
 */
package app.testexam;

public interface TestExamParentInjector{
   
    public void injectTestExamDetailParentFragment();
   
}
