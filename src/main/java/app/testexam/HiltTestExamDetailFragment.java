/*
 * Abstract Hilt base for a PaywallBaseFragment using the fragment_test_exam_detail layout.
 * Attaching wraps the host context in a FragmentContextWrapper, lazily creates a
 * FragmentComponentManager and casts its component to TestExamDetailFragmentInjector so injection
 * runs once. That wrapper is what getContext returns, while layout inflation and the default
 * ViewModel factory also go through Hilt.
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

public abstract class HiltTestExamDetailFragment extends PaywallBaseFragment implements GeneratedComponentManager{
    /**
     * volatile, so a non-null manager seen outside the lock is already fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public FragmentContextWrapper componentContext;

    /**
     * Assigned only while building the wrapper, from isFragmentGetContextFixDisabled on the host
     * context.
     */
    public boolean usesContextFix;

    /**
     * Both onAttach overloads share this flag, so whichever of them runs first injects.
     */
    public boolean injected = false;

    public HiltTestExamDetailFragment(){
        super(R.layout.fragment_test_exam_detail);
    }

    /**
     * Returns null while detached unless usesContextFix is set, otherwise the component context.
     */
    @Override
    public final Context getContext(){
        if(super.getContext() == null && !usesContextFix){
            return null;
        }
        // Because usesContextFix is set only alongside the wrapper, a detached call reaching here
        // gets the wrapper from an earlier attach.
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
        // The lock covers creation only; the component is read from the manager afterwards without
        // it.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        initializeComponentContext();
        // The flag flips before the injector call, so an injection that throws is not retried on a
        // later attach.
        if(!injected){
            injected = true;
            ((TestExamDetailFragmentInjector)generatedComponent()).injectTestExamDetailFragment();
        }
    }

    /**
     * Legacy attach callback: rejects re-attachment to a different activity and injects once.
     */
    @Override
    public final void onAttach(Activity activity){
        super.onAttach(activity);
        // Captured before initializeComponentContext, so the check compares against a previous
        // attach; the first attach sees null and passes.
        FragmentContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        initializeComponentContext();
        if(!injected){
            injected = true;
            ((TestExamDetailFragmentInjector)generatedComponent()).injectTestExamDetailFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the inflater's context, so views inflated here can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
