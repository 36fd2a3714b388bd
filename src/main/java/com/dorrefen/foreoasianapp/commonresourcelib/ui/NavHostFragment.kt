/*
 * Supplies the layout for a navigation host and a cached view lookup. findViewByIdCached delegates
 * to a private AndroidExtensionsImpl, and onDestroyView clears that cache through reflection so
 * views from a destroyed hierarchy are not handed out later. Failures in the reflective step are
 * only logged and never stop destruction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

class NavHostFragment : Fragment(), AndroidExtensions {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflates with the fragment's context rather than the given inflater; attachToRoot is false
    // because the fragment manager attaches the view itself.
    return LayoutInflater.from(context)
      .inflate(R.layout.common_fragment_nav_host, container, false)
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearFindViewByIdCache()
  }

  // The view cache field is looked up by name, so it is reached through reflection
  private fun clearFindViewByIdCache() {
    // The field is read from the class that declares it, because getDeclaredField ignores
    // inherited fields; the impl's non-public onViewDestroy is then invoked.
    try {
      val clazz = findBaseFragmentRecursive(javaClass)
      if (clazz != null) {
        val implField = clazz.getDeclaredField("\$\$androidExtensionsImpl")
        implField.isAccessible = true
        val impl = implField.get(this)
        val onViewDestroy = AndroidExtensionsImpl::class.java.getDeclaredMethod("onViewDestroy")
        onViewDestroy.isAccessible = true
        onViewDestroy.invoke(impl)
        Log.d("\u7f13\u5b58", javaClass.simpleName + " \u5df2\u6e05\u9664")
      } else {
        Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25,\u627e\u4e0d\u5230androidExtensionsImpl")
      }
    } catch (e: NoSuchFieldException) {
      Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25: \u627e\u4e0d\u5230\u5b57\u6bb5 \$\$androidExtensionsImpl")
    } catch (e: IllegalAccessException) {
      Log.d(
        "\u7f13\u5b58",
        "\u6e05\u9664\u5931\u8d25: \u65e0\u6cd5\u8bbf\u95ee\u5b57\u6bb5 \$\$androidExtensionsImpl"
      )
    } catch (e: Exception) {
      Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25: " + e.message)
    }
  }

  /**
   * Walks up the superclass chain from a subclass until the simple name matches NavHostFragment,
   * and returns null when the chain ends without a match.
   */
  fun findBaseFragmentRecursive(clazz: Class<*>?): Class<*>? {
    if (clazz == null) {
      return null
    }
    return if (clazz.simpleName == NavHostFragment::class.java.simpleName) clazz else findBaseFragmentRecursive(
      clazz.superclass
    )
  }

  /**
   * The backtick name must match the string passed to getDeclaredField above, or the cache is
   * never cleared.
   */
  private val `$$androidExtensionsImpl` = AndroidExtensionsImpl()

  override fun <T : android.view.View?> findViewByIdCached(
    owner: AndroidExtensionsBase, id: Int,
    viewClass: Class<T>
  ): T {
    return `$$androidExtensionsImpl`.findViewByIdCached(owner, id, viewClass)
  }

}
