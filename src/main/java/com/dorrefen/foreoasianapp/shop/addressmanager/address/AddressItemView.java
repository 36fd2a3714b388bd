/*
 * Marker interface with no methods, implemented by AddressFragment.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.address;

interface AddressItemView {
}
