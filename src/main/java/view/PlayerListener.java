/*
 * Player event callbacks, each receiving the non-null PlayerHandle involved, covering readiness,
 * loading, end, captions, quality, state, errors and timing.
 */
package view;

import player.CaptionInfo;
import player.ErrorCause;
import player.PlaybackQuality;
import player.PlaybackState;
import player.PlayerHandle;

import org.jetbrains.annotations.NotNull;

public interface PlayerListener {
        void onEnd(@NotNull PlayerHandle handle);

        void onReady(@NotNull PlayerHandle handle);

        void onCaption(@NotNull PlayerHandle handle, @NotNull CaptionInfo captions);

        /**
         * The error arrives as a raw string code, while onCause delivers a typed ErrorCause.
         */
        void onError(@NotNull PlayerHandle player, @NotNull String code);

        void onQuality(@NotNull PlayerHandle handle, @NotNull PlaybackQuality quality);

        /**
         * Time and duration are plain floats; their unit is not fixed here.
         */
        void onCurrentTime(@NotNull PlayerHandle handle, float time);

        void onLoading(@NotNull PlayerHandle handle);

        void onDuration(@NotNull PlayerHandle handle, float duration);

        void onState(@NotNull PlayerHandle handle, @NotNull PlaybackState state);

        void onCause(@NotNull PlayerHandle handle, @NotNull ErrorCause cause);
    }
