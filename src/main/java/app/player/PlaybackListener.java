package app.player;

/** What a shown Mobilrek ad reports while it runs and when it closes. */
public interface PlaybackListener {
    void onPaused();

    void onResumed();

    void onStopped();

    void onCompleted();

    void onCancelled();
}
