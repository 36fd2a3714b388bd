/*
 * Extends the AppCompat edit text with a right-side action icon, optional separator formatting and
 * an optional emoji filter, all read from attributes in the constructor. A text watcher reformats
 * the text by pattern and refreshes the right icon after every change, and focus changes refresh
 * the icon too. onTouchEvent handles taps on that icon. It toggles password visibility when the
 * toggle is enabled, both password icons are set and the input counts as a password; otherwise it
 * clears the text.
 */
package com.dorrefen.foreoasianapp.widget.xedittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.EmojiFilterUtils;

import java.util.Arrays;

/**
 * 增强输入框：
 * 有内容且有焦点时右侧显示清除图标(x_clearDrawable，x_disableClear关闭)；
 * 密码框可切换明文(x_togglePwdDrawableEnable，图标x_showPwdDrawable/x_hidePwdDrawable)；
 * x_pattern(如"3,4,4")配合x_separator(如" ")按段自动插入分隔符；x_disableEmoji禁止输入表情
 */
public class XEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private Drawable showPwdDrawable;
    private Drawable hidePwdDrawable;
    private boolean disableClear;
    private boolean togglePwdEnable;
    private boolean pwdVisible;
    private String separator;
    private int[] pattern;
    /**
     * Re-entry guard: replacing the text inside afterTextChanged fires the watcher again, and this
     * flag makes that nested call skip formatting.
     */
    private boolean formatting;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XEditText);
        separator = a.getString(R.styleable.XEditText_x_separator);
        disableClear = a.getBoolean(R.styleable.XEditText_x_disableClear, false);
        clearDrawable = a.getDrawable(R.styleable.XEditText_x_clearDrawable);
        int clearTint = a.getColor(R.styleable.XEditText_x_clearDrawableTint, 0);
        // The toggle is on by default but only takes effect when both password icons are supplied.
        togglePwdEnable = a.getBoolean(R.styleable.XEditText_x_togglePwdDrawableEnable, true);
        showPwdDrawable = a.getDrawable(R.styleable.XEditText_x_showPwdDrawable);
        hidePwdDrawable = a.getDrawable(R.styleable.XEditText_x_hidePwdDrawable);
        boolean disableEmoji = a.getBoolean(R.styleable.XEditText_x_disableEmoji, false);
        String patternStr = a.getString(R.styleable.XEditText_x_pattern);
        a.recycle();

        // A built-in icon is used unless clearing is disabled. With clearing disabled and no icon
        // given, clearDrawable stays null.
        if (clearDrawable == null && !disableClear) {
            clearDrawable = getResources().getDrawable(R.drawable.ic_action_clear);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables uses each drawable's own bounds, so without these calls the
            // icons would have zero size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
            // A tint of 0, the attribute default, means no tint.
            if (clearTint != 0) {
                clearDrawable = DrawableCompat.wrap(clearDrawable);
                DrawableCompat.setTint(clearDrawable, clearTint);
            }
        }
        for (Drawable d : new Drawable[]{showPwdDrawable, hidePwdDrawable}) {
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        if (patternStr != null && !patternStr.isEmpty()) {
            String[] parts = patternStr.split(",");
            pattern = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // A non-numeric part, as in "3,x", throws NumberFormatException while the view is
                // being constructed.
                pattern[i] = Integer.parseInt(parts[i].trim());
            }
        }
        if (separator == null) {
            // An empty separator turns formatting off and lets later code skip null checks.
            separator = "";
        }
        if (disableEmoji) {
            // 追加在已有过滤器(如布局里的maxLength)之后，不替换它们
            InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
            filters[filters.length - 1] = new EmojiFilterUtils();
            setFilters(filters);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting && pattern != null && !separator.isEmpty()) {
                    formatting = true;
                    // Separators are stripped and the text rebuilt, so typing or deleting anywhere
                    // re-segments it. The text is only replaced when the result differs.
                    String raw = s.toString().replace(separator, "");
                    String formatted = format(raw);
                    if (!formatted.equals(s.toString())) {
                        s.replace(0, s.length(), formatted);
                    }
                    formatting = false;
                }
                // Runs on every change, so the clear icon appears and disappears with the text.
                updateRightDrawable();
            }
        });
        updateRightDrawable();
    }

    /**
     * 按pattern分段插入separator，如pattern 3,4,4、separator " "时"13812345678"变成"138 1234 5678"
     */
    private String format(String raw) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // Example with pattern 3,4,4 and separator " ": "1381234567890" gives "138 1234 5678", and
        // the leftover "90" is appended without a separator, giving "138 1234 567890".
        for (int i = 0; i < pattern.length && index < raw.length(); i++) {
            int end = Math.min(raw.length(), index + pattern[i]);
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(raw, index, end);
            index = end;
        }
        if (index < raw.length()) {
            sb.append(raw.substring(index));
        }
        return sb.toString();
    }

    /**
     * 取去掉分隔符后的内容
     */
    public String getTrimmedString() {
        String text = getText() == null ? "" : getText().toString();
        return separator.isEmpty() ? text : text.replace(separator, "");
    }

    private boolean isPasswordInput() {
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        // 明文显示中的数字密码框变体为NORMAL，靠pwdVisible识别
        return pwdVisible || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    private Drawable rightDrawable() {
        // The password toggle takes precedence: the hide icon shows while the text is visible,
        // otherwise the show icon. Only when the toggle does not apply is the clear icon
        // considered, and it needs both focus and text.
        if (togglePwdEnable && isPasswordInput() && showPwdDrawable != null && hidePwdDrawable != null) {
            return pwdVisible ? hidePwdDrawable : showPwdDrawable;
        }
        boolean hasText = getText() != null && getText().length() > 0;
        return !disableClear && hasFocus() && hasText ? clearDrawable : null;
    }

    private void updateRightDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot, index 2, is replaced; the left, top and bottom drawables are kept.
        setCompoundDrawables(drawables[0], drawables[1], rightDrawable(), drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The clear icon depends on focus, so it is refreshed here.
        updateRightDrawable();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-tests the right icon strip: width 300, paddingRight 20 and totalPaddingRight 70
        // accept x between 230 and 280. Only ACTION_UP is consumed there; other events go to the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            if (togglePwdEnable && isPasswordInput() && showPwdDrawable != null && hidePwdDrawable != null) {
                pwdVisible = !pwdVisible;
                // The cursor position is saved before setInputType and restored after it.
                // getSelectionEnd returns -1 when there is no selection, hence the max.
                int selection = getSelectionEnd();
                // 保留原输入类别和标志(数字密码框仍为数字键盘)，只切换变体
                int base = getInputType() & ~InputType.TYPE_MASK_VARIATION;
                boolean number = (base & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
                setInputType(base | (pwdVisible
                        ? (number ? InputType.TYPE_NUMBER_VARIATION_NORMAL : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                        : (number ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD)));
                setSelection(Math.max(0, selection));
                updateRightDrawable();
            } else {
                // Clearing fires the watcher, which hides the clear icon again.
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
