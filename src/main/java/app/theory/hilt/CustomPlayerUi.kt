/*
 * Drives a custom control overlay for an embedded YouTube player. The constructor finds the
 * overlay's views, registers a YouTubePlayerTracker on the player, and wires the play/pause,
 * volume, panel and seek bar controls to player commands. When this object is registered as a
 * listener, its duration, current-second, state and ready callbacks update the seek bar, the time
 * labels and the controller visibility. The play/pause handler starts delayShowController in the
 * given scope, which hides the controller group after a delay.
 */
package app.theory.hilt

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState as PlaybackState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as PlayerHandle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import app.ui.setOnDebouncedClickListener
import app.ui.visible
import com.valmetor.mydmv.android.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class CustomPlayerUi(
    customPlayerUi: View,
    private val lifeCycleScope: CoroutineScope,
    private val youTubePlayer: PlayerHandle
) :
    AbstractYouTubePlayerListener() {
    /**
     * The init block adds this tracker as a listener on the player, which keeps it current. The
     * play/pause click reads its state to choose between pause and play.
     */
    val playerState = YouTubePlayerTracker()

    private val exceptionHandler = PlayerErrorHandler()

    /**
     * Kept only locally and never read back from the player. It starts false, so the first tap
     * mutes.
     */
    private var muted = false
    private var panel :View? = null
    private var progressBar :SeekBar? = null
    private var currentTimeView :TextView? = null
    private var durationView :TextView? = null
    private var playPauseView :ImageView? = null
    private var volumeView :ImageView? = null
    /**
     * Public so that delayShowController can hide it.
     */
    var controllerGroup :Group? = null

    init {
        this.panel = customPlayerUi.findViewById(R.id.panel)
        this.progressBar = customPlayerUi.findViewById(R.id.progressbar)
        this.currentTimeView = customPlayerUi.findViewById(R.id.tvCurrentTime)
        this.durationView = customPlayerUi.findViewById(R.id.tvDuration)
        this.playPauseView = customPlayerUi.findViewById(R.id.imgPlayPause)
        this.volumeView = customPlayerUi.findViewById(R.id.imgVolume)
        this.controllerGroup = customPlayerUi.findViewById(R.id.grController)

        youTubePlayer.addListener(playerState)

        playPauseView?.setOnDebouncedClickListener {
            // Any state other than PLAYING leads to play() and the pause icon.
            if(playerState.state == PlaybackState.PLAYING) {
                youTubePlayer.pause()
                playPauseView?.setImageResource(R.drawable.ic_play)
            } else {
                youTubePlayer.play()
                playPauseView?.setImageResource(R.drawable.ic_pause_youtube)
            }
            // Each tap launches a new coroutine, and each one hides the controller group five
            // seconds later.
            lifeCycleScope.launch(exceptionHandler){
                delayShowController(this@CustomPlayerUi)
            }
        }

        volumeView?.setOnDebouncedClickListener {
            // The flag is flipped before branching, so the icon matches the new state.
            muted = !muted
            if(muted) {
                youTubePlayer.mute()
                volumeView?.setImageResource(R.drawable.ic_mute_speaker)
            } else {
                youTubePlayer.unMute()
                volumeView?.setImageResource(R.drawable.ic_volume)
            }
        }

        panel?.setOnDebouncedClickListener {
            // Any visibility other than VISIBLE, including INVISIBLE, becomes VISIBLE.
            controllerGroup?.visibility =
                if (controllerGroup?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        progressBar?.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek. onCurrentSecond also sets progress, and without this check
                // every playback tick would trigger a seek.
                if (fromUser) youTubePlayer.seekTo(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }


    /**
     * Passed to each hide-controller launch. Its handleException body is empty, so a failure in
     * that coroutine is not rethrown.
     */
    private class PlayerErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds and drops the fractions. For example, 3725.5
     * gives 1, 2 and 5, shown as 01:02:05.
     */
    fun formatTime(f: Float): String {
        return String.format(
            "%02d:%02d:%02d",
            (f / 3600).toInt(),
            ((f % 3600) / 60).toInt(),
            (f % 60).toInt()
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onVideoDuration(youTubePlayer: PlayerHandle, duration: Float) {
        // The seek bar counts whole seconds, so a 90.7 s video gets a max of 90.
        progressBar?.max = duration.toInt()
        durationView?.text = formatTime(duration)
    }

    override fun onStateChange(youTubePlayer: PlayerHandle, state: PlaybackState) {
        // The controller is shown again for the player states at ordinals 3 to 6
        when(state.ordinal){
            3, 4, 5, 6 -> {
                controllerGroup?.visible()
            }
            else -> {}
        }

        // This runs for every state, whatever its ordinal.
        panel?.setBackgroundColor(Color.TRANSPARENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onCurrentSecond(youTubePlayer: PlayerHandle, second: Float) {
        // The value is truncated to the same whole-second scale as max.
        progressBar?.progress = second.toInt()
        currentTimeView?.text = formatTime(second)
    }

    override fun onReady(youTubePlayer: PlayerHandle) {
        controllerGroup?.visible()
    }

}
