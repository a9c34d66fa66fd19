package menu;

import android.view.View;

import uyg.kuranikerimmealfree.com.activty.HatimVideo;
import uyg.kuranikerimmealfree.com.util.CustomVideoView;

/** HatimVideo's play/pause listener: a pause saves the position, a start clears the overlays. */
public final class PlayPauseListener implements CustomVideoView.PlayPauseListener {
    public final HatimVideo video;

    public PlayPauseListener(HatimVideo video) {
        this.video = video;
    }

    @Override
    public final void onPlay() {
        video.mtxtDurduruldu.setVisibility(View.GONE);
        video.mIsOnPause = false;
    }

    @Override
    public final void onPause() {
        video.savePosition();
    }
}
