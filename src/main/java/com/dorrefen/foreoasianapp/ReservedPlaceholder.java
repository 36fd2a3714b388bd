/*
 * Declares an empty class with no fields or methods, so it exists only as a type.
 */
package com.dorrefen.foreoasianapp;

public class ReservedPlaceholder {
}
