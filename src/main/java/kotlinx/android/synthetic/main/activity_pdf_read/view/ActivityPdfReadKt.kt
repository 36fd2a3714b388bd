/*
 * Provides pdfView, circular_progress_bar and close_image as extensions on any View, starting the
 * lookup from the receiver view instead of an Activity or Fragment. No getter stores a result, so
 * each access calls KaceViewUtils.findViewById again.
 */
package kotlinx.android.synthetic.main.activity_pdf_read.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.pdfview.PDFView

public val View.pdfView: PDFView
    get() {
        return KaceViewUtils.findViewById(this, R.id.pdfView, PDFView::class.java)
    }

public val View.circular_progress_bar: ProgressBar
    get() {
        return KaceViewUtils.findViewById(this, R.id.circular_progress_bar, ProgressBar::class.java)
    }

public val View.close_image: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.close_image, ImageView::class.java)
    }
