package menu;

import android.media.MediaPlayer;

import uyg.kuranikerimmealfree.com.activty.HatimVideo;

/** A juz watched to the end is marked read, and its resume point starts over. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final HatimVideo video;

    public CompletionListener(HatimVideo video) {
        this.video = video;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        video.getSharedPreferences(video.prefsname, 0).edit().putInt(video.prefsname, 1).commit();
        video.getSharedPreferences("Oku", 0).edit().putInt("Oku" + HatimVideo.juzNum, 0).commit();
        video.mSeekPosition = 0;
        // Rewound: leaving (savePosition) must not keep the video's length as its resume point.
        video.mVideoView.seekTo(0);
    }
}
