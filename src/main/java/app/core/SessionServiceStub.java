package app.core;

import shared.BuilderToken;

/**
 * Message builder that always starts from the default SessionMessage.
 */
public final class SessionServiceStub extends MessageBuilderBase implements MessageSource {
  public SessionServiceStub() {
    super(SessionMessage.defaultInstance());
  }

  // The token only selects this constructor; it is not used.
  public SessionServiceStub(BuilderToken token) {
    super(SessionMessage.defaultInstance());
  }
}
