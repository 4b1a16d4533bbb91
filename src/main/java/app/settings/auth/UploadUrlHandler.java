/*
 * Success callback for the upload-URL request. It takes a BaseLoginResponse, reads the
 * UploadUrlResponse from its data, and passes the URL to urlCallback. invoke builds a copy through
 * create that carries the same callback plus the response, then runs invokeSuspend at once.
 */
package app.settings.auth;

import api.response.BaseLoginResponse;
import api.response.UploadUrlResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment$upload$1$1",
   f = "AccountInfoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UploadUrlHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object response;
   // Receives the URL, or null when the response has no data. create passes it to every copy.
   @NotNull
   public final Function1<String, Unit> urlCallback;

   public UploadUrlHandler(Function1<? super String, Unit> urlCallback, Continuation completion) {
      super(2, completion);
      // The cast from Function1 of super String only narrows the declared type; the callback is
      // only ever called with a String or null.
      this.urlCallback = (Function1<String, Unit>)urlCallback;
   }

   @NotNull
   public final Continuation create(@Nullable Object response, @NotNull Continuation completion) {
      UploadUrlHandler handler = new UploadUrlHandler(this.urlCallback, completion);
      handler.response = response;
      return (Continuation)handler;
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object value) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(value);
      BaseLoginResponse response = (BaseLoginResponse)this.response;
      Function1<String, Unit> callback = this.urlCallback;
      UploadUrlResponse data = (UploadUrlResponse)response.getData();
      // When data is null the callback receives null instead of a URL.
      callback.invoke(data != null ? data.getUrl() : null);
      return Unit.INSTANCE;
   }

   public final Object invoke(Object response, Object completion) {
      return ((UploadUrlHandler)this.create((BaseLoginResponse)response, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
