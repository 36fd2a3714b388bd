package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * V2 response envelope: {"success": true, "data": {...}, "errors": [{"code": "...", "message":
 * "..."}]}. Subclasses map their own data. On failure errors holds at least one entry; code
 * "tokenNotExistErr" means the session has expired (see V2ResultSubscriber). This class is not
 * Serializable, so Java serialization of a Serializable subclass leaves success and errors out.
 */
public class V2ResultData {

    @SerializedName("success")
    private boolean success;
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }
}
