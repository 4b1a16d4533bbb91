/*
 * Loads a video's YouTube clip into an embedded player as soon as that player is ready.
 */
package app.theory.hilt

import app.data.models.DrivingVideo
import app.ui.extractYoutubeId
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class VideoPlayerListener(private val video: DrivingVideo) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // A null videoUrl yields an empty id.
        val videoId: String = video.videoUrl?.extractYoutubeId().orEmpty()
        // The clip starts at 0 seconds.
        youTubePlayer.loadVideo(videoId, 0f)
    }
}
