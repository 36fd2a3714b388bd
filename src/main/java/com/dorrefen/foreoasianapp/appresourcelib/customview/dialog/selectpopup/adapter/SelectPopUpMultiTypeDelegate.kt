/*
 * Picks one of two item layouts for each SelectPopUpParam in a multi-type list adapter. The init
 * block registers a layout for each type constant, and getItemType chooses the type for each row
 * from the item's isAddFormTypes flag.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup.SelectPopUpParam

class SelectPopUpMultiTypeDelegate : BaseMultiTypeDelegate<SelectPopUpParam>() {
    companion object {
        val TYPE_ONLY_SELECT = 1000
        val TYPE_SELECT_AND_FORM = 1001
    }

    init {
        //initialize our multi adapter node
        addItemType(TYPE_ONLY_SELECT, R.layout.item_select_popup_multiitem_type_only_select)
        addItemType(
            TYPE_SELECT_AND_FORM,
            R.layout.item_select_popup_multiitem_type_select_and_form
        )
    }

    /**
     * A row whose isAddFormTypes is true gets the select-and-form layout, and every other row gets
     * the select-only layout.
     */
    override fun getItemType(data: List<SelectPopUpParam>, position: Int): Int {
        return if (data[position].isAddFormTypes) {
            TYPE_SELECT_AND_FORM
        } else {
            TYPE_ONLY_SELECT
        }
    }
}
