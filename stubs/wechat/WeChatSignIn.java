package wechat;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WeChat's sign-in, which can't be had here. It keeps each sign-in asked for and
 * answers with the authorization code that WeChat would hand back (set in {@link #code}), or as
 * cancelled while none is set.
 */
public final class WeChatSignIn {
    public interface Callback {
        void onCode(String code);

        void onCancel();
    }

    /** The authorization code the user's WeChat answers with; null: the user cancels. */
    public static String code;
    /** How many sign-ins were asked for. */
    public static final List<String> asked = new ArrayList<>();

    private WeChatSignIn() {
    }

    public static void authorize(String scope, Callback callback) {
        asked.add(scope);
        String answer = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == null) {
                callback.onCancel();
            } else {
                callback.onCode(answer);
            }
        });
    }
}
