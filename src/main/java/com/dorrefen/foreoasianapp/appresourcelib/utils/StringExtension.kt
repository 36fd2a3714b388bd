/*
 * Extension functions on String that compare dotted version strings and pull a file name out of a
 * path. Versions are compared segment by segment: a longer segment counts as larger, equal-length
 * segments are compared as text, and if all shared segments match, the string with more segments
 * wins.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.text.TextUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SnackBarDorrefenColor

/**
 *  string 拓展函数 比较两个版本号，正数：version1> version2   0：version1 = version2   负数：version1< version2
 */
fun String.compareAppVersion(version2: String): Int {
    val version1 = this
    //如果相等，直接返回0
    if (version1 == version2) {
        return 0
    }
    var diff = 0
    // Splits on a literal dot, so "1.10.2" becomes ["1","10","2"].
    val versionArr1 = version1.split("\\.".toRegex()).toTypedArray()
    val versionArr2 = version2.split("\\.".toRegex()).toTypedArray()
    //拿出最短长度 进行对比
    val minLength = versionArr1.size.coerceAtMost(versionArr2.size)
    for (i in 0 until minLength) {//按照每个区域自己的长度来比较
        // A segment with more characters ranks higher whatever its content, e.g. "1.10" vs "1.9"
        // gives 2-1 = 1, so 1.10 is newer.
        diff = versionArr1[i].length - versionArr2[i].length
        if (diff == 0) {
            //然后可以比对每个位数的数值大小（注意，比对的是String类型字符串的自然排序）
            diff = versionArr1[i].compareTo(versionArr2[i])
            if (diff != 0) {
                //比了出来,跳出循环
                break
            }
        } else {
            //比了出来,跳出循环
            break
        }
    }
    //如果枚举了最短的长度后，走到这里，说明肯定基于最短长度是相等的，但是可能长度不同,
    //比如 2.1.1.1.1.2.非长度,    2.1.1.1.非长度
    return if (diff == 0) {//如果长度短的位数都一样 则结果为自然位数的长度差
        // All shared segments matched, so the segment count decides, e.g. "2.1.1" vs "2.1" gives
        // 3-2 = 1.
        versionArr1.size - versionArr2.size
    } else {
        //如果长度短的位数有不一样 则结果为位数值自然比对结果
        diff
    }
}

/**
 *  获取完整文件名称带后缀的
 */
fun String.getFileNameWithSuffix(): String {
    //取图片名字
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    val start = this.lastIndexOf("/")
    var fileName = ""
    // A string with no slash yields "", not the whole string; "a/b.png" yields "b.png".
    if (start != -1) {
        fileName = this.substring(start + 1)
    }
    return fileName
}

private fun String.snack(message: String, snackBarColor: SnackBarDorrefenColor) {
}
