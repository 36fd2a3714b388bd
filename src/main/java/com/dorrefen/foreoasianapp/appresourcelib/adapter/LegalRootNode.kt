package com.dorrefen.foreoasianapp.appresourcelib.adapter

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A regulation section: its title and icon, and the certifications shown when it is expanded.
 */
class LegalRootNode(
    childNodeList: List<BaseNode>,
    val title: String?,
    val imgRes: String?
) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>? = childNodeList.toMutableList()
}
