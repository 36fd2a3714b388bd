/*
 * Provides the same ten task-manager item views as the Activity and Fragment file, but as
 * properties on any View. This suits code that holds an inflated item, such as a list row. Each
 * getter passes this View as the root to KaceViewUtils.findViewById. With no backing field, every
 * read makes a new lookup.
 */
package kotlinx.android.synthetic.main.item_tasks_manager.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.FlikerProgressBar
import com.kanyun.kace.KaceViewUtils

/**
 * These names repeat the Activity and Fragment properties, but Kotlin picks an extension by
 * receiver type. On a View receiver with this package imported, this version applies.
 */
public val View.icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.icon, ImageView::class.java)

public val View.task_title_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.task_title_name, TextView::class.java)

public val View.task_id_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.task_id_tv, TextView::class.java)

public val View.task_status_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.task_status_tv, TextView::class.java)

public val View.task_pb: ProgressBar
    get() = KaceViewUtils.findViewById(this, R.id.task_pb, ProgressBar::class.java)

public val View.task_size_download: TextView
    get() = KaceViewUtils.findViewById(this, R.id.task_size_download, TextView::class.java)

public val View.task_size: TextView
    get() = KaceViewUtils.findViewById(this, R.id.task_size, TextView::class.java)

public val View.task_size_status: TextView
    get() = KaceViewUtils.findViewById(this, R.id.task_size_status, TextView::class.java)

/**
 * The expected class is FlikerProgressBar, the project's widget, not a platform ProgressBar.
 */
public val View.round_flikerbar: FlikerProgressBar
    get() = KaceViewUtils.findViewById(this, R.id.round_flikerbar, FlikerProgressBar::class.java)

public val View.task_action_btn: Button
    get() = KaceViewUtils.findViewById(this, R.id.task_action_btn, Button::class.java)
