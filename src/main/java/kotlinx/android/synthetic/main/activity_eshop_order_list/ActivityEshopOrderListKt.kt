/*
 * Exposes the views with ids topBar, magic_indicator and viewpager as typed properties on Activity
 * and Fragment. Each private inline getter on AndroidExtensionsBase calls findViewByIdCached with
 * the id and the expected class. The public getters only cast the receiver to
 * AndroidExtensionsBase and forward to that getter, so the receiver must implement it or the first
 * access throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_eshop_order_list

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import net.lucode.hackware.magicindicator.MagicIndicator

private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java);

public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar;

/**
 * This casts the Fragment itself, so implementing AndroidExtensionsBase only on the host Activity
 * is not enough.
 */
public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar;

private inline val AndroidExtensionsBase.magic_indicator: MagicIndicator
    get() = findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java);

public val Activity.magic_indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).magic_indicator;

public val Fragment.magic_indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).magic_indicator;

private inline val AndroidExtensionsBase.viewpager: ViewPager
    get() = findViewByIdCached(this, R.id.viewpager, ViewPager::class.java);

public val Activity.viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).viewpager;

public val Fragment.viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).viewpager;
