/*
 * Declares an empty package-private interface with no members.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

interface OrderDetailPlaceholder {
}
