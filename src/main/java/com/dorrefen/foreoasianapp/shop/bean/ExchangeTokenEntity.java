package com.dorrefen.foreoasianapp.shop.bean;

public class ExchangeTokenEntity {
}
