package billing;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the payment SDK (not to be had here): takes no money and opens no payment app;
 * logs and keeps each payment asked for (in {@link #asked}) and answers it as not paid.
 */
public final class Billing {
    public interface Callback {
        void onResult(boolean paid);
    }

    public static final List<String> asked = new ArrayList<>();
    /** The answer to every payment: unpaid. Only a test sets it otherwise. */
    public static boolean paid;

    private Billing() {
    }

    public static void pay(String orderId, String payType, Callback callback) {
        asked.add(orderId + " " + payType);
        Log.i("Billing", "pay " + orderId + " by " + payType + ": " + (paid ? "paid" : "unpaid"));
        callback.onResult(paid);
    }
}
