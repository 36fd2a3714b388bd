/*
 * Highlights every occurrence of each key with an optional per-key background colour. Each
 * occurrence also gets a clickable span that forces a single text colour for all keys and removes
 * the underline. The TextView needs LinkMovementMethod for the clicks to fire.
 */
package com.dorrefen.foreoasianapp.utils;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * @Description 文本高亮
 */
public class SpanUtils {

    /**
     * keys里每个词在text中的所有位置都加上colors里的背景色，文字改成textColor，并按clicks设置点击
     */
    public static CharSequence highlightAllWithBackground(String text, List<String> keys, Map<String, Integer> colors,
                                                          Map<String, View.OnClickListener> clicks, final int textColor) {
        SpannableString span = new SpannableString(text);
        for (String key : keys) {
            // A key absent from colors gets no background but is still recoloured and clickable; a
            // key absent from clicks does nothing on click.
            Integer color = colors.get(key);
            final View.OnClickListener listener = clicks.get(key);
            // Keys must be non-empty. An empty key matches with end equal to start, so the search
            // would repeat at the same index forever.
            int start = text.indexOf(key);
            while (start >= 0) {
                int end = start + key.length();
                if (color != null) {
                    span.setSpan(new BackgroundColorSpan(color), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super is not called, so the TextView's link colour never applies;
                        // textColor alone decides.
                        ds.setColor(textColor);
                        ds.setUnderlineText(false);
                    }
                }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The next search starts after the match, so overlapping occurrences are skipped.
                start = text.indexOf(key, end);
            }
        }
        return span;
    }
}
