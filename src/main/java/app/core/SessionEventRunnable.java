/*
 * Sends a DecoderInitializedEvent carrying the event string to the analytics collector of the
 * player behind owner's listener.
 */
package app.core;

import java.util.Objects;

public final class SessionEventRunnable implements Runnable
{
    public final EventDispatcher owner;
    public final String event;
    public final long startTime;
    public final long endTime;

    public SessionEventRunnable(final EventDispatcher owner, final String event, final long startTime, final long endTime)
    {
        this.owner = owner;
        this.event = event;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run()
    {
        final EventDispatcher owner = this.owner;
        final String event = this.event;

        Objects.requireNonNull( owner );

        final int sdkInt = Platform.sdkInt;

        // owner.listener must be a ComponentListener whose player's analyticsCollector is an
        // AnalyticsCollector, or these casts throw ClassCastException.
        final AnalyticsCollector analyticsCollector = (AnalyticsCollector) ( (ComponentListener) owner.listener ).player.analyticsCollector;

        // The same event time is passed both as the send argument and inside the event object,
        // under event id 1016.
        final EventTime eventTime = analyticsCollector.readingEventTime();

        analyticsCollector.sendEvent(
            eventTime,
            1016,
            new DecoderInitializedEvent(
                eventTime,
                event
            )
        );
    }
}
