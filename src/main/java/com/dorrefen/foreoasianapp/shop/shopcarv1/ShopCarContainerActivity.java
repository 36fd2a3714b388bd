package com.dorrefen.foreoasianapp.shop.shopcarv1;

public class ShopCarContainerActivity {
}
