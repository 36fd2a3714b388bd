/*
 * Carries a certification list as a tree node with no children, since childNode always returns
 * null.
 */
package com.dorrefen.foreoasianapp.appresourcelib.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.dorrefen.common.model.RegulationCertification

data class LegalItemNode(val itemList: List<RegulationCertification>?) : BaseNode() {//合规认证

    override val childNode: MutableList<BaseNode>?
        get() {
        return null
    }

}
