package app.core;

import app.network.AdSizeConverter;

public final class DefaultMessageBuilder
extends MessageBuilder
implements MessageView {
    public DefaultMessageBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }

    public DefaultMessageBuilder(AdSizeConverter adSizeConverter) {
        super(DefaultMessage.getDefaultInstance());
    }
}
