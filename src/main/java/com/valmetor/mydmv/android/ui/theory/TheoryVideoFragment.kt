/*
 * Plays one driving theory video in an embedded YouTube player that uses the app's own controls.
 * onViewCreated reads the DrivingVideo argument and inflates the custom controller layout. When a
 * video is present, it starts the player, stores the video's YouTube id and shows its name. When
 * the player is ready, the listener attaches a CustomPlayerUi built on the stored controller view,
 * then loads or cues the stored id.
 */
package com.valmetor.mydmv.android.ui.theory

import android.os.Build
import android.os.Bundle
import android.view.View
import app.theory.hilt.TheoryBackClickListener as BackClickListener
import app.theory.hilt.HiltVideoTheoryFragment
import app.theory.hilt.CustomPlayerUi
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentDetailVideoTheoryBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import app.binding.viewBinding
import app.ui.extractYoutubeId
import app.ui.setOnDebouncedClickListener
import app.data.models.DrivingVideo
import androidx.lifecycle.lifecycleScope
import app.ui.paywall.BaseViewModel

class TheoryVideoFragment : HiltVideoTheoryFragment() {
    /**
     * Supplies no view model to the base fragment.
     */
    override fun getViewModel(): BaseViewModel? = null

    private val binding by viewBinding(FragmentDetailVideoTheoryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.setOnDebouncedClickListener(BackClickListener(this))

        // controls(0) hides YouTube's built-in controls, so only the custom layout drives
        // playback.
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0)
            .build()

        // API 33 and up use the typed getParcelable, and older versions use the deprecated untyped
        // call; either yields null when there are no arguments or the key is absent.
        val drivingVideo: DrivingVideo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("ARG_DRIVING_VIDEO", DrivingVideo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("ARG_DRIVING_VIDEO")
        }

        // Replaces the player's default UI with the app's own controller layout
        controllerView = binding.youtubePlayerView.inflateCustomPlayerUi(R.layout.custom_youtube_controller)

        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)

        if (drivingVideo != null) {
            binding.youtubePlayerView.initialize(playerListener, iFramePlayerOptions)

            // The id is set after initialize but read in onReady, which fires once the player page
            // has loaded; a null URL gives an empty id.
            videoId = drivingVideo.videoUrl?.extractYoutubeId().orEmpty()
            binding.tvTitle.text = drivingVideo.name
        }
    }

    private var controllerView: View? = null
    private var videoId: String = ""

    private val playerListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            val controller = controllerView?.let { view ->
                CustomPlayerUi(
                    view, viewLifecycleOwner.lifecycleScope, youTubePlayer
                )
            }

            if (controller != null) youTubePlayer.addListener(controller)

            // Playback starts at 0 seconds; the library plays at once only when the lifecycle is
            // resumed, and otherwise just cues the video.
            youTubePlayer.loadOrCueVideo(lifecycle, videoId, 0F)
        }
    }

    /** The activity showing this page, if it is attached. */
    fun hostActivity() = activity

    companion object
}
