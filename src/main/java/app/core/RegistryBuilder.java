package app.core;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/** Collects parsers and serializers, each under its own index. */
public final class RegistryBuilder {
  /**
   * Parsers are keyed by format class and format id, serializers by object class and format class.
   * Plain and wrapped entries live in separate maps, so one index can appear in both.
   */
  public final HashMap<SerializerIndex, RegisteredSerializer> serializers;
  public final HashMap<ParserIndex, RegisteredParser> parsers;
  public final HashMap<SerializerIndex, WrappedSerializer> wrappedSerializers;
  public final HashMap<ParserIndex, WrappedParser> wrappedParsers;

  /** Creates an empty builder. */
  public RegistryBuilder() {
    serializers = new HashMap<>();
    parsers = new HashMap<>();
    wrappedSerializers = new HashMap<>();
    wrappedParsers = new HashMap<>();
  }

  /** Creates a builder holding copies of the given registry's maps. */
  public RegistryBuilder(SerializerRegistry registry) {
    // New maps, so registering on this builder leaves the registry's maps unchanged. The entries
    // themselves are shared, not copied.
    serializers = new HashMap<>(registry.serializers);
    parsers = new HashMap<>(registry.parsers);
    wrappedSerializers = new HashMap<>(registry.wrappedSerializers);
    wrappedParsers = new HashMap<>(registry.wrappedParsers);
  }

  /** Registers a parser; fails if a non-equal one is already registered under the same index. */
  public final RegistryBuilder registerParser(RegisteredParser parser)
      throws GeneralSecurityException {
    ParserIndex identifier =
        new ParserIndex(parser.formatClass, parser.formatId);
    if (!parsers.containsKey(identifier)) {
      parsers.put(identifier, parser);
    } else {
      RegisteredParser existingParser =
          parsers.get(identifier);
      // Equality is checked in both directions, so an equals that holds only one way still counts
      // as a conflict. An equal duplicate changes nothing and the first instance stays.
      if (!existingParser.equals(parser) || !parser.equals(existingParser)) {
        // Throws on the first conflict. Entries registered before it stay in the builder.
        throw new GeneralSecurityException(
            "Attempt to register non-equal parser for already existing object of type: "
                + identifier);
      }
    }
    // Returns this so registrations can be chained.
    return this;
  }

  /** Registers a serializer; fails if a non-equal one is already registered under the same index. */
  public final RegistryBuilder registerSerializer(RegisteredSerializer serializer)
      throws GeneralSecurityException {
    SerializerIndex identifier = new SerializerIndex(serializer.objectClass, serializer.formatClass);
    if (!serializers.containsKey(identifier)) {
      serializers.put(identifier, serializer);
    } else {
      RegisteredSerializer existingSerializer = serializers.get(identifier);
      // Same two-way check and keep-first rule as registerParser.
      if (!existingSerializer.equals(serializer) || !serializer.equals(existingSerializer)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal serializer for already existing object of type: "
                + identifier);
      }
    }
    return this;
  }

  /** Registers a wrapped parser; fails if a non-equal one is already registered under the same index. */
  public final RegistryBuilder registerWrappedParser(WrappedParser parser)
      throws GeneralSecurityException {
    ParserIndex identifier =
        new ParserIndex(parser.formatClass, parser.formatId);
    if (!wrappedParsers.containsKey(identifier)) {
      wrappedParsers.put(identifier, parser);
    } else {
      WrappedParser existingParser =
          wrappedParsers.get(identifier);
      // Same two-way check as registerParser, applied to the wrapped-parser map only.
      if (!existingParser.equals(parser) || !parser.equals(existingParser)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal parser for already existing object of type: "
                + identifier);
      }
    }
    return this;
  }

  /**
   * Registers a wrapped serializer; fails if a non-equal one is already registered under the
   * same index.
   */
  public final RegistryBuilder registerWrappedSerializer(WrappedSerializer wrappedSerializer)
      throws GeneralSecurityException {
    SerializerIndex identifier = new SerializerIndex(wrappedSerializer.objectClass, wrappedSerializer.formatClass);
    if (!wrappedSerializers.containsKey(identifier)) {
      wrappedSerializers.put(identifier, wrappedSerializer);
    } else {
      WrappedSerializer existingSerializer = wrappedSerializers.get(identifier);
      // Same two-way check, applied to the wrapped-serializer map only.
      if (!existingSerializer.equals(wrappedSerializer)
          || !wrappedSerializer.equals(existingSerializer)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal serializer for already existing object of type: "
                + identifier);
      }
    }
    return this;
  }
}
