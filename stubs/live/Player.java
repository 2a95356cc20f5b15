package live;

import android.util.Log;

/**
 * Stand-in for the live/video player SDK, which can't be had: it plays nothing. It takes the pull
 * URL of a live room or the file id of a video, keeps its state and reports each change to its
 * listener and the log.
 */
public class Player {
    public interface Listener {
        void onState(String state, String source);
    }

    private final Listener listener;
    String source;
    private String state = "idle";

    public Player(Listener listener) {
        this.listener = listener;
    }

    public void play(String source) {
        this.source = source;
        report("playing");
    }

    public void pause() {
        report("paused");
    }

    public void resume() {
        report("playing");
    }

    public void stop() {
        report("stopped");
    }

    public String getState() {
        return state;
    }

    public String getSource() {
        return source;
    }

    void report(String state) {
        this.state = state;
        Log.i("Player", state + " " + source);
        listener.onState(state, source);
    }
}
