/*
 * Turns one player state change into lifecycle callbacks while holding the controller's lock.
 * onVideoStart fires once per controller, the first time the new state is 1. Play, pause and end
 * fire only when the state actually changes to 1, 2 or 3. Mute fires when the muted flag flips.
 * End also tells the player that playback ended.
 */
package app.core;

import android.os.RemoteException;

public final class StateChangeRunnable implements Runnable {
    public final VideoController owner;
    public final int previousState;
    public final int newState;
    public final boolean previousMuted;
    public final boolean newMuted;

    public StateChangeRunnable(VideoController owner, int previousState, int newState, boolean previousMuted, boolean newMuted) {
        this.owner = owner;
        this.previousState = previousState;
        this.newState = newState;
        this.previousMuted = previousMuted;
        this.newMuted = newMuted;
    }

    @Override
    public final void run() {
        VideoController owner = this.owner;
        int previousState = this.previousState;
        int newState = this.newState;
        boolean previousMuted = this.previousMuted;
        boolean newMuted = this.newMuted;
        synchronized (owner.lock) {
            boolean wasStarted = owner.started;
            // started stays true once set. For example, on a fresh controller a change from 2 to 1
            // sets both starting and playing, so onVideoStart runs and then onVideoPlay.
            boolean starting = !wasStarted && newState == 1;
            // A repeated state such as 1 to 1 fires no play callback, but it can still fire start
            // if the controller has not started yet.
            boolean stateChanged = previousState != newState;
            boolean playing = stateChanged && newState == 1;
            boolean paused = stateChanged && newState == 2;
            boolean ended = stateChanged && newState == 3;
            // started is updated before any callback runs, so a failing onVideoStart is not
            // retried on a later change.
            owner.started = wasStarted || starting;
            try {
                if (starting) {
                    client.VideoLifecycleCallbacks callbacks = owner.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoStart();
                    }
                }
                if (playing) {
                    client.VideoLifecycleCallbacks callbacks = owner.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoPlay();
                    }
                }
                if (paused) {
                    client.VideoLifecycleCallbacks callbacks = owner.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoPause();
                    }
                }
                if (ended) {
                    client.VideoLifecycleCallbacks callbacks = owner.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoEnd();
                    }
                    // The player is told playback ended even when no callbacks are registered.
                    owner.player.onPlaybackEnded();
                }
                if (previousMuted != newMuted) {
                    client.VideoLifecycleCallbacks callbacks = owner.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoMute(newMuted);
                    }
                }
            } catch (RemoteException e) {
                AdLogger.error("#007 Could not call remote method.", e);
            }
        }
    }
}
