/*
 * Provides the layout_main_guide views as properties of Activity and Fragment. Each one goes
 * through a private AndroidExtensionsBase getter that calls findViewByIdCached with the id and the
 * expected class.
 */
package kotlinx.android.synthetic.main.layout_main_guide

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RoundedButton
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.rl_top: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

public val Activity.rl_top: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top

/**
 * The Fragment receiver is cast as well, so the Fragment subclass itself must implement
 * AndroidExtensionsBase.
 */
public val Fragment.rl_top: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top

private inline val AndroidExtensionsBase.rb_done: RoundedButton
    get() = findViewByIdCached(this, R.id.rb_done, RoundedButton::class.java)

public val Activity.rb_done: RoundedButton
    get() = (this as AndroidExtensionsBase).rb_done

public val Fragment.rb_done: RoundedButton
    get() = (this as AndroidExtensionsBase).rb_done
