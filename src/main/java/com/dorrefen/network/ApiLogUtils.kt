/*
 * Pulls pieces out of request URLs for logging. One function cuts a URL down to its scheme and
 * host. The other lines up a concrete URL against a path template with {name} placeholders and
 * returns each placeholder name mapped to the text found in its place.
 */
package com.dorrefen.network

import android.util.Log
import java.util.regex.Pattern

object ApiLogUtils {

    fun regexDomain(url: String): String {
        var result = url
        val regex =
            "^((http:\\/\\/)|(https:\\/\\/))?([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,6}(\\/)"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(url)

        if (matcher.find()) {
            result = matcher.group()
        }
        return result
    }


    fun formatLogOriginPathToParamsMap(
        url: String,
        logOriginUrl: String
    ): MutableMap<String, String> {
        try {
            var domainNameUrl = url

            // Matches a path param "{parameter}" made of alphanumerics and underscores
            var regex = "\\{[\\w]*\\}"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(logOriginUrl)

            val matcherMatchList = ArrayList<String>()
            while (matcher.find()) {
                matcherMatchList.add(matcher.group())
            }

            val splitValueList = ArrayList<String>()
            val splitKeyList = ArrayList<String>()
            val valuesList = ArrayList<String>()

            var element = logOriginUrl

            if (matcherMatchList.size > 0) {
                for (i in 0 until matcherMatchList.size) {
                    val s = matcherMatchList[i]
                    val key = s.substring(s.indexOf("{") + 1, s.indexOf("}"))
                    splitKeyList.add(key)

                    // This Kotlin split uses a literal delimiter, not a regex. The text after the
                    // placeholder becomes the remainder that is searched for the next placeholder.
                    val split = element.split(s)
                    splitValueList.add(split[0])

                    if (split.size > 1) {
                        element = split[1]
                        // Trailing text after the last placeholder is kept as an extra literal.
                        // That makes splitValueList one longer than splitKeyList, which is what
                        // the size check below relies on.
                        if (i == matcherMatchList.size - 1 && split[1].isNotEmpty()) {
                            splitValueList.add(split[1])
                        }
                    }
                }

                if (splitValueList.size > 0) {
                    for (i in 0 until splitValueList.size) {
                        if (i == splitValueList.size - 1) {
                            // When the template ends in a literal, the last value has already been
                            // cut out by the previous step, so this entry is only a delimiter.
                            if (splitValueList.size != splitKeyList.size) {
                                continue
                            }
                            valuesList.add(
                                domainNameUrl.substring(
                                    domainNameUrl.indexOf(
                                        splitValueList[i]
                                    ) + splitValueList[i].length
                                )
                            )
                            continue
                        }

                        val startIndex =
                            domainNameUrl.indexOf(splitValueList[i]) + splitValueList[i].length
                        val lastIndex = domainNameUrl.indexOf(splitValueList[i + 1], startIndex)
                        valuesList.add(domainNameUrl.substring(startIndex, lastIndex))
                        // Trimming the URL to start at the next literal means later indexOf calls
                        // search past the text already taken.
                        domainNameUrl = domainNameUrl.substring(lastIndex)
                    }
                }
            }

            Log.d("ApiLogUtils", "$splitValueList $splitKeyList  $valuesList")

            val dataMapMap = mutableMapOf<String, String>()
            // The map is filled only when every key has exactly one value. Otherwise it is
            // returned empty.
            if (splitKeyList.size > 0 && valuesList.size > 0 && splitKeyList.size == valuesList.size) {
                for (i in 0 until splitKeyList.size) {
                    dataMapMap[splitKeyList[i]] = valuesList[i]
                }
            }
            return dataMapMap
        } catch (e: Exception) {
            return mutableMapOf()
        }
    }
}
