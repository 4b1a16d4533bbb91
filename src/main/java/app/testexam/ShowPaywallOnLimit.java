/*
 * Zero-argument callback bound to a TestExamCancelDialog that acts on the dialog's parent
 * TestExamDetailParentFragment and then dismisses the dialog. When the parent reports time up, it
 * forwards a back press to the activity's OnBackPressedDispatcher. Otherwise it starts the paywall
 * purchase with the TEST feature key, the LIMIT condition and the exam type's tracking value.
 */
package app.testexam;

import android.os.BaseBundle;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.activity.OnBackPressedDispatcher;
import app.analytics.FeatureKey;
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment;
import app.data.models.ExamType2;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class ShowPaywallOnLimit extends Lambda implements Function0{
    public final TestExamCancelDialog fragment;

    public ShowPaywallOnLimit(TestExamCancelDialog dialog){
        super(0);
        this.fragment=dialog;
    }

    @Override
    public final Object invoke(){
        Fragment parentFragment = this.fragment.getParentFragment();
        // A parent of any other type, or none, skips straight to the dismiss.
        TestExamDetailParentFragment parent = parentFragment instanceof TestExamDetailParentFragment ? (TestExamDetailParentFragment) parentFragment : null;
        if(parent != null){
            if(parent.getTimeUp()){
                ComponentActivity activity=parent.getActivity();
                if(activity != null){
                    OnBackPressedDispatcher dispatcher=activity.getOnBackPressedDispatcher();
                    if(dispatcher != null){
                        dispatcher.onBackPressed();
                    }
                }
            }else{
                PaywallLauncher launcher=parent.paywallDialog;
                // With no injected launcher nothing is shown, but the dialog is still dismissed.
                if(launcher != null){
                    String featureKey=FeatureKey.TEST.getValue();
                    PaywallLauncher.Condition condition=PaywallLauncher.Condition.LIMIT;
                    ExamType2[] entries=ExamType2.values();
                    ExamType2 examType=null;
                    // Searches from the last entry backwards for the exam type given in the arguments
                    for(int i = entries.length - 1; i >= 0; i--){
                        // Walking backwards, the highest-index ExamType2 whose id matches
                        // id_type_exam is chosen; without arguments or a match, the tracking value
                        // passed on is null.
                        BaseBundle arguments=parent.getArguments();
                        if(arguments != null && entries[i].getId() == arguments.getInt("id_type_exam")){
                            examType = entries[i];
                            break;
                        }
                    }

                    String valueTracking;
                    if(examType != null){
                        valueTracking = examType.getValueTracking();
                    }else{
                        valueTracking = null;
                    }

                    // ExamStartAction submits the exam when the paywall finishes.
                    launcher.startPurchase(featureKey, condition, valueTracking, null, new ExamStartAction(parent));
                }
            }
        }

        // Runs on every path, so the dialog closes even when no action was taken.
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
