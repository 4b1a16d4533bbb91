/*
 * Builds one of two services around a value freshly taken from the wrapped provider on every get
 * call.
 */
package app.core;

public final class DelegatingProvider implements Factory {
   public final int kind;
   public final Object argument;
   public final Provider provider;

   public DelegatingProvider(Object argument, Provider provider, int kind) {
      this.kind = kind;
      this.argument = argument;
      this.provider = provider;
   }

   // kind selects which object is built from the wrapped provider's value
   @Override
   public final Object get() {
      switch (this.kind) {
         // Kind 0 yields a ReportService; every other kind, negative values included, yields a
         // ScheduledTask on the default scheduler.
         case 0:
            return new ReportService((ReportStore)this.provider.get());
         default:
            return new ScheduledTask((TaskSource)this.provider.get(), Schedulers.DEFAULT);
      }
   }
}
