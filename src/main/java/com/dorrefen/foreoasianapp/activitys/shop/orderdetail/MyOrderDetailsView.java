/*
 * Declares an empty package-private interface with no methods.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

interface MyOrderDetailsView {
}
