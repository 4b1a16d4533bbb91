/*
 * Reports a future's outcome to a ResultCallback, calling exactly one of onFailure or onSuccess
 * per run.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackRunner implements Runnable
{
    public final Future future;
    public final ResultCallback callback;

    public FutureCallbackRunner( Future future, ResultCallback callback )
    {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        // A FailureAware future can report its failure directly, skipping the getDone call.
        if ( future instanceof FailureAware )
        {
            final Throwable th = ( (FailureAware) future ).tryGetFailure();
            if ( th != null )
            {
                callback.onFailure( th );
                return;
            }
        }

        final Object val;
        try
        {
            val = FutureUtils.getDone( future );
        }
        catch ( final ExecutionException exc )
        {
            // The ExecutionException wrapper is stripped so the callback sees the task's own
            // exception; any other throwable from getDone is passed unchanged.
            callback.onFailure( exc.getCause() );
            return;
        }
        catch ( final Throwable th )
        {
            callback.onFailure( th );
            return;
        }

        callback.onSuccess( val );
    }

    @Override
    public final String toString()
    {
        final DescriptionBuilder builder = new DescriptionBuilder( FutureCallbackRunner.class.getSimpleName() );
        final ResultCallback callback = this.callback;
        // Append the callback as an unnamed entry
        final LinkedEntry entry = new LinkedEntry( 1 );
        builder.tail.next = entry;
        builder.tail = entry;
        entry.value = callback;
        return builder.toString();
    }
}
