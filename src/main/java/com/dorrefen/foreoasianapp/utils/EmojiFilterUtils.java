/*
 * An InputFilter that removes every code point falling in a fixed set of ranges from text being
 * typed or pasted, and leaves all other characters in their order.
 */
package com.dorrefen.foreoasianapp.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * @Description 输入过滤：去掉输入里的emoji表情
 */
public class EmojiFilterUtils implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        int i = start;
        while (i < end) {
            // Stepping by code point instead of by char keeps both halves of a surrogate pair
            // together, so a supplementary character is tested and dropped as one unit.
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                changed = true;
            } else {
                sb.appendCodePoint(codePoint);
            }
            i += count;
        }
        // Returning null tells the framework to accept the original input unchanged, spans
        // included. A new String is returned only when something was removed.
        return changed ? sb.toString() : null;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF);
    }
}
