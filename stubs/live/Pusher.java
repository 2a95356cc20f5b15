package live;

/**
 * Stand-in for the live pusher SDK, which can't be had: it sends nothing. It takes the push URL and
 * stream name the anchor's screen is given and, like the Player, reports each state (pushing,
 * stopped) to its listener and the log.
 */
public class Pusher extends Player {
    public Pusher(Listener listener) {
        super(listener);
    }

    public void push(String pushUrl, String streamName) {
        source = pushUrl + " " + streamName;
        report("pushing");
    }
}
