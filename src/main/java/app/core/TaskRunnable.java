/*
 * Runnable that performs one of three jobs picked by type. Type 1 tears down an ad session host,
 * type 0 dispatches surfaceDestroyed, and any other type sets a playback state's current value to
 * its requested value.
 */
package app.core;

import playback.PlaybackState;

import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable
{
    public final Object target;
    public final int type;

    public TaskRunnable( Object target, int type )
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch ( type )
        {
            case 1 :
                ( (AdSessionHost) target ).monitor.release();

                final AdResources om = ( (AdSessionHost) target ).resources;

                // All teardown happens while holding the resources' monitor, so code that locks
                // the same object never sees a half-cleared state. Each web view is destroyed only
                // if present and then nulled, so a second run finds nulls and skips them.
                synchronized ( om )
                {
                    if ( om.webView != null )
                    {
                        om.webView.destroy();
                        om.webView = null;
                    }
                    if ( om.overlayWebView != null )
                    {
                        om.overlayWebView.destroy();
                        om.overlayWebView = null;
                    }
                    if ( om.fallbackWebView != null )
                    {
                        om.fallbackWebView.destroy();
                        om.fallbackWebView = null;
                    }
                    if ( om.pendingFuture != null )
                    {
                        // cancel(false) lets a running task finish rather than interrupting it;
                        // the reference is dropped either way.
                        om.pendingFuture.cancel( false );
                        om.pendingFuture = null;
                    }

                    if ( om.pendingResult != null )
                    {
                        om.pendingResult.cancel( false );
                        om.pendingResult = null;
                    }

                    om.activeAd = null;
                    om.callbacks.clear();
                    om.observers.clear();
                    om.owner = null;
                    om.adapter = null;
                    om.config = null;
                    om.metadata = null;
                    om.renderer = null;
                    om.tracker = null;
                    om.request = null;
                    om.response = null;
                    om.delegate = null;
                    om.listener = null;
                    om.callback = null;
                }
            return;
            case 0 :
                ( (VideoEventDispatcher) target ).dispatchEvent( "surfaceDestroyed" );
            return;
            // Covers every type other than 0 and 1; target must be a PlaybackState.
            default :
            ( (PlaybackState) target ).current = ( (PlaybackState) target ).requested;
        }
    }
}
