package com.tencent.smtt.sdk;

/** Stand-in for Tencent X5's CookieManager (the X5 SDK can't be had): hands on to Android's CookieManager. */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every call reaches Android's cookie store, while real X5 with its kernel loaded keeps
     * cookies in its own store.
     */
    private android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public void removeSessionCookie() {
        system().removeSessionCookie();
    }

    public void removeAllCookie() {
        system().removeAllCookie();
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        system().removeAllCookies(callback);
    }

    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        system().removeSessionCookies(callback);
    }

    public void flush() {
        system().flush();
    }
}
