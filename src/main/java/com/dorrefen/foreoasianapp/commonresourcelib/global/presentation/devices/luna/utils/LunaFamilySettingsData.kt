/*
 * Picks the face-zone drawables for the cleansing stage, and a placeholder face model, from the
 * device type. Every list holds four zones in the same order: T-zone, right cheek, jaw line, left
 * cheek. Only the men's devices (Luna3Men and Luna4Men) use different drawables, so a given list
 * position shows the same zone for every device. Device types not listed fall back to the Luna 3
 * images and the standard face model.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.foreoasianapp.commonresourcelib.R

class LunaFamilySettingsData {
    companion object {

        /**
         * 获取清洁阶段图片
         * @param device 设备信息
         * @return 清洁阶段图片
         */
        fun getCleansingImages(device: Device): List<Int> {
            // LUNA4play is listed explicitly but gets the same Luna 3 set as the else branch.
            return when (device.deviceType) {
                DeviceType.Luna3 -> getLuna3CleansingImages()
                DeviceType.Luna3Men, DeviceType.Luna4Men -> getLuna3MenCleansingImages()
                DeviceType.Luna3Plus -> getLuna3PlusCleansingImages()
                DeviceType.LunaMini3 -> getLunaMini3CleansingImages()
                DeviceType.LunaFofo -> getLunaFOFOCleansingImages()
                DeviceType.LUNA4play -> getLuna3CleansingImages()
                else -> getLuna3CleansingImages()
            }
        }

        /**
         * 获取清洁阶段占位图片
         * @param device 设备信息
         * @return 清洁阶段占位图片
         */
        fun getCleansingPlaceholderImage(device: Device): Int {
            return when (device.deviceType) {
                // Only the two men's types get the male model. Every other type gets the standard
                // face, whether listed or not.
                DeviceType.Luna3Men, DeviceType.Luna4Men -> R.drawable.model_face_men
                DeviceType.Luna3, DeviceType.Luna3Plus, DeviceType.LunaMini3 -> R.drawable.model_face
                else -> R.drawable.model_face
            }
        }

        /**
         * Luna 3 及默认清洁阶段图片
         * @return 清洁阶段图片
         */
        private fun getLuna3CleansingImages(): List<Int> {
            // The Plus, Mini 3 and FOFO helpers return these same four drawables in this same
            // order.
            return listOf(
                R.drawable.ic_t_zone,
                R.drawable.ic_right_cheek,
                R.drawable.ic_jaw_line,
                R.drawable.ic_left_cheek
            )
        }

        /**
         * Luna 男士设备清洁阶段图片
         * @return 清洁阶段图片
         */
        private fun getLuna3MenCleansingImages(): List<Int> {
            // The men's drawables follow the same zone order, so list indexes match the other
            // sets.
            return listOf(
                R.drawable.ic_t_zone_men,
                R.drawable.ic_right_cheek_men,
                R.drawable.ic_jaw_line_men,
                R.drawable.ic_left_cheek_men
            )
        }

        /**
         * Luna 3 Plus 清洁阶段图片
         * @return 清洁阶段图片
         */
        private fun getLuna3PlusCleansingImages(): List<Int> {
            return listOf(
                R.drawable.ic_t_zone,
                R.drawable.ic_right_cheek,
                R.drawable.ic_jaw_line,
                R.drawable.ic_left_cheek
            )
        }

        /**
         * Luna Mini 3 清洁阶段图片
         * @return 清洁阶段图片
         */
        private fun getLunaMini3CleansingImages(): List<Int> {
            return listOf(
                R.drawable.ic_t_zone,
                R.drawable.ic_right_cheek,
                R.drawable.ic_jaw_line,
                R.drawable.ic_left_cheek
            )
        }

        /**
         * Luna Fofo 清洁阶段图片
         * @return 清洁阶段图片
         */
        private fun getLunaFOFOCleansingImages(): List<Int> {
            return listOf(
                R.drawable.ic_t_zone,
                R.drawable.ic_right_cheek,
                R.drawable.ic_jaw_line,
                R.drawable.ic_left_cheek
            )
        }
    }

}
