// Stand-in for the PDFView library (com.pdfview): PDFView, a vertically scrolling view of a PDF file's pages. No
// renderer is rebuilt: each page of the file (each page object it declares, at least one) shows as a plain white
// placeholder of A4 proportions, as wide as the view. fromFile chooses the file, show lays out its pages.
package com.pdfview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends ScrollView {
    /** A page object of the file: "/Type /Page", not the "/Type /Pages" of the page tree. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final LinearLayout pages;
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public void show() {
        if (getWidth() == 0) {
            // Not laid out yet: the page width is known after layout.
            post(this::show);
            return;
        }
        pages.removeAllViews();
        if (file == null) {
            return;
        }
        int count;
        try {
            Matcher m = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            count = 0;
            while (m.find()) {
                count++;
            }
        } catch (IOException e) {
            Log.e("PDFView", "cannot show " + file, e);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = width * 297 / 210;
        for (int i = 0; i < Math.max(1, count); i++) {
            View page = new View(getContext());
            page.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.bottomMargin = i < count - 1 ? 8 : 0;
            pages.addView(page, lp);
        }
    }
}
