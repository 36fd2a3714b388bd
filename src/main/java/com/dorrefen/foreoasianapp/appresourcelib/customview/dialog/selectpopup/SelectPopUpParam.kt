/*
 * Holds one row of the select popup, including typed input for add-form entries.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup

/**
 * submitText prefers submitKey and falls back to title when the key is null or blank; for example,
 * key "" with title "Other" gives "Other".
 */
data class SelectPopUpParam(
    val title: String?,
    /**
     * 是否是添加类型
     */
    val isAddFormTypes: Boolean = false,
    val hintText: String? = null,
    /**
     * 输入框文本
     */
    var inputText: String? = null,
    /**
     * 提交数据为空时提示内容
     */
    var submitEmptyToastText: String? = null,
    var isSelect: Boolean = false,
    /**
     * 用户提交时使用的key
     */
    val submitKey: String? = null,
) {
    /**
     * 用于提交的文本
     */
    val submitText: String? get() = if (submitKey.isNullOrBlank()) title else submitKey
}
