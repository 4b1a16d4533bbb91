package app.core;

import support.BuilderTag;

/**
 * Message builder that always starts from the default AppSetMessage.
 */
public final class AppSetServiceStub extends MessageBuilderBase implements MessageSource {
  public AppSetServiceStub() {
    super(AppSetMessage.defaultInstance());
  }

  // The tag only selects this constructor; it is not used.
  public AppSetServiceStub(BuilderTag tag) {
    super(AppSetMessage.defaultInstance());
  }
}
