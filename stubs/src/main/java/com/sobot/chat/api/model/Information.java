// Stand-in for the Sobot customer-service SDK (com.sobot.chat): Information, who opens the chat and about what.
package com.sobot.chat.api.model;

public class Information {

    private String partnerid;
    private String userNick;
    private String userTels;
    private ConsultingContent consultingContent;

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setUser_nick(String userNick) {
        this.userNick = userNick;
    }

    public void setUser_tels(String userTels) {
        this.userTels = userTels;
    }

    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }
}
