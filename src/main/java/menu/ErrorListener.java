package menu;

import android.media.MediaPlayer;
import android.view.View;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.HatimVideo;

/** A video that cannot play says so in place of the waiting text. */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final HatimVideo video;

    public ErrorListener(HatimVideo video) {
        this.video = video;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        video.mProgressBar.setVisibility(View.GONE);
        video.mesaj.setVisibility(View.VISIBLE);
        video.mesaj.setText(R.string.video_hata);
        return true;
    }
}
