package app.core;

/**
 * Message builder that always starts from the default ConfigMessage.
 */
public final class ConfigServiceStub extends MessageBuilderBase implements MessageSource {
  public ConfigServiceStub() {
    super(ConfigMessage.defaultInstance());
  }

  // The key only selects this constructor; it is not used.
  public ConfigServiceStub(BuilderKey key) {
    super(ConfigMessage.defaultInstance());
  }
}
