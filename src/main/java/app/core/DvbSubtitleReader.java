/*
 * Extracts DVB subtitle samples from a packetized stream and copies each one to one track output
 * per subtitle descriptor. startSegment opens a sample only when flag bit 0x4 is set. consume
 * checks two leading header bytes, 0x20 then 0x00, and forwards the rest of each chunk to every
 * output, and flushOutputs closes the sample with its start time and byte count. A header byte
 * mismatch clears started, so later data is dropped until the next qualifying startSegment.
 * createTracks must run before consume so the outputs array holds no nulls.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements SubtitleReader
{
    public boolean started;
    public int remainingSamples;
    public final List descriptors;
    public long timeUs;
    public final TrackOutput[] outputs;
    public int bytesWritten;

    public DvbSubtitleReader(final List descriptors)
    {
        this.descriptors = descriptors;
        this.outputs = new TrackOutput[descriptors.size()];
        // This value marks the time as unset; flushOutputs asserts it has been replaced before
        // writing metadata.
        this.timeUs = -9223372036854775807L;
    }

    /**
     * Reads one header byte and compares it with startCode. An empty buffer returns false without
     * reading or decrementing, so the same check is retried on the next chunk.
     */
    public final boolean checkSubtitleCode(final ParsableByteArray data, final int startCode)
    {
        if ( data.limit - data.position == 0 )
        {
            return false;
        }
        if ( data.readUnsignedByte() != startCode )
        {
            this.started = false;
        }
        --this.remainingSamples;
        return this.started;
    }

    @Override
    public final void consume(final ParsableByteArray data)
    {
        if ( !this.started )
        {
            return;
        }
        if ( this.remainingSamples != 2 || this.checkSubtitleCode( data, 32 ) )
        {
            if ( this.remainingSamples != 1 || this.checkSubtitleCode( data, 0 ) )
            {
                // Example: a 10-byte chunk starting 0x20 0x00 passes both checks in one call and
                // leaves position at 2, so n is 8 and each output receives the same 8 bytes.
                // Position is rewound before every output.
                final int position = data.position;
                final int n = data.limit - position;
                final TrackOutput[] outputs = this.outputs;
                final int length = outputs.length;
                for ( int i = 0; i < length; ++i )
                {
                    final TrackOutput trackOutput = outputs[i];
                    data.setPosition( position );
                    trackOutput.sampleData( data, n );
                }
                this.bytesWritten += n;
            }
        }
    }

    @Override
    public final void createTracks(final OtpPresenter output, final TrackIdGenerator idGenerator)
    {
        for ( int i = 0; i < this.outputs.length; ++i )
        {
            final SubtitleInfo subtitleInfo = (SubtitleInfo) this.descriptors.get( i );
            idGenerator.generateNewId();
            final TrackOutput trackOutput = output.track( idGenerator.getTrackId(), 3 );
            final FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = idGenerator.getFormatId();
            formatBuilder.setSampleMimeType( "application/dvbsubs" );
            formatBuilder.initializationData = Collections.singletonList( subtitleInfo.initializationData );
            formatBuilder.language = subtitleInfo.language;
            trackOutput.format( new Format( formatBuilder ) );
            this.outputs[i] = trackOutput;
        }
    }

    @Override
    public final void flushOutputs(final boolean drained)
    {
        if ( this.started )
        {
            Assertions.checkState( this.timeUs != -9223372036854775807L );
            final TrackOutput[] outputs = this.outputs;
            for ( int length = outputs.length, i = 0; i < length; ++i )
            {
                outputs[i].sampleMetadata( this.timeUs, 1, this.bytesWritten, 0, null );
            }
            this.started = false;
        }
    }

    @Override
    public final void reset()
    {
        this.started = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void startSegment(final long timeUs, final int flags)
    {
        if ( ( flags & 0x4 ) == 0x0 )
        {
            return;
        }
        this.started = true;
        this.timeUs = timeUs;
        this.bytesWritten = 0;
        this.remainingSamples = 2;
    }
}
