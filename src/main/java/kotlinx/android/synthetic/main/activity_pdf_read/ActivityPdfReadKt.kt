/*
 * Binds the pdfView, circular_progress_bar and close_image views for Activity and Fragment
 * receivers. Each view has one private AndroidExtensionsBase getter that passes its R.id and class
 * to findViewByIdCached. It also has two public getters that only cast the receiver and forward to
 * that private getter, so each view's lookup is written in one place.
 */
package kotlinx.android.synthetic.main.activity_pdf_read

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.pdfview.PDFView

/**
 * PDFView comes from the com.pdfview library rather than the platform, so changing this widget
 * means editing the import, the class token and all three property types together.
 */
private val AndroidExtensionsBase.pdfView: PDFView
    get() {
        return findViewByIdCached(this, R.id.pdfView, PDFView::class.java)
    }

public val Activity.pdfView: PDFView
    get() {
        return (this as AndroidExtensionsBase).pdfView
    }

/**
 * A Fragment receiver must also implement AndroidExtensionsBase, or the cast throws
 * ClassCastException.
 */
public val Fragment.pdfView: PDFView
    get() {
        return (this as AndroidExtensionsBase).pdfView
    }

private val AndroidExtensionsBase.circular_progress_bar: ProgressBar
    get() {
        return findViewByIdCached(this, R.id.circular_progress_bar, ProgressBar::class.java)
    }

public val Activity.circular_progress_bar: ProgressBar
    get() {
        return (this as AndroidExtensionsBase).circular_progress_bar
    }

public val Fragment.circular_progress_bar: ProgressBar
    get() {
        return (this as AndroidExtensionsBase).circular_progress_bar
    }

private val AndroidExtensionsBase.close_image: ImageView
    get() {
        return findViewByIdCached(this, R.id.close_image, ImageView::class.java)
    }

public val Activity.close_image: ImageView
    get() {
        return (this as AndroidExtensionsBase).close_image
    }

public val Fragment.close_image: ImageView
    get() {
        return (this as AndroidExtensionsBase).close_image
    }
