/*
 * Plain holder pairing a URL with its request method; isPost defaults to false, which means GET.
 */
package com.dorrefen.foreoasianapp.utils;

/**
 * @Description 下载请求：地址和请求方式(POST或GET)
 */
public class RequestPacket {

    public String url;
    private boolean isPost;

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }
}
