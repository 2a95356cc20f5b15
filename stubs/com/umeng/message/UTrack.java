package com.umeng.message;

/** Stand-in for Umeng push's UTrack (the SDK can't be had): the alias callback type. */
public class UTrack {
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
