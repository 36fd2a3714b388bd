// Stand-in for the Sobot customer-service SDK (com.sobot.chat): ConsultingContent, the goods or order a chat is about.
package com.sobot.chat.api.model;

public class ConsultingContent {

    private String title;
    private String imgUrl;
    private String describe;
    private String lable;
    private String fromUrl;

    public void setSobotGoodsTitle(String title) {
        this.title = title;
    }

    public void setSobotGoodsImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSobotGoodsDescribe(String describe) {
        this.describe = describe;
    }

    public void setSobotGoodsLable(String lable) {
        this.lable = lable;
    }

    public void setSobotGoodsFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }
}
