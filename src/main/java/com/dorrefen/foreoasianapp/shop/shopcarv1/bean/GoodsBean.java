package com.dorrefen.foreoasianapp.shop.shopcarv1.bean;

public class GoodsBean {
}
