/*
 * Message builder that starts from DefaultMessage's default instance, or from AlternateMessage's
 * when constructed with an AdSizeConverter.
 */
package app.core;

import app.network.AdSizeConverter;

public final class DefaultConfig extends MessageBuilder implements MessageView {
  public DefaultConfig() {
    super(DefaultMessage.defaultInstance());
  }

  public DefaultConfig(final AdSizeConverter adSizeConverter) {
    super(AlternateMessage.defaultInstance());
  }
}
