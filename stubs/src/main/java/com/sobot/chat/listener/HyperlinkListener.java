// Stand-in for the Sobot customer-service SDK (com.sobot.chat.listener): HyperlinkListener, told of a link, email address
// or phone number tapped in the chat.
package com.sobot.chat.listener;

public interface HyperlinkListener {

    void onUrlClick(String url);

    void onEmailClick(String email);

    void onPhoneClick(String phone);
}
