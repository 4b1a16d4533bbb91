/*
 * Runnable whose type selects one of two jobs: type 0 reports a player exception through the
 * target's listener, and any other type completes the PendingResult held in extra from the shared
 * settings snapshot value.
 */
package app.core;

import android.text.TextUtils;

import runtime.Services;
import settings.SharedSettings;

public final class CallbackRunnable implements Runnable
{
    public final Object target;
    public final Object extra;
    public final int type;

    public CallbackRunnable( Object target, Object extra, int type )
    {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        switch ( type )
        {
            default :
                // Every type other than 0 lands here, and extra must be a PendingResult. The
                // result is completed in both branches: with the value when it is non-empty,
                // otherwise with a plain Exception.
                final String value = ( (SharedSettings) Services.instance.appState.getSettings() ).getSnapshot().value;
                if ( !TextUtils.isEmpty(
                    value
                ) )
                {
                    ( (PendingResult) extra ).set(
                        value
                    );
                }
                else
                {
                    ( (PendingResult) extra ).setException( new Exception() );
                }
            return;
            case 0 :
                // For type 0, target must be a PlayerAdapter and extra the message String; with no
                // listener attached nothing is dispatched.
                final PlayerListener adapter = ( (PlayerAdapter) target ).listener;
                if ( adapter != null )
                {
                    ( (VideoEventDispatcher) adapter ).dispatchEvent(
                        "exception",
                        "what",
                        "ExoPlayerAdapter exception",
                        "extra",
                        (String) extra
                    );
                }
        }
    }
}
