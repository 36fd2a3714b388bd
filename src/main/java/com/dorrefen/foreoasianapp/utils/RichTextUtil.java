/*
 * Builds SpannableStrings that colour keywords and can make them clickable. The single-keyword
 * getColorString marks only the first occurrence, and getKeywordColorString colours every
 * occurrence without clicks. The two list-based methods share build, which marks every occurrence
 * of each key with a ColorClickSpan taking the colour and listener from per-key maps; they differ
 * only in the underline flag.
 */
package com.dorrefen.foreoasianapp.utils;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * @Description 富文本：给文本里的关键字上色，可点击，可加下划线。
 * 可点击时TextView要设置LinkMovementMethod
 */
public class RichTextUtil {

    /**
     * 给text里第一次出现的keyword上色并设置点击
     */
    public static CharSequence getColorString(String text, String keyword, int color, View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        // indexOf returns -1 when the keyword is absent, and the text then comes back unstyled; a
        // null text or keyword throws.
        int start = text.indexOf(keyword);
        if (start >= 0) {
            // false leaves the keyword without an underline.
            span.setSpan(new ColorClickSpan(color, false, listener), start, start + keyword.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * keys里的每个词在text中的所有位置按colors上色、按clicks设置点击，不加下划线
     */
    public static CharSequence getColorString(String text, List<String> keys, Map<String, Integer> colors, Map<String, View.OnClickListener> clicks) {
        return build(text, keys, colors, clicks, false);
    }

    /**
     * 同getColorString，关键字带下划线
     */
    public static CharSequence getColorUnderlineTextString(String text, List<String> keys, Map<String, Integer> colors, Map<String, View.OnClickListener> clicks) {
        return build(text, keys, colors, clicks, true);
    }

    /**
     * 给message里所有的keyword上色；message为null时返回空串
     */
    public static CharSequence getKeywordColorString(String message, String keyword, int color) {
        if (message == null) {
            return "";
        }
        SpannableString span = new SpannableString(message);
        // An empty keyword is returned unstyled. indexOf would find an empty match at the same
        // index again and again, so the loop below would never end.
        if (keyword == null || keyword.isEmpty()) {
            return span;
        }
        int start = message.indexOf(keyword);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching from the end of the previous match skips overlapping matches: "aa" in
            // "aaa" is coloured once, at 0..2.
            start = message.indexOf(keyword, start + keyword.length());
        }
        return span;
    }

    private static CharSequence build(String text, List<String> keys, Map<String, Integer> colors, Map<String, View.OnClickListener> clicks, boolean underline) {
        SpannableString span = new SpannableString(text);
        for (String key : keys) {
            // Empty keys are skipped for the same reason as in getKeywordColorString: an empty
            // match never advances the search.
            if (key == null || key.isEmpty()) {
                continue;
            }
            // A key missing from colors becomes 0, which ColorClickSpan treats as "keep the link
            // colour". A missing listener gives a span that is drawn as a link but does nothing on
            // click.
            Integer color = colors.get(key);
            View.OnClickListener listener = clicks.get(key);
            int start = text.indexOf(key);
            while (start >= 0) {
                span.setSpan(new ColorClickSpan(color == null ? 0 : color, underline, listener), start, start + key.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(key, start + key.length());
            }
        }
        return span;
    }

    /**
     * 带颜色的可点击文字，color为0时沿用TextView的链接色
     */
    private static class ColorClickSpan extends ClickableSpan {
        private final int color;
        private final boolean underline;
        private final View.OnClickListener listener;

        ColorClickSpan(int color, boolean underline, View.OnClickListener listener) {
            this.color = color;
            this.underline = underline;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // A null listener makes the click a no-op instead of throwing.
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the TextView's link colour and turns the underline on. The colour is
            // replaced only when one was given, and the underline always follows the flag, so a
            // colour value of 0 can never be requested explicitly.
            super.updateDrawState(ds);
            if (color != 0) {
                ds.setColor(color);
            }
            ds.setUnderlineText(underline);
        }
    }
}
