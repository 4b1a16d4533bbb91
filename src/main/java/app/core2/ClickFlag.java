/*
 * Supplies a boolean from a flag object that a flag factory builds once, statically. get() casts
 * the flag's value to Boolean and unboxes it.
 */
package app.core2;

public final class ClickFlag implements BooleanSupplier {
    public static final FlagProvider clickIdentifierControl = (FlagProvider) new FlagFactory(null, FlagBase.contentUriFor("com.google.android.gms.measurement"), "", "", true, false, true, false, null).createBooleanFlag("measurement.client.click_identifier_control.dev", false);

    @Override // app.core2.BooleanSupplier
    public final boolean get() {
        return ((Boolean) clickIdentifierControl.get()).booleanValue();
    }
}
