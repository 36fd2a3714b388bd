/*
 * Resolves currency display data and formats prices with it. The symbol list is either pushed in
 * by setCurrencySymbolList, which signals requestComplete, or loaded on demand from a per-language
 * JSON file in the app documents folder. That file is created from FileUtil.getJson data when its
 * content is blank. formatPrice looks up the currency, builds a DecimalFormat from the app locale
 * plus the currency's separators, and places the symbol before or after the number.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.model.CurrencySymbol
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.readFileAsString
import com.dorrefen.common.utils.writeStringAsFile
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * @see CurrencySymbol
 */
object AppResourceCurrencySymbolFactory {
	
	/*
	 確認 request 狀態
	 */
	private val _requestComplete = MutableLiveData(false)
	/**
	 * Read-only view for observers; postValue lets setCurrencySymbolList run off the main thread,
	 * and the value turns true even for a null or empty list.
	 */
	val requestComplete: LiveData<Boolean> = _requestComplete.asLiveData()
	
	private val currencySymbolList = ArrayList<CurrencySymbol>()
	
	@Synchronized
	fun setCurrencySymbolList(list: List<CurrencySymbol>?) {
		// The old entries are always cleared; a null or empty list leaves the list empty, so the
		// next getCurrencySymbol call reloads from the file.
		currencySymbolList.clear()
		
		if (!list.isNullOrEmpty()) {
			currencySymbolList.addAll(list)
		}
		
		_requestComplete.postValue(true)
	}
	
	@Synchronized
	fun getCurrencySymbol(currencyCode: String?): CurrencySymbol? {
		var result: CurrencySymbol? = null
		
		// A null or blank code returns null before any file is read.
		if (currencyCode.isNullOrBlank()) return null
		
		/**
		 * 現有修補語系，透過 file 直接呼叫
		 */
		if (currencySymbolList.isEmpty()) {
			// If the file also yields nothing, the list stays empty and this read repeats on every
			// lookup.
			currencySymbolList.addAll(
				readCurrencySymbolListFromFile(
					langcode = AppResourcePhilologyRepositoryFactory.language
				)
			)
		}
		
		// Matching is exact and case-sensitive, and the first match wins, so "usd" does not find
		// "USD".
		currencySymbolList.find {
			it.currencyCode == currencyCode
		}?.let {
			result = it
		}
		
		return result
	}
	
	/**
	 * 貨幣符號文件目錄
	 */
	private const val CURRENCY_DIR = "/currency/"
	
	fun writeCurrencySymbolListToFile(
		context: Context? = null, langcode: String? = null, list: List<CurrencySymbol>?
	) {
		// Nothing is written for an empty list, and the method also returns quietly when neither a
		// context nor staticApplication is available.
		if (list.isNullOrEmpty()) return
		
		/**
		 * App 的文件目錄
		 */
		val filesDir =
			getExternalDir(context ?: AppResourceConfig.staticApplication ?: return,
				Environment.DIRECTORY_DOCUMENTS
			)
		
		/**
		 * $filesDir/currency/currency_symbol_en.json
		 */
		val externalFile =
			File(filesDir, "$CURRENCY_DIR${getCurrencyFileName(langcode)}".lowercase(Locale.ENGLISH))
		
		val listToJson = GsonUtil.toJsonString(list)
		
		// 寫入文件
		if (!listToJson.isNullOrBlank()) {
			// append is false, so the whole file is replaced on each write.
			writeStringAsFile(file = externalFile, str = listToJson, append = false)
		}
	}
	
	fun readCurrencySymbolListFromFile(
		context: Context? = null,
		langcode: String? = null
	): List<CurrencySymbol> {
		// Without any context there is no folder to read, so an empty list is returned.
		val appContext: Context = context ?: AppResourceConfig.staticApplication ?: return emptyList()
		
		// App 的文件目錄
		val filesDir =
			getExternalDir(appContext,
				Environment.DIRECTORY_DOCUMENTS
			)
		
		// The asset name keeps langcode as given while the file path is lowercased, e.g. "zh_TW"
		// reads asset currency_symbol_zh_TW.json but file currency_symbol_zh_tw.json.
		val currencyFileName = getCurrencyFileName(langcode)
		
		/**
		 * $filesDir/currency/currency_symbol_en.json
		 * $filesDir/currency/currency_symbol_tw.json
		 */
		val externalFile =
			File(filesDir, "$CURRENCY_DIR$currencyFileName".lowercase(Locale.ENGLISH))
		
		val externalCurrencySymbolJson: String = externalFile.readFileAsString()
		
		// 文件沒有資料時，改用 FileUtil.getJson 讀取並寫入文件
		return if (externalCurrencySymbolJson.isBlank()) {
			val list = GsonUtil.jsonToList(
				FileUtil.getJson(appContext, currencyFileName), CurrencySymbol::class.java
			)
			
			// The file is written only when the asset gave entries, so later reads take the file
			// branch.
			if (list.isNotEmpty()) {
				writeCurrencySymbolListToFile(context = appContext,
					langcode = langcode,
					list = list
				)
			}
			
			list
		} else {
			val listToJson =
				GsonUtil.jsonToList(externalCurrencySymbolJson, CurrencySymbol::class.java)
			
			listToJson
		}
	}
	
	private fun getCurrencyFileName(langcode: String?): String {
		// Null or blank gives "currency_symbol.json"; "en" gives "currency_symbol_en.json".
		return if (langcode.isNullOrBlank()) {
			"currency_symbol.json"
		} else {
			"currency_symbol_$langcode.json"
		}
	}
	
	private fun getExternalDir(context: Context, type: String): File {
		// getExternalFilesDir returns null when external storage is unavailable, so internal
		// storage is used then.
		return context.getExternalFilesDir(type) ?: context.filesDir
	}
	
	/**
	 * <p>2.7000 變成 2.7
	 *
	 * @see RoundingMode.HALF_DOWN 近似最接近數的模式，若兩數與原數等距，則向下捨入。
	 * @see DecimalFormatSymbols
	 */
	fun formatPrice(
		numeric: Double,
		currency: String? = null,
		symbol: String? = null,
		position: Int? = null,
		groupingSeparator: String? = null,
		decimalSeparator: String? = null
	): String {
		val currencySymbol: CurrencySymbol? = getCurrencySymbol(currency)
		
		val sample = BigDecimal.valueOf(numeric).stripTrailingZeros()
		
		val appLocale = AppResourcePhilologyRepositoryFactory.appLocale
		
		val symbols = DecimalFormatSymbols.getInstance(appLocale)
		
		// Explicit arguments take precedence over the currency data, and only the first character
		// counts, e.g. ", " sets ','; an empty string keeps the locale default.
		val groupingSeparator = groupingSeparator ?: currencySymbol?.thousands_separator
		
		val decimalSeparator = decimalSeparator ?: currencySymbol?.decimal_separator
		
		groupingSeparator?.let { groupingSeparator ->
			groupingSeparator.firstOrNull()?.let {
				symbols.groupingSeparator = it
			}
		}
		
		decimalSeparator?.let { decimalSeparator ->
			decimalSeparator.firstOrNull()?.let {
				symbols.decimalSeparator = it
			}
		}
		
		val decimalFormat: DecimalFormat =
			NumberFormat.getNumberInstance(appLocale) as DecimalFormat
		
		// Groups thousands and keeps at most two decimals; with HALF_DOWN, 2.345 becomes 2.34 and
		// 1234.5 becomes 1,234.5 with default separators.
		decimalFormat.applyPattern("#,##0.##")
		
		// 小數點取法
		decimalFormat.roundingMode = RoundingMode.HALF_DOWN
		
		// 顯示效果設定
		decimalFormat.setDecimalFormatSymbols(symbols)
		
		// 數值格式顯示
		var sampleFormat = decimalFormat.format(sample)
		
		// With no symbol found the result starts with a space, e.g. " 12".
		val symbol = symbol ?: currencySymbol?.symbol ?: ""
		// A null position puts the symbol in front.
		val symbolPosition = position ?: 0
		
		val result = displayPrice(numeric = sampleFormat,
			symbol = symbol,
			position = symbolPosition
		)
		
		return result
	}
	
	/*
	 取決於 position，0 時符號在數值前，其他在數值後
	 */
	private fun displayPrice(numeric: String, symbol: String, position: Int): String {
		// The symbol is trimmed and one space is added, e.g. "$ " with "1,234.5" gives "$ 1,234.5"
		// at position 0 and "1,234.5 $" at position 1.
		return if (position == 0) {
			"${symbol.trim()} $numeric"
		} else {
			"$numeric ${symbol.trim()}"
		}
	}
}
