/*
 * Records where a moov box's content lies in the channel without reading it. parse notes the start
 * position, moves the channel past contentSize bytes, records the end position, and keeps the
 * channel and parent for later access.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MoovBox extends AbstractContainerBox implements Box {
    public final String boxType = "moov";

    @Override
    public final String getType() {
        return this.boxType;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void parse(DataChannel channel, ByteBuffer header, long contentSize, BoxContainer parent) throws IOException {
        channel.getPosition();
        header.remaining();
        header.remaining();
        this.dataSource = channel;
        this.contentStart = channel.getPosition();
        // After this call the channel is positioned just past the box, so the caller can go on to
        // the next box.
        channel.setPosition(channel.getPosition() + contentSize);
        this.contentEnd = channel.getPosition();
        this.parent = parent;
    }
}
