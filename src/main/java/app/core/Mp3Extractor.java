/*
 * Detects and reads a stream of frames whose headers sniff checks, feeding raw chunks to an
 * AacReader. sniff skips leading ID3 tags and then looks for a run of valid frames within 8192
 * byte offsets. init must run before read, because read requires output. Each read pushes up to
 * 2048 bytes to the reader and reports a non-seekable seek map once. A seek resets the reader and
 * sets the time offset that the next read applies.
 */
package app.core;

import java.io.IOException;

public final class Mp3Extractor implements MediaExtractor {
    public long basePositionUs;
    public final ParsableBuffer headerBuffer;
    public final BitReader headerBits;
    public OtpPresenter output;
    public final AacReader reader;
    public final ParsableBuffer sampleBuffer;
    public long firstFramePosition;
    public boolean outputFormatSent;
    public boolean seekMapSent;

    @Override
    public final boolean sniff(MediaInput input) throws IOException {
        DefaultMediaInput peekInput = (DefaultMediaInput) input;
        int startPosition = 0;
        // Skip any leading ID3 tags ("ID3" = 0x494433).
        while (true) {
            peekInput.peekFully(this.headerBuffer.data, 0, 10, false);
            this.headerBuffer.setPosition(0);
            if (this.headerBuffer.readUnsignedInt24() != 4801587) {
                break;
            }
            this.headerBuffer.skip(3);
            int tagSize = this.headerBuffer.readSynchSafeInt();
            // The synch-safe size excludes the 10-byte tag header. For example, tagSize 1000 moves
            // the start forward by 1010 bytes.
            startPosition += tagSize + 10;
            // The 10 header bytes have already been peeked, so advancing by tagSize lands just
            // past the tag.
            peekInput.advancePeek(tagSize, false);
        }
        // Resetting the peek to 0 and advancing to startPosition puts the scan at the first byte
        // after the tags.
        peekInput.peekPosition = 0;
        peekInput.advancePeek(startPosition, false);
        // Only the first sniff records this position; -1 means it has not been recorded yet.
        if (this.firstFramePosition == -1L) {
            this.firstFramePosition = startPosition;
        }
        int validFrames = 0;
        int totalFrameBytes = 0;
        int position = startPosition;
        do {
            peekInput.peekFully(this.headerBuffer.data, 0, 2, false);
            this.headerBuffer.setPosition(0);
            // Frame sync word check.
            if ((this.headerBuffer.readUnsignedShort() & 65526) == 65520) {
                // The count rises before this frame's size is read, so the byte total covers the
                // earlier frames. For example, three frames of 100 bytes give 300, and the fourth
                // header returns true.
                if (++validFrames >= 4 && totalFrameBytes > 188) {
                    return true;
                }
                peekInput.peekFully(this.headerBuffer.data, 0, 4, false);
                // The four bytes peeked here follow the two sync bytes, so bit 14 of them is bit
                // 30 of the frame.
                this.headerBits.setPosition(14);
                int frameSize = this.headerBits.readBits(13);
                // A size of 6 or less cannot reach past the bytes already peeked, so it is treated
                // as a mismatch.
                if (frameSize > 6) {
                    peekInput.advancePeek(frameSize - 6, false);
                    totalFrameBytes += frameSize;
                    continue;
                }
            }
            // On a mismatch the scan restarts one byte later with both counts cleared, and it
            // gives up once 8192 offsets from startPosition have been tried.
            position++;
            peekInput.peekPosition = 0;
            peekInput.advancePeek(position, false);
            validFrames = 0;
            totalFrameBytes = 0;
        } while (position - startPosition < 8192);
        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Clearing this makes the next read apply timeUs as the reader's time offset.
        this.outputFormatSent = false;
        this.reader.reset();
        this.basePositionUs = timeUs;
    }

    @Override
    public final void init(OtpPresenter output) {
        this.output = output;
        this.reader.createTracks(output, new TrackIdAllocator(Integer.MIN_VALUE, 0, 1));
        output.endTracks();
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        Checks.notNull(this.output);
        int bytesRead = input.read(this.sampleBuffer.data, 0, 2048);
        if (!this.seekMapSent) {
            // Duration unknown, not seekable.
            this.output.seekMap(new FixedSeekMap(-9223372036854775807L, 0L));
            this.seekMapSent = true;
        }
        // The seek map is sent before this end-of-input check, so even empty input reports one.
        if (bytesRead == -1) {
            return -1;
        }
        this.sampleBuffer.setPosition(0);
        this.sampleBuffer.setLimit(bytesRead);
        if (!this.outputFormatSent) {
            this.reader.timeOffsetUs = this.basePositionUs;
            this.outputFormatSent = true;
        }
        this.reader.consume(this.sampleBuffer);
        // Returning 0 tells the caller to keep reading; -1 above means the input has ended.
        return 0;
    }

    public Mp3Extractor() {
        this.reader = new AacReader(true, null);
        this.sampleBuffer = new ParsableBuffer(2048);
        // firstFramePosition stays -1 until sniff records the first frame position.
        this.firstFramePosition = -1L;
        this.headerBuffer = new ParsableBuffer(10);
        byte[] headerData = this.headerBuffer.data;
        this.headerBits = new BitReader(headerData, headerData.length);
    }
}
