package com.dorrefen.foreoasianapp.shop.bean;

public class ActivityRelationBean {
}
