/*
 * Wraps VideoView so that an optional listener hears each start and pause call after the view has
 * handled it. With no listener set, it plays like a plain VideoView.
 */
package uyg.kuranikerimmealfree.com.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A VideoView that tells a listener when playback starts and pauses. */
public class CustomVideoView extends VideoView {
    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }

    private PlayPauseListener listener;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off again.
     */
    public void setPlayPauseListener(PlayPauseListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (listener != null) {
            listener.onPause();
        }
    }
}
