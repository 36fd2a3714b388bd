// Stand-in for Umeng Push (com.umeng.message.entity): UMessage, a push message as its JSON body is read (by Gson); extra
// holds the app's own key/value pairs.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public Map<String, String> extra;
}
