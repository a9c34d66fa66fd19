/*
 * Reacts to MediaPlayer info events for HatimVideo. Buffering start shows the progress bar and the
 * message. Rendering start or buffering end hides them and applies the ses_hiz speed.
 */
package menu;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import uyg.kuranikerimmealfree.com.activty.HatimVideo;

/** Shows the waiting text while the video buffers, and plays at the speed from the settings. */
public final class InfoListener implements MediaPlayer.OnInfoListener {
    public final HatimVideo video;

    public InfoListener(HatimVideo video) {
        this.video = video;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            video.mProgressBar.setVisibility(View.GONE);
            video.mesaj.setVisibility(View.GONE);
            // PlaybackParams exists from API 23 (M) on; older devices play at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(video.ses_hiz));
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            video.mProgressBar.setVisibility(View.VISIBLE);
            video.mesaj.setVisibility(View.VISIBLE);
        }
        // Returning false reports the event as not handled.
        return false;
    }
}
