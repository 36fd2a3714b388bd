package com.dorrefen.foreoasianapp.shop.shopcarv1;

import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;

/**
 * The container page of the shopping cart. It is its own class so that closing the other
 * container pages (ActivityManager.finishActivity(ContainerActivity.class)) leaves the cart open,
 * and the cart can be found on the stack by name.
 */
public class ShopCarContainerActivity extends ContainerActivity {
}
