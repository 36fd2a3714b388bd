// Stand-in for Umeng Push (com.umeng.message): UTrack, here only its ICallBack, the outcome of an alias change.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
