/*
 * Stateless helper filling several callback roles: int hash mixing, a bounded wait for signals
 * from a service connection, sampled crash reporting, releasing ad resources, MessageDigest lookup
 * and building an AES-GCM key template. No method reads or writes instance state, so the three
 * static instances behave identically.
 */
package app.core;

import android.content.Context;

import app.callbacks.ValueCallback;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.concurrent.TimeUnit;

public final class CryptoManager
implements KeyStoreProvider,
ValueCallback,
InitHook,
EngineFactory {
    public static final CryptoManager instance = new CryptoManager();
    public static final CryptoManager instanceX = new CryptoManager();
    public static final CryptoManager instanceY = new CryptoManager();

    public static int hashInt(int n) {
        // Multiplies, rotates left 15 bits and multiplies again, with wrapping int arithmetic;
        // hashInt(0) is 0, so hashObject(null) is 0 too.
        return Integer.rotateLeft(n * -862048943, 15) * 461845907;
    }

    public static int hashObject(Object object) {
        int n = object == null ? 0 : object.hashCode();
        return CryptoManager.hashInt(n);
    }

    public static SignalMessage fetchSignals(Context context, String string, String string2) {
        SignalServiceConnection connection = new SignalServiceConnection(context, string, string2);
        SignalMessage signalMessage = null;
        try {
            // Waits at most 5000 ms for the first result; a timeout yields null and an interrupt
            // leaves signalMessage null, and both end in the default signal.
            signalMessage = (SignalMessage) connection.results.poll(5000L, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException interruptedException) {}
        if (signalMessage == null) return SignalServiceConnection.defaultSignal();
        return signalMessage;
    }

    public static void reportError(ha.a_2 wrapper, Throwable throwable, String string) {
        // The sample rate flag holds a Double that is narrowed to float for the reporter.
        CrashReporter.forContext((Context) ha.b_2.b2(wrapper)).report(throwable, string, ((Double) ReportingFlags.SAMPLE_RATE.value()).floatValue());
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void accept(Object object) {
        try {
            ((AdResource) object).release();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object getInstance(String string, Provider provider) throws GeneralSecurityException {
        // A null provider falls back to the default provider lookup; an unknown algorithm throws
        // GeneralSecurityException.
        if (provider != null) return MessageDigest.getInstance(string, provider);
        return MessageDigest.getInstance(string);
    }

    @Override
    public final KeyTemplateSpec createKey(KeyParameters keyParameters) {
        try {
            AesGcmParams params = (AesGcmParams) keyParameters;
            KeySerializerEntry serializer = AesGcmSerializer.SERIALIZER;
            KeyInfoBuilder keyInfoBuilder = KeyInfo.newBuilder();
            // The template records the AES-GCM key type URL, a serialized format carrying only the
            // key size, and an output prefix mapped from the variant; keyParameters that are not
            // AesGcmParams end in a rethrown ClassCastException.
            keyInfoBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
            MessageBuilder formatBuilder = AesGcmFormat.newBuilder();
            int n = params.keySize;
            formatBuilder.copyOnWrite();
            AesGcmFormat.setKeySize((AesGcmFormat) formatBuilder.instance, n);
            keyInfoBuilder.setValue(((AesGcmFormat) formatBuilder.build()).serialize());
            keyInfoBuilder.setOutputPrefix(AesGcmSerializer.toOutputPrefix(params.variant));
            return TemplateFactory.create((KeyInfo) keyInfoBuilder.build());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden signatures do not declare.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; callers put
        // throw before the call only so the branch has no fall-through.
        throw (T) thrown;
    }
}
