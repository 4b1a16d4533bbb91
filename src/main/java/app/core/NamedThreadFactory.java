/*
 * Creates plain threads whose names combine a fixed prefix with a running number.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(String namePrefix)
    {
        this.threadCount = new AtomicInteger( 1 );
        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // getAndIncrement hands out 1, 2, 3 and so on without repeats, even when threads are
        // created concurrently; the count is kept per factory instance.
        final int andIncrement = this.threadCount.getAndIncrement();
        final StringBuilder sb = android.support.v4.media.d_2.a( "AdWorker(" );
        sb.append( namePrefix );
        sb.append( ") #" );
        sb.append( andIncrement );
        return new Thread( runnable, sb.toString() );
    }
}
