package com.dorrefen.foreoasianapp.shop.testmodel;

public class TestModelPresenter {
}
