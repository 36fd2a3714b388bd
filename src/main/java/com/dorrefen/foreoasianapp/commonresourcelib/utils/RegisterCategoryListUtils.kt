package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import com.dorrefen.common.model.NewProductGroup
import com.dorrefen.common.model.RegisterInfo
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Category
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ImageBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.StepTipMultiItemEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.SubCategory
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.setup.bean.DeviceEntity

/**
 * Lookups in the registration category list (brand, category, subcategory) and the step from a
 * subcategory or product to the device-registration entity. Brand names compare ignoring case.
 */
object RegisterCategoryListUtils {

    /**
     * Product id of the device registered last; the device list selects its category once and then
     * clears it.
     */
    var registerSuccessDeviceOsProductId: String? = null

    fun getCategoryListByBrandName(brandName: String, list: List<RegisterCategoryBean>?): List<Category> =
        list?.filter { it.brand.equals(brandName, true) }
            ?.flatMap { it.categoryList.orEmpty() }
            .orEmpty()

    fun getCategoryByBrandNameAndCategoryId(
        brandName: String,
        categoryId: String?,
        list: List<RegisterCategoryBean>?
    ): Category? = getCategoryListByBrandName(brandName, list).firstOrNull { it.id == categoryId }

    fun getSubCategoryListByBrandNameAndCategoryId(
        brandName: String,
        categoryId: String?,
        list: List<RegisterCategoryBean>?
    ): List<SubCategory>? = getCategoryByBrandNameAndCategoryId(brandName, categoryId, list)?.subCategoryList

    /**
     * Position, within the brand's categories, of the first category with a subcategory whose
     * product groups list the product among their SKUs; null when none does.
     */
    fun getSelectedCategoryPositionByOsProductId(
        brandName: String,
        list: List<RegisterCategoryBean>?,
        osProductId: String?
    ): Int? {
        val index = getCategoryListByBrandName(brandName, list).indexOfFirst { category ->
            category.subCategoryList?.any { subCategory ->
                subCategory.productGroupList?.any { it.skuList?.contains(osProductId) == true } == true
            } == true
        }
        return if (index >= 0) index else null
    }

    fun imageListToStepTipMultiItemEntity(imageList: List<ImageBean>?): List<StepTipMultiItemEntity> =
        imageList?.map { StepTipMultiItemEntity(it) }.orEmpty()

    /**
     * Registration entity of the first locally stored product group named by the subcategory.
     */
    fun getRegisterDeviceEntityBySubcategory(context: Context, subCategory: SubCategory?): DeviceEntity? {
        val groupMap = context.getProductGroupMapFromLocal()
        return subCategory?.productGroupList
            ?.firstNotNullOfOrNull { groupMap[it.productGroupId] }
            ?.let { toDeviceEntity(it) }
    }

    /**
     * Brand name and registration entity of the group that holds the product's type; null when the
     * product or its group is not stored.
     */
    fun getRegisterDeviceEntityByProductId(context: Context, productId: String?): Pair<String?, DeviceEntity>? {
        val productTypeId = context.readProductPropertyFromLocal(productId)?.productTypeId ?: return null
        val group = context.readProductGroupList().firstOrNull { group ->
            group.productTypeList?.any { it.id == productTypeId } == true
        } ?: return null
        return Pair(group.brandName, toDeviceEntity(group))
    }

    private fun toDeviceEntity(group: NewProductGroup): DeviceEntity =
        DeviceEntity(
            group.groupTitle,
            group.productTypeList.orEmpty().flatMap { it.productBluetoothName.orEmpty() },
            group.groupImg,
            group.scanType == "1",
            group.bluetoothType == "1",
            group.powerOnVideo,
            group.order.toInt(),
            RegisterInfo(
                group.scanDesc,
                group.findDesc,
                group.scanErrorDesc,
                group.iconList,
                group.groupTitle,
                group.brandName
            )
        )
}
