// Stand-in for the Sobot customer-service SDK (com.sobot.chat): SobotApi, the SDK's settings; here who handles taps on
// links in the chat. The chat itself is not part of the stand-in, so the listener is kept and never called.
package com.sobot.chat;

import com.sobot.chat.listener.HyperlinkListener;

public class SobotApi {

    private static HyperlinkListener hyperlinkListener;

    public static void setHyperlinkListener(HyperlinkListener listener) {
        hyperlinkListener = listener;
    }
}
