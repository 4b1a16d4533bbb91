/*
 * Gathers several unrelated single-method implementations in one stateless class, with a separate
 * static instance named for each role. These roles are wrapping JSON in a payload, flushing
 * pending work, serializing HMAC parameters into a key template, serializing ChaCha20-Poly1305
 * keys, and reading an integer flag value. Each method casts its argument to the concrete type it
 * expects, so a wrong type throws ClassCastException. The class also holds two parallel tables of
 * analytics user property names and their short forms.
 */
package billing;

import core.ByteString;
import core.ChaChaKey;
import core.ChaChaKeyProto;
import core.ChaChaProtoSerialization;
import core.EnumConverter;
import core.Flusher;
import core.HmacKeyFormat;
import core.HmacParameters;
import core.HmacParams;
import core.HmacProtoSerialization;
import core.JsonFactory;
import core.JsonPayload;
import core.KeySerializer;
import core.KeyTemplate;
import core.KeyTemplateBuilder;
import core.MessageBuilder;
import core.OutputPrefixType;
import core.Parameters;
import core.ParametersSerializer;
import core.PendingWork;
import core.ProtoKeySerialization;
import core.ProtoParametersSerialization;
import core.Serialization;
import core.SerializerEntry;
import core.Token;

import crypto.Key;

import analytics.ConfigHolder;
import analytics.Provider;

import java.security.GeneralSecurityException;
import java.util.List;

import org.json.JSONObject;

import flags.FlagProvider;
import flags.FlagValues;

public final class KeyManagerRegistry implements JsonFactory, Flusher, KeySerializer, ParametersSerializer, Provider {
  public static final Token TOKEN = new Token(0);
  public static final KeyManagerRegistry JSON_FACTORY;
  public static final KeyManagerRegistry FLUSHER;
  public static final KeyManagerRegistry KEY_SERIALIZER;
  public static final KeyManagerRegistry PARAMETERS_SERIALIZER;
  public static final KeyManagerRegistry PROVIDER;
  // User property names and, at the same index, their short names.
  public static final String[] USER_PROPERTY_NAMES = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "gbraid", "session_number", "session_id"};
  /**
   * Both arrays have 16 entries and must stay the same length and order. Short names repeat:
   * ga_session_number at index 10 and session_number at index 14 both map to _sno, and
   * ga_session_id and session_id likewise both map to _sid.
   */
  public static final String[] USER_PROPERTY_SHORT_NAMES = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_gbraid", "_sno", "_sid"};
  public static boolean initialized;

  static {
    // Each role gets its own instance, so the five constants are distinct objects even though the
    // class holds no instance fields.
    KeyManagerRegistry keyManagerRegistry = new KeyManagerRegistry();
    JSON_FACTORY = keyManagerRegistry;
    KeyManagerRegistry keyManagerRegistry2 = new KeyManagerRegistry();
    FLUSHER = keyManagerRegistry2;
    KeyManagerRegistry keyManagerRegistry3 = new KeyManagerRegistry();
    KEY_SERIALIZER = keyManagerRegistry3;
    KeyManagerRegistry keyManagerRegistry4 = new KeyManagerRegistry();
    PARAMETERS_SERIALIZER = keyManagerRegistry4;
    KeyManagerRegistry keyManagerRegistry5 = new KeyManagerRegistry();
    PROVIDER = keyManagerRegistry5;
  }

  /**
   * Builds an HmacKeyFormat from the proto form of the parameters plus their key size and stores
   * its bytes as the template value. The output prefix type comes from the parameters' variant,
   * and the template is wrapped as a parameters serialization. Each direct write to the builder's
   * instance is preceded by copyOnWrite.
   */
  @Override
  public Serialization getPrimitive(Parameters parameters) throws GeneralSecurityException {
    HmacParameters hmacParameters = (HmacParameters) parameters;
    EnumConverter converter = HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER;
    KeyTemplateBuilder templateBuilder = KeyTemplate.newBuilder();
    templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
    MessageBuilder formatBuilder = HmacKeyFormat.newBuilder();
    HmacParams params = HmacProtoSerialization.toProtoParams(hmacParameters);
    formatBuilder.copyOnWrite();
    HmacKeyFormat.setParams((HmacKeyFormat) formatBuilder.instance, params);
    int keySize = hmacParameters.keySize;
    formatBuilder.copyOnWrite();
    HmacKeyFormat.setKeySize((HmacKeyFormat) formatBuilder.instance, keySize);
    templateBuilder.setValue(((HmacKeyFormat) formatBuilder.build()).toByteString());
    templateBuilder.setOutputPrefixType((OutputPrefixType) HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER.toProto(hmacParameters.variant));
    return ProtoParametersSerialization.create((KeyTemplate) templateBuilder.build());
  }

  /**
   * Puts the key material into a ChaChaKeyProto and returns it as a key serialization under the
   * ChaCha20-Poly1305 type URL. The output prefix follows the parameters' variant and the ID
   * requirement is taken from the key.
   */
  @Override
  public Serialization getPrimitive(Key key) throws GeneralSecurityException {
    ChaChaKey chaChaKey = (ChaChaKey) key;
    SerializerEntry entry = ChaChaProtoSerialization.SERIALIZER;
    MessageBuilder keyBuilder = ChaChaKeyProto.newBuilder();
    // Turns the key's byte string into a plain array, then builds a new ByteString over the whole
    // array, from offset 0 to its length.
    byte[] keyBytes = chaChaKey.keyBytes.toByteArray();
    ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
    keyBuilder.copyOnWrite();
    ChaChaKeyProto.setKeyValue((ChaChaKeyProto) keyBuilder.instance, keyValue);
    return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((ChaChaKeyProto) keyBuilder.build()).toByteString(), 2, ChaChaProtoSerialization.toOutputPrefixType(chaChaKey.parameters.variant), chaChaKey.idRequirement);
  }

  @Override
  public Object get() {
    // Reading the list makes sure ConfigHolder is initialized first.
    List flags = ConfigHolder.FLAGS;
    // The supplier's flag value is narrowed with an int cast and returned boxed as an Integer.
    return (int) ((FlagValues) FlagProvider.SUPPLIER.get()).getValue();
  }

  @Override
  public Object fromJson(JSONObject jSONObject) {
    return new JsonPayload(jSONObject);
  }

  /**
   * Delegates to PendingWork.flush on the given object.
   */
  @Override
  public void flush(Object obj) {
    ((PendingWork) obj).flush();
  }
}
