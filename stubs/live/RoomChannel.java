package live;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the live room's message channel (the IM group of a room), which can't be had. A
 * screen joins a room's group; a message sent to the group (by the anchor's side, or a test) reaches
 * each member's listener on the main thread, with its type and data.
 */
public final class RoomChannel {
    /** Message types: a product being explained (data: its uuid), a coupon (data: its JSON), the end of the product. */
    public static final String GOODS = "goods";
    public static final String CASH_COUPON = "cashCoupon";
    public static final String GOODS_OVER = "goodsOver";
    /** A viewer's chat line (data: its TCChatEntity JSON) and the anchor's blacklist or mute notice (data: its JSON). */
    public static final String CHAT = "chat";
    public static final String MANAGE = "manage";

    public interface Listener {
        void onMessage(String type, String data);
    }

    private static final Map<String, List<Listener>> GROUPS = new HashMap<>();

    private RoomChannel() {
    }

    public static synchronized void join(String groupId, Listener listener) {
        GROUPS.computeIfAbsent(groupId, key -> new ArrayList<>()).add(listener);
    }

    public static synchronized void leave(String groupId, Listener listener) {
        List<Listener> members = GROUPS.get(groupId);
        if (members != null) {
            members.remove(listener);
        }
    }

    public static synchronized void send(String groupId, String type, String data) {
        Handler main = new Handler(Looper.getMainLooper());
        List<Listener> members = GROUPS.get(groupId);
        for (Listener member : members == null ? new ArrayList<Listener>() : new ArrayList<>(members)) {
            main.post(() -> member.onMessage(type, data));
        }
    }
}
