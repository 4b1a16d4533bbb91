/*
 * Hilt support base for the new-message dialog: it inflates the notification dialog layout, wraps
 * the context in a component context and injects dependencies once. Both onAttach overloads set up
 * the wrapper and then call inject, whose flag makes later attaches do nothing. The component is
 * obtained through the inherited generatedComponent.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.paywall.PaywallBaseDialogFragment;

import com.valmetor.mydmv.android.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class NotificationDialogFragmentBase extends PaywallBaseDialogFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        // Set before injecting, so a second attach returns at once.
        injected = true;
        NewMessageDialogFragment newMessageDialogFragment = (NewMessageDialogFragment) this;
        ((DialogInjector) generatedComponent()).injectNewMessageDialogFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context lets the dialog's inflated views reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public NotificationDialogFragmentBase() {
        super(R.layout.fragment_dialog_new_message_notification);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A first attach passes because the wrapper is still null; a later attach to another
        // activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Detached, this returns null unless the fix flag is disabled, and the flag stays false
        // until the first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
