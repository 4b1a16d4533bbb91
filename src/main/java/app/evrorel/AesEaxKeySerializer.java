/*
 * Parses serialized AES-EAX keys into key objects. parseKey checks the type URL, decodes the
 * protobuf payload, rejects any version other than 0, and rebuilds the parameters and the key from
 * the decoded fields. The same class also acts as a form-load failure listener and as a provider
 * whose createFactory returns the current component's version as an Integer. Shared instances and
 * switch helpers live in static fields that are created when the class loads.
 */
package app.evrorel;

import com.valmetor.mydmv.android.R;

import crypto.Key;

import core.ByteSequence;
import core.EaxKeyBuilder;
import core.EaxKeyProto;
import core.EaxParameters;
import core.EaxParametersBuilder;
import core.EaxProtoFormat;
import core.ExtensionRegistry;
import core.InvalidProtoException;
import core.KeyParsingFunction;
import core.ProtoSerializedKey;
import core.SecretData;
import core.SerializedKey;
import core.SwitchAction;
import core.SwitchCallback;

import java.security.GeneralSecurityException;
import java.util.List;

import components.Component;
import components.ComponentHolder;

import consent.FormLoadError;
import consent.FormLoadFailureListener;

import analytics.ConfigHolder;
import analytics.Provider;

public final class AesEaxKeySerializer implements KeyParsingFunction, FormLoadFailureListener, Provider {
    public static final int[] templateAttrs = {R.attr.gnt_template_type};
    public static final AesEaxKeySerializer instance = new AesEaxKeySerializer();
    public static final AesEaxKeySerializer sharedInstance = new AesEaxKeySerializer();
    public static final AesEaxKeySerializer defaultInstance = new AesEaxKeySerializer();
    public static final SwitchAction keyParserFactory = new SwitchAction(1);
    public static final SwitchCallback keyFormatFactory = new SwitchCallback(2);

    @Override // core.KeyParsingFunction
    public Key parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        ProtoSerializedKey serialization = (ProtoSerializedKey) serializedKey;
        ByteSequence typeUrlBytes = EaxProtoFormat.typeUrlBytes;
        // Only the AES-EAX type URL is accepted; any other serialization is rejected with an
        // unchecked exception before any bytes are decoded.
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
        }
        try {
            // Malformed bytes raise InvalidProtoException, which the catch below turns into a
            // GeneralSecurityException carrying only a fixed message.
            EaxKeyProto protoKey = EaxKeyProto.parseFrom(serialization.value, ExtensionRegistry.EMPTY);
            if (protoKey.getVersion() == 0) {
                EaxParametersBuilder parametersBuilder = new EaxParametersBuilder();
                // The key size comes from the actual length of the stored key bytes and the IV
                // size from the stored params, while the tag size is set to the default, and the
                // output prefix type selects the variant.
                parametersBuilder.setKeySize(protoKey.getKeyValue().size());
                parametersBuilder.setIvSize(protoKey.getParams().getIvSize());
                parametersBuilder.setDefaultTagSize();
                parametersBuilder.variant = EaxProtoFormat.toVariant(serialization.outputPrefixType);
                EaxParameters parameters = parametersBuilder.build();
                EaxKeyBuilder keyBuilder = new EaxKeyBuilder();
                keyBuilder.parameters = parameters;
                // The key bytes are wrapped as SecretData, and the id requirement is carried over
                // unchanged from the serialization.
                keyBuilder.keyBytes = SecretData.copyOf(protoKey.getKeyValue().toByteArray());
                keyBuilder.idRequirement = serialization.idRequirement;
                return keyBuilder.build();
            }
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    @Override // analytics.Provider
    public Object createFactory() {
        List list = ConfigHolder.entries;
        // Reads the current component from the holder and returns its version, narrowed to int and
        // boxed.
        return Integer.valueOf((int) ((Component) ComponentHolder.current.get()).getVersion());
    }

    @Override // consent.FormLoadFailureListener
    public void reportLoadError(FormLoadError formLoadError) {
        "Failed to load and cache a form, error=".concat(String.valueOf(formLoadError.message));
    }
}
