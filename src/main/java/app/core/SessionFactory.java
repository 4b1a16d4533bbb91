/*
 * Creates a new Session on each get call, pulling context, executor, store, clock and policy from
 * their providers and reading SDK info and settings from module objects.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SessionFactory implements Factory {
   public final Provider contextProvider;
   public final Provider sessionProvider;
   public final Provider configProvider;
   public final Provider executorProvider;
   public final Provider storeProvider;
   public final Provider clockProvider;
   public final Provider policyProvider;

   public SessionFactory(Provider contextProvider, Provider sessionProvider, Provider configProvider, Provider executorProvider, Provider storeProvider, Provider clockProvider, Provider policyProvider) {
      this.contextProvider = contextProvider;
      this.sessionProvider = sessionProvider;
      this.configProvider = configProvider;
      this.executorProvider = executorProvider;
      this.storeProvider = storeProvider;
      this.clockProvider = clockProvider;
      this.policyProvider = policyProvider;
   }

   @Override
   public final Object get() {
      // The session and config providers are never invoked but cast to SdkInfoModule and
      // AppSettingsModule, so a provider of another type fails with ClassCastException; each
      // Session also gets its own new MetricsRecorder instead of an injected one.
      return new Session(
         (Context)this.contextProvider.get(),
         ((SdkInfoModule)this.sessionProvider).getSdkInfo(),
         ((AppSettingsModule)this.configProvider).getSettings(),
         (Executor)this.executorProvider.get(),
         (EventStore)this.storeProvider.get(),
         (ClockSource)this.clockProvider.get(),
         new MetricsRecorder(),
         (PolicyStore)this.policyProvider.get()
      );
   }
}
