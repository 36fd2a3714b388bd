/*
 * Exposes the views of the failed-connect dialog layout as extension properties on any View. Each
 * getter passes the receiver, the view id and the expected widget class to
 * KaceViewUtils.findViewById. No state is kept in this file, and every read of a property calls
 * the helper again. Callers that touch one view many times can keep the result in a local
 * variable.
 */
package kotlinx.android.synthetic.main.layout_dialog_failed_connect.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * ClassName:      LayoutDialogFailedConnectKt
 * PackagePath:    kotlinx.android.synthetic.main.layout_dialog_failed_connect.view
 */

public val View.prl_container: RelativeLayout
    /**
     * JvmName fixes the Java-visible getter as getPrl_container, a static method that takes the
     * receiver View as its first argument.
     */
    @JvmName(name = "getPrl_container")
    get() {
        // RelativeLayout::class.java sets the expected type. The logistics layout accessors use
        // the same R.id.prl_container as a PercentRelativeLayout, so the package a caller imports
        // decides which class is expected.
        return KaceViewUtils.findViewById<RelativeLayout>(this, R.id.prl_container, RelativeLayout::class.java)
    }

/**
 * The four iv_icon_connect_* accessors follow the prl_container pattern and differ only in id and
 * in the ImageView class argument.
 */
public val View.iv_icon_connect_gz: ImageView
    @JvmName(name = "getIv_icon_connect_gz")
    get() {
        return KaceViewUtils.findViewById<ImageView>(this, R.id.iv_icon_connect_gz, ImageView::class.java)
    }

public val View.iv_icon_connect_dl: ImageView
    @JvmName(name = "getIv_icon_connect_dl")
    get() {
        return KaceViewUtils.findViewById<ImageView>(this, R.id.iv_icon_connect_dl, ImageView::class.java)
    }

public val View.iv_icon_connect_yzc: ImageView
    @JvmName(name = "getIv_icon_connect_yzc")
    get() {
        return KaceViewUtils.findViewById<ImageView>(this, R.id.iv_icon_connect_yzc, ImageView::class.java)
    }

public val View.iv_icon_connect_yjh: ImageView
    @JvmName(name = "getIv_icon_connect_yjh")
    get() {
        return KaceViewUtils.findViewById<ImageView>(this, R.id.iv_icon_connect_yjh, ImageView::class.java)
    }

/**
 * The tv_* accessors use the same pattern with TextView::class.java.
 */
public val View.tv_device_yjh: TextView
    @JvmName(name = "getTv_device_yjh")
    get() {
        return KaceViewUtils.findViewById<TextView>(this, R.id.tv_device_yjh, TextView::class.java)
    }

public val View.tv_yjh: TextView
    @JvmName(name = "getTv_yjh")
    get() {
        return KaceViewUtils.findViewById<TextView>(this, R.id.tv_yjh, TextView::class.java)
    }

public val View.iv_icon_connect_sb: ImageView
    @JvmName(name = "getIv_icon_connect_sb")
    get() {
        return KaceViewUtils.findViewById<ImageView>(this, R.id.iv_icon_connect_sb, ImageView::class.java)
    }

public val View.tv_device_gz: TextView
    @JvmName(name = "getTv_device_gz")
    get() {
        return KaceViewUtils.findViewById<TextView>(this, R.id.tv_device_gz, TextView::class.java)
    }

public val View.tv_lxkf: TextView
    @JvmName(name = "getTv_lxkf")
    get() {
        // tv_lxkf passes the receiver View first like every getter here, so its id is looked up
        // relative to whichever View the caller reads it from.
        return KaceViewUtils.findViewById<TextView>(this, R.id.tv_lxkf, TextView::class.java)
    }
