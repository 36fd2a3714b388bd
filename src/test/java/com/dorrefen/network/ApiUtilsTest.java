package com.dorrefen.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** L13: which shop paths go without the auth header (a path containing a listed entry). */
public class ApiUtilsTest {

    @Test
    public void publicShopPathsSkipTheAuthHeader() {
        assertFalse(ApiUtilsKt.isNeedAuthHeader("/api/v3.8/products/12345"));
        assertFalse(ApiUtilsKt.isNeedAuthHeader("https://shop.example/mysa/wp-json/wp/v3/get-article-post?id=1"));
        assertFalse(ApiUtilsKt.isNeedAuthHeader("/api-vue/v4.0/collection/spring"));
    }

    @Test
    public void accountPathsAndAMissingPathNeedIt() {
        assertTrue(ApiUtilsKt.isNeedAuthHeader("/api/v3.8/cart"));
        // Only the listed "/products/" prefix opens; the bare collection path without the slash does not.
        assertTrue(ApiUtilsKt.isNeedAuthHeader("/api/v3.8/products"));
        // Matching is case-sensitive.
        assertTrue(ApiUtilsKt.isNeedAuthHeader("/API/V3.8/MENU"));
        assertTrue(ApiUtilsKt.isNeedAuthHeader(null));
    }
}
