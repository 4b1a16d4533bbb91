/*
 * Builds a new ManagedService from six injected providers on each get call.
 */
package app.core;

public final class ServiceFactory2 implements Factory {
   public final Provider lifecycleProvider;
   public final Provider configHolder;
   public final Provider tokenProvider;
   public final Provider pathProvider;
   public final Provider cacheProvider;
   public final Provider logProvider;

   public ServiceFactory2(Provider lifecycleProvider, Provider configHolder, Provider tokenProvider, Provider pathProvider, Provider cacheProvider, Provider logProvider) {
      this.lifecycleProvider = lifecycleProvider;
      this.configHolder = configHolder;
      this.tokenProvider = tokenProvider;
      this.pathProvider = pathProvider;
      this.cacheProvider = cacheProvider;
      this.logProvider = logProvider;
   }

   @Override
   public final Object get() {
      // Only the lifecycle, cache and log values come from get calls; the other three providers
      // are cast to ConfigHolder, ContextSupplier and PathHolder and read directly, so a provider
      // of any other type throws ClassCastException here.
      return new ManagedService(
         (Lifecycle)this.lifecycleProvider.get(),
         ((ConfigHolder)this.configHolder).config,
         ((ContextSupplier)this.tokenProvider).getRequest(),
         ((PathHolder)this.pathProvider).path,
         (CacheStore)this.cacheProvider.get(),
         (EventLog)this.logProvider.get()
      );
   }
}
