/*
 * Declares an empty interface with no methods, visible only inside this package.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.address;

interface AddressListener {
}
