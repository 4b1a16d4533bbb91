/*
 * Abstract Hilt base for a PaywallBaseFragment built on the fragment_test_exam_detail_parent
 * layout. When attached it wraps the host context in a FragmentContextWrapper, lazily makes a
 * FragmentComponentManager and casts its component to TestExamParentInjector to call
 * injectTestExamDetailParentFragment once. getContext hands out the same wrapper, and inflation
 * and the default ViewModel factory are passed through Hilt as well.
 */
package app.testexam;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valmetor.mydmv.android.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.ui.paywall.PaywallBaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltTestExamParentFragment extends PaywallBaseFragment implements GeneratedComponentManager{
    /**
     * volatile so that a manager observed as non-null without the lock is completely built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public FragmentContextWrapper componentContext;

    /**
     * Written only when the wrapper is created, from isFragmentGetContextFixDisabled on the host
     * context.
     */
    public boolean usesContextFix;

    /**
     * One flag for both onAttach overloads, so only the first of them to run injects.
     */
    public boolean injected = false;

    public HiltTestExamParentFragment(){
        super(R.layout.fragment_test_exam_detail_parent);
    }

    /**
     * Returns null while detached unless usesContextFix is set, otherwise the component context.
     */
    @Override
    public final Context getContext(){
        if(super.getContext() == null && !usesContextFix){
            return null;
        }
        // usesContextFix becomes true only together with the wrapper, so a detached caller
        // reaching here receives the wrapper from a prior attach.
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext(){
        if(componentContext == null){

            Context parentContext=super.getContext();
            componentContext= (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager with double-checked locking.
     */
    @Override
    public final Object generatedComponent(){
        if(componentManager == null){
            synchronized(componentLock){
                if(componentManager == null){
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Only construction is guarded; fetching the component later needs no lock.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        initializeComponentContext();
        // Setting the flag first means a failing injection is not repeated on a later attach.
        if(!injected){
            injected = true;
            ((TestExamParentInjector)generatedComponent()).injectTestExamDetailParentFragment();
        }
    }

    /**
     * Legacy attach callback: rejects re-attachment to a different activity and injects once.
     */
    @Override
    public final void onAttach(Activity activity){
        super.onAttach(activity);
        // Read before initializeComponentContext so the check reflects any previous attach; it is
        // null on the first one, which passes.
        FragmentContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        initializeComponentContext();
        if(!injected){
            injected = true;
            ((TestExamParentInjector)generatedComponent()).injectTestExamDetailParentFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater wraps its own context, so views this fragment inflates can resolve
        // through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
