package menu;

import android.media.MediaPlayer;

import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;

/** A recitation starts once prepared; reader 1, when it asked for it, then shows its progress. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Suredetay_tasarim1 reader;

    public PreparedListener(Suredetay_tasarim1 reader) {
        this.reader = reader;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.start();
        if (reader != null) {
            Suredetay_tasarim1.isPlaying = true;
            reader.updateProgress();
        }
    }
}
