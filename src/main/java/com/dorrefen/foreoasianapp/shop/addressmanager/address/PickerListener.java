package com.dorrefen.foreoasianapp.shop.addressmanager.address;

/**
 * Listener of the province/city/area picker of the address form. AddressEditViewModel keeps a
 * field of this type but calls nothing on it.
 */
public interface PickerListener {
}
