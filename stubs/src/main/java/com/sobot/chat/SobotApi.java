// Stand-in for the Sobot customer-service SDK (com.sobot.chat): SobotApi, the SDK's entry. The chat service is not
// rebuilt: opening a chat only records who asked, and exiting forgets it; the link listener is kept and never called.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.HyperlinkListener;

public class SobotApi {

    private static HyperlinkListener hyperlinkListener;
    private static Information openChat;

    public static void setHyperlinkListener(HyperlinkListener listener) {
        hyperlinkListener = listener;
    }

    public static void startSobotChat(Context context, Information information) {
        openChat = information;
    }

    public static void exitSobotChat(Context context) {
        openChat = null;
    }
}
