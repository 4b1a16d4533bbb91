/*
 * Abstract Hilt base for a PaywallBaseFragment that shows the fragment_discussion layout. On
 * attach it wraps the host context in a FragmentContextWrapper, lazily builds a
 * FragmentComponentManager and casts its component to DiscussionFragmentInjector to inject once.
 * getContext returns that wrapper, and the layout inflater and the default ViewModel factory are
 * also routed through Hilt.
 */
package app.discussion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valmetor.mydmv.android.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.ui.paywall.PaywallBaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDiscussionFragment extends PaywallBaseFragment implements GeneratedComponentManager{
    /**
     * volatile so a non-null manager read outside the lock is fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public FragmentContextWrapper componentContext;

    /**
     * Set only while building the wrapper, from isFragmentGetContextFixDisabled on the host
     * context.
     */
    public boolean usesContextFix;

    /**
     * Shared by both onAttach overloads; whichever runs first injects.
     */
    public boolean injected = false;

    public HiltDiscussionFragment(){
        super(R.layout.fragment_discussion);
    }

    /**
     * Returns null while detached unless usesContextFix is set, otherwise the component context.
     */
    @Override
    public final Context getContext(){
        if(super.getContext() == null && !usesContextFix){
            return null;
        }
        // usesContextFix is only set when the wrapper is built, so a detached call reaching here
        // returns the wrapper from an earlier attach.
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
        // Only creation is locked; reading the component afterwards takes no lock.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before the injector call, so an injection that throws is not retried on
        // a later attach.
        if(!injected){
            injected = true;
            ((DiscussionFragmentInjector)generatedComponent()).injectDiscussionFragment();
        }
    }

    /**
     * Legacy attach callback: rejects re-attachment to a different activity and injects once.
     */
    @Override
    public final void onAttach(Activity activity){
        super.onAttach(activity);
        // Copied before initializeComponentContext so the check tests an earlier attach; on the
        // first attach it is null and passes.
        FragmentContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        initializeComponentContext();
        if(!injected){
            injected = true;
            ((DiscussionFragmentInjector)generatedComponent()).injectDiscussionFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context wrapper that reaches the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
