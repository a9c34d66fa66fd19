package app.handler;

import android.view.View;

import uyg.kuranikerimmealfree.com.activty.HatimVideo;

/** The app's view taps, chosen by kind. Kind 9: the pause overlay of HatimVideo resumes the video. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        HatimVideo video = (HatimVideo) target;
        video.mtxtDurduruldu.setVisibility(View.GONE);
        video.mVideoView.setVisibility(View.VISIBLE);
        video.mVideoView.seekTo(video.mSeekPosition);
        video.mVideoView.start();
    }
}
