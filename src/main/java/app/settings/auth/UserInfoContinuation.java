/*
 * Fills the account screen from a fetched user. create stores the BaseLoginResponse in
 * loginResult. invokeSuspend takes the response's data as a User and, when one is present, stores
 * it on the fragment, writes the name and email into the edit fields and loads the avatar. Null
 * data leaves the fragment's user and the fields untouched.
 */
package app.settings.auth;

import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.response.BaseLoginResponse;
import app.data.models.User;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment$requestUserInfo$1", f = "AccountInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class UserInfoContinuation extends SuspendLambda implements Function2<BaseLoginResponse, Continuation<? super Unit>, Object> {
	// Holds the response attached by create. It is null on an instance built directly with the
	// constructor.
	public Object loginResult;
	public final AccountInfoFragment fragment;

	// The fragment is the target for the user, the binding and the avatar load.
	public UserInfoContinuation(AccountInfoFragment accountInfoFragment, Continuation<? super UserInfoContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = accountInfoFragment;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultKt.throwOnFailure(obj);
		// The data is cast to User, so data of any other type throws ClassCastException here. A
		// null loginResult throws NullPointerException.
		User user = (User) ((BaseLoginResponse) this.loginResult).getData();
		if (user != null) {
			// The user is stored on the fragment before the fields are filled and loadAvatar is
			// called.
			this.fragment.user = user;
			// A null full name or email is written as an empty string, so the field is cleared
			// rather than keeping old text.
			this.fragment.getBinding().edtName.setText(user.getFullName() != null ? user.getFullName() : "");
			this.fragment.getBinding().edtEmail.setText(user.getEmail() != null ? user.getEmail() : "");
			this.fragment.loadAvatar();
		}
		return Unit.INSTANCE;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		// Each response gets a new instance bound to the same fragment, with that response
		// attached for invokeSuspend to read.
		UserInfoContinuation userInfoContinuation = new UserInfoContinuation(this.fragment, (Continuation) continuation);
		userInfoContinuation.loginResult = obj;
		return (Continuation) userInfoContinuation;
	}

	@Override
	@Nullable
	public final Object invoke(BaseLoginResponse baseLoginResponse, Continuation<? super Unit> continuation) {
		return ((UserInfoContinuation) (Object) create(baseLoginResponse, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
