/*
 * Reassembles sections from packet payloads and passes each complete section to the downstream
 * reader. It collects a three-byte header to learn the section length and whether a CRC is
 * present, then buffers the body in scratchBuffer, which may span several consume calls. Only a
 * payload with the unit-start flag can begin assembly after init, seek, a stuffing byte or a
 * failed CRC. Sections that carry a CRC must pass the check, and their last four bytes are removed
 * before they are handed on.
 */
package app.core;

public final class AdtsReader implements PayloadReader {
    /**
     * Number of bytes of the current section already copied into scratchBuffer, from 0 up to
     * frameLength; 0 means the next byte starts a new header.
     */
    public int bytesRead;
    public final SectionPayloadReader downstream;
    public int frameLength;
    public boolean hasCrc;
    /**
     * While true, data is ignored until a payload arrives with the unit-start flag set.
     */
    public boolean needsResync;
    public final ParsableBuffer scratchBuffer;

    public AdtsReader(SectionPayloadReader downstream) {
        this.downstream = downstream;
        this.scratchBuffer = new ParsableBuffer(32);
    }

    @Override
    public final void init(TimestampAdjuster timestampAdjuster, OtpPresenter output, TrackIdAllocator idAllocator) {
        this.downstream.init(timestampAdjuster, output, idAllocator);
        this.needsResync = true;
    }

    @Override
    public final void consume(ParsableBuffer data, int flags) {
        int payloadStart;
        int unitStart = flags & 1;
        if (unitStart != 0) {
            // In a unit-start payload the first byte is a pointer to where the section begins. For
            // example, pointer 5 read at position 0 leaves position at 1, so payloadStart is 6.
            payloadStart = data.readUnsignedByte() + data.position;
        } else {
            payloadStart = -1;
        }
        if (this.needsResync) {
            if (unitStart == 0) {
                return;
            }
            this.needsResync = false;
            // Jumping to payloadStart skips the tail of any section that started before this
            // point; bytesRead is reset so assembly restarts cleanly.
            data.setPosition(payloadStart);
            this.bytesRead = 0;
        }
        while (true) {
            int limit = data.limit;
            int position = data.position;
            if (limit - position <= 0) {
                return;
            }
            int bytesRead = this.bytesRead;
            // Header phase: the three header bytes can arrive split across calls, and each pass
            // copies whatever is available.
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    int firstByte = data.readUnsignedByte();
                    data.setPosition(data.position - 1);
                    // 0xFF marks stuffing; wait for the next unit start.
                    if (firstByte == 255) {
                        this.needsResync = true;
                        return;
                    }
                }
                int headerBytes = Math.min(data.limit - data.position, 3 - this.bytesRead);
                data.readBytes(this.scratchBuffer.data, this.bytesRead, headerBytes);
                int headerRead = this.bytesRead + headerBytes;
                this.bytesRead = headerRead;
                if (headerRead == 3) {
                    this.scratchBuffer.setPosition(0);
                    this.scratchBuffer.setLimit(3);
                    this.scratchBuffer.skip(1);
                    ParsableBuffer header = this.scratchBuffer;
                    int secondByte = header.readUnsignedByte();
                    int thirdByte = header.readUnsignedByte();
                    this.hasCrc = (secondByte & 128) != 0;
                    // Bit 7 of the second byte selects the CRC; its low four bits and the third
                    // byte form a 12-bit length that excludes the three header bytes. For example,
                    // 0xB0 and 0x0D give hasCrc true and frameLength 16.
                    this.frameLength = (((secondByte & 15) << 8) | thirdByte) + 3;
                    if (this.scratchBuffer.data.length < this.frameLength) {
                        ParsableBuffer buffer = this.scratchBuffer;
                        int length = buffer.data.length;
                        // The buffer at least doubles, but never beyond 4098, which is the largest
                        // frameLength a 12-bit length plus 3 can produce. For example, capacity 32
                        // with frameLength 40 grows to 64.
                        buffer.ensureCapacity(Math.min(4098, Math.max(length + length, this.frameLength)));
                    }
                } else {
                    continue;
                }
            } else {
                // Body phase: copies up to the rest of the section, leaving any further bytes in
                // data for the next section.
                int bodyBytes = Math.min(limit - position, this.frameLength - bytesRead);
                data.readBytes(this.scratchBuffer.data, this.bytesRead, bodyBytes);
                int totalRead = this.bytesRead + bodyBytes;
                this.bytesRead = totalRead;
                if (totalRead != this.frameLength) {
                    continue;
                } else {
                    if (!this.hasCrc) {
                        this.scratchBuffer.setLimit(this.frameLength);
                        this.scratchBuffer.setPosition(0);
                        this.downstream.consume(this.scratchBuffer);
                        // Resetting here lets the loop start on the next section's header within
                        // the same payload.
                        this.bytesRead = 0;
                    } else {
                        byte[] frame = this.scratchBuffer.data;
                        int frameLength = this.frameLength;
                        // The check runs over the whole section, stored CRC included; any nonzero
                        // result discards the section and waits for the next unit start.
                        if (MediaUtil.crc32(frame, 0, frameLength, -1) != 0) {
                            this.needsResync = true;
                            return;
                        }
                        // Drop the trailing 4-byte CRC.
                        this.scratchBuffer.setLimit(this.frameLength - 4);
                        this.scratchBuffer.setPosition(0);
                        this.downstream.consume(this.scratchBuffer);
                        this.bytesRead = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void seek() {
        // After a seek, partial data belongs to the old position, so assembly waits for the next
        // unit start.
        this.needsResync = true;
    }
}
