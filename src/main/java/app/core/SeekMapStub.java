/*
 * SeekMap implementation in which every method executes throw null, so each call ends in a
 * NullPointerException and none returns a value.
 */
package app.core;

public final class SeekMapStub implements SeekMap
{
    @Override
    public final boolean isSeekable()
    {
        throw null;
    }

    @Override
    public final long getDurationUs() {
        throw null;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs)
    {
        throw null;
    }

    @Override
    public final long getEndPosition()
    {
        throw null;
    }

    @Override
    public final long getTimeUsForPosition(long position)
    {
        throw null;
    }
}
