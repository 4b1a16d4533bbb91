/*
 * Injection hook that HiltEnjoyLearningDialogFragment casts its generated component to.
 */
package courses.detail.callbacks;

public interface EnjoyLearningDialogInjector {
    public void injectEnjoyLearningDialog();
}
