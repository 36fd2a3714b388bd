/*
 * Supplies translated text to Philology: getText tries the selected-language map, then the English
 * map, then app and framework string resources. Both maps are loaded in the background by refresh,
 * which the constructor starts, so lookups made before loading finishes fall through to the
 * resource lookup. A generation counter lets only the most recent refresh publish its maps.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository.language

import android.content.Context
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.LanguageCodeUseCase
import com.jcminarro.philology.PhilologyRepository
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyPhilologyRepository(
	private val context: Context, language: String, private val langecodeUseCase: LanguageCodeUseCase
) : PhilologyRepository {
	
	val language = language
	
	/**
	 * 所有文字資料key對應的文字value
	 */
	@Volatile
	var map = TreeMap<String, String>()
	
	/**
	 * 英文系統資料
	 */
	@Volatile
	var enMap = TreeMap<String, String>()
	
	private val refreshGeneration = AtomicInteger()
	
	fun refresh(language: String) {
		// Each call takes a new generation number, so an older refresh that finishes later finds a
		// mismatch and drops its results; the language requested last wins.
		val generation = refreshGeneration.incrementAndGet()
		GlobalScope.launch {
			val newMap = langecodeUseCase.invoke(language) as TreeMap<String, String>
			val newEnMap = langecodeUseCase.invoke("en") as TreeMap<String, String>
			// The check and both assignments share one lock so map and enMap are always swapped
			// together from the same generation.
			synchronized(refreshGeneration) {
				if (generation == refreshGeneration.get()) {
					map = newMap
					enMap = newEnMap
				}
			}
		}
	}
	
	init {
		refresh(language)
	}
	
	override fun getText(key: String): CharSequence? {
		// The resource fallback exits through return, so only map and enMap values get literal
		// backslash-n turned into line breaks, e.g. "A\\nB" becomes two lines.
		return ((map[key] ?: enMap[key])
			?: return run {
				// 找不到時改查 app 與系統的字串資源
				var id = context.resources.getIdentifier(key, "string", context.packageName)
				
				// An id of 0 means no string of that name exists in the app package, so the
				// framework package is tried next.
				if (id == 0) {
					id = context.resources.getIdentifier(
						"android:string/$key", "string", null
					)
				}
				
				if (id != 0) {
					try {
						context.getString(id)
					} catch (e: Exception) {
						key
					}
				} else {
					""
				}
			}).replace("\\n", "\n", false)
	}
	
	/**
	 * Same lookup order as getText, but yields null instead of the key or an empty string when no
	 * resource matches or reading it throws.
	 */
	fun getTextOrNull(key: String): CharSequence? {
		return ((map[key] ?: enMap[key])
			?: return run {
				var id = context.resources.getIdentifier(key, "string", context.packageName)
				
				var s: String? = null
				if (id == 0) {
					id = context.resources.getIdentifier(
						"android:string/$key", "string", null
					)
				}
				if (id != 0) {
					try {
						s = context.getString(id)
					} catch (e: Exception) {
					}
				}
				s
			}).replace("\\n", "\n", false)
	}
	
	/**
	 * Only two fixed key and quantity pairs are answered, e.g. "plurals_label" with "one"; every
	 * other pair returns null.
	 */
	override fun getPlural(key: String, quantityString: String): CharSequence? {
		return when ("${key}_$quantityString") {
			"plurals_label_one" -> "New value for the `plurals_label` key and `one` quantity keyword"
			"plurals_label_other" -> "New value for the `plurals_label` key and `other` quantity keyword"
			else -> null
		}
	}
	
	/**
	 * Only the key "days" has an array; any other key returns null.
	 */
	override fun getTextArray(key: String): Array<CharSequence>? {
		return when (key) {
			"days" -> {
				arrayOf(
					"Monday",
					"Tuesday",
					"Wednesday",
					"Thursday",
					"Friday",
					"Saturday",
					"Sunday"
				)
			}
			else -> null
		}
	}
}
