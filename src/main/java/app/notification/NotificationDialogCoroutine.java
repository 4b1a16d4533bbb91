/*
 * Shows the new-message dialog for one conversation from within the messaging service. The
 * conversation id and service are captured at construction and copied into each fresh instance by
 * create. invokeSuspend builds the dialog with the id as its argument and shows it over the
 * application's current activity. Nothing is shown if the application is not the app's own class,
 * no current activity is recorded, or that activity is not a BaseActivity.
 */
package app.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valmetor.mydmv.android.MyDMVApp;
import com.valmetor.mydmv.android.service.FirebaseMessageService;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.service.FirebaseMessageService$showNewMessageNotificationDialog$1", f = "FirebaseMessageService.kt", l = {}, m = "invokeSuspend")
public final class NotificationDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String conversationId;
    public final FirebaseMessageService service;

    public NotificationDialogCoroutine(String str, FirebaseMessageService firebaseMessageService, Continuation<? super NotificationDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = str;
        this.service = firebaseMessageService;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope is only cast; create ignores it, because the body needs no scope.
        return ((NotificationDialogCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotificationDialogCoroutine(conversationId, service, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentManager fragmentManager;
        NewMessageDialogFragment newFragmentInstance = new NewMessageDialogFragment();
        Bundle bundle = new Bundle();
        // Stored in the fragment's arguments, which Android keeps when the dialog is recreated.
        bundle.putString("conversation_id", conversationId);
        newFragmentInstance.setArguments(bundle);
        // The dialog is shown over the app's current activity, if there is one.
        Application application = service.getApplication();
        FragmentActivity activity = null;
        MyDMVApp myDMVApp = application instanceof MyDMVApp ? (MyDMVApp) application : null;
        Activity activity2 = myDMVApp != null ? myDMVApp.currentActivity : null;
        // instanceof also rejects null, so a missing current activity leads to no dialog.
        if (activity2 instanceof BaseActivity) {
            activity = (BaseActivity) activity2;
        }
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            // The class name serves as the tag under which the fragment manager records this
            // dialog.
            newFragmentInstance.show(fragmentManager, NewMessageDialogFragment.class.getName());
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
