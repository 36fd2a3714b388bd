/*
 * Lists the int codes used to tag events, which fall loosely into request, success and failure
 * kinds. With SOURCE retention the annotation is absent from class files. Its fields are
 * compile-time constants copied into the code that reads them, so changing a value requires
 * recompiling those callers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.rxevent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventType {

    int JUMP_TO_MY_DEVICES = 1;

    /**
     * The numbers follow no single pattern per operation. Here success 3 and failure 4 come before
     * request 5, while scratch cards use request 32, failure 33 and success 34. A result code
     * therefore cannot be derived by adding one to a request code.
     */
    int GET_DEVICE_INFO_BY_SN_FAIL = 4;
    int GET_DEVICE_INFO_BY_SN_SUCCESS = 3;
    int REGISTER_DEVICE_SUCCESS = 7;
    int REGISTER_DEVICE_FAIL = 8;
    int UNREGISTER_DEVICE_SUCCESS = 10;
    int UNREGISTER_DEVICE_FAIL = 11;
    int GET_DEVICE_INFO_BY_MAC_SUCCESS = 14;
    int GET_DEVICE_INFO_BY_MAC_FAIL = 15;
    int UPDATE_DEVICE_INFO_SUCCESS = 17;
    int UPDATE_DEVICE_INFO_FAIL = 18;
    int UPDATE_DEVICE_VERSION_BY_SN_SUCCESS = 30;
    int UPDATE_DEVICE_VERSION_BY_SN_FAIL = 31;
    int GET_RECOMMEND_LIST_SUCCESS = 37;
    int GET_RECOMMEND_LIST_FAIL = 38;
    int REQUEST_PRODUCT_RATE_SUCCESS = 40;
    int REQUEST_PRODUCT_RATE_FAIL = 41;
    int RECURLY_PAY_SUCCESS = 44;

    int SCAN_SCRATCH_CARD_SUCCESS = 34;
    int SCAN_SCRATCH_CARD_FAIL = 33;
    int GET_PRODUCT_PRICE_SUCCESS = 26;
    int GET_PRODUCT_PRICE_FAIL = 27;
    int ADD_PRODUCT_REGISTER = 46;

    int CLOSE_REGISTER_DEVICE_PAGE = 42;
    int JUMP_PDF_READ_PAGE = 35;

    int ADD_POINT_PARTY_POINT_EXECUTE_TREATMENT = 45;

    int CONTACT_US = 43;

    int REQUEST_GET_DEVICE_INFO_BY_SN = 5;
    int REQUEST_REGISTER_DEVICE = 6;
    int REQUEST_UNREGISTER_DEVICE = 9;
    int REQUEST_GET_UI_STRING = 12;
    int REQUEST_GET_DEVICE_INFO_BY_MAC = 13;
    int REQUEST_UPDATE_DEVICE_INFO = 16;
    int LOG_EVENT = 19;
    int CHAT_WITH_US = 20;
    int REQUEST_FQC_HOTFIX = 21;
    int FQC_HOTFIX_SUCCESS = 22;
    int FQC_HOTFIX_FAIL = 23;
    int JUMP_TO_PRODUCT_DETAIL = 24;
    int REQUEST_GET_PRODUCT_PRICE = 25;
    int VIEW_WARRANTY = 28;
    int REQUEST_UPDATE_DEVICE_VERSION_BY_SN = 29;
    int REQUEST_SCAN_SCRATCH_CARD = 32;
    int REQUEST_GET_RECOMMEND_LIST = 36;
    int REQUEST_PRODUCT_RATE_LIST = 39;

}
