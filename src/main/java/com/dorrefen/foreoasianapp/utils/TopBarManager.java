/*
 * Drives a reusable top bar layout. bindViews looks up the title text and image, a left image,
 * three MyRadioButton slots, a right text view and an inner container under a root view. The
 * setters then change visibility, text, icons, colors and click listeners on those views.
 * bindViews must run first, and the constructor does this, since the setters read the looked-up
 * fields. The container's height can be animated away and back: animateHide records the height
 * that animateShow later restores.
 */
package com.dorrefen.foreoasianapp.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public class TopBarManager {

    private RelativeLayout container;
    private TextView titleText;
    private ImageView titleImage;
    private ImageView leftImage;
    private MyRadioButton leftButton;
    private MyRadioButton rightButton;
    private MyRadioButton secondRightButton;
    private TextView rightTextView;
    private Context context;
    private View rootView;

    /**
     * The context is stored before bindViews because the padding step and later icon loading read
     * it.
     */
    public TopBarManager(Context context, View... views) {
        this.context = context;
        bindViews(views);
    }

    /**
     * Only the first view is used as the root, and any further arguments are ignored. At least one
     * view must be passed, or views[0] throws. After the lookup, the root gets its top padding
     * from DensityUtils.getStatusBarHeight(context).
     */
    public void bindViews(View... views) {
        rootView = views[0];
        titleImage = rootView.findViewById(R.id.ivTopImageTitle);
        leftImage = rootView.findViewById(R.id.ivLeftImage);
        titleText = rootView.findViewById(R.id.tvTopTextTitle);
        leftButton = rootView.findViewById(R.id.btnTopLeft);
        rightButton = rootView.findViewById(R.id.btnTopRight);
        rightTextView = rootView.findViewById(R.id.rightTextView);
        secondRightButton = rootView.findViewById(R.id.btnTopSeccondRight);
        // findViewById returns null for an id the layout lacks, and any setter that touches that
        // field then throws NullPointerException.
        container = rootView.findViewById(R.id.container);
        setTopPadding(DensityUtils.getStatusBarHeight(context));
    }

    public void setTopPadding(int topPadding) {
        // Left, right and bottom padding are reset to 0, replacing any padding the layout
        // declared.
        rootView.setPadding(0, topPadding, 0, 0);
    }

    public void setContainerColor(int resourceId) {
        // The value goes straight to setBackgroundColor, so it is taken as an ARGB color int.
        container.setBackgroundColor(resourceId);
    }
    public void setContainerAlpha(int alpha) {
        // Needs the container to already have a background, for example one set by
        // setContainerColor. Alpha runs from 0 (transparent) to 255 (opaque).
        container.getBackground().setAlpha(alpha);
    }

    public void setVisible(boolean visible) {
        // GONE removes the whole bar, padding included, from layout rather than leaving a blank
        // gap.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    public void setTitle(String title) {
        setTitleWithVisibility(true, title);
    }

    public void hideTitle(boolean visible) {
        // Hides the title and clears its text, whatever value is passed.
        setTitleWithVisibility(false, "");
    }

    public void setTitleWithVisibility(boolean visible, String title) {
        setViewVisible(titleText, visible);
        // The text is set even while hidden, so a later visibility change alone shows the newest
        // title.
        titleText.setText(title);
    }

    public void setTitleWithColor(String title, int color) {
        setTitleWithVisibility(true, title);
        titleText.setTextColor(color);
    }
    public void setTitleStyled(boolean visible, String title, int color) {
        setTitleAppearance(visible, title, color, Typeface.NORMAL);
    }

    public void setTitleAppearance(boolean visible, String title, int color, int style) {
        setTitleWithVisibility(visible, title);
        titleText.setTextColor(color);
        // style is a Typeface constant such as Typeface.BOLD; defaultFromStyle picks the matching
        // default typeface, replacing any custom font on the title.
        titleText.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }
    public void setRightButtonTextColor(int color) {
        rightButton.setTextColor(color);
    }
    public void setTitleImageResource(boolean visible, int resource) {
        setTitleImage(visible, resource, false);
    }

    /**
     * Visibility is set first whichever loader runs. isGif selects ImageLoader2.loadGif, otherwise
     * ImageLoader2.load is used.
     */
    public void setTitleImage(boolean visible, final int resource, boolean isGif) {
        setViewVisible(titleImage, visible);
        if(isGif) {
            ImageLoader2.loadGif(context, resource, titleImage);
        }else {
            ImageLoader2.load(context, resource, titleImage);
        }
    }

    public void setLeftBackIcon(boolean visible, View.OnClickListener listener) {
        // Passing null text leaves the back button with only its icon.
        setLeftButton(visible, context.getResources().getDrawable(R.mipmap.icon_back), null, listener);
    }

    public void setLeftBackIconBlack(boolean visible, View.OnClickListener listener) {
        setLeftButton(visible, context.getResources().getDrawable(R.drawable.icon_back_black), null, listener);
    }
    public void setLeftBackIconWhite(boolean visible, View.OnClickListener listener) {
        setLeftButton(visible, context.getResources().getDrawable(R.drawable.icon_back_white), null, listener);
    }
    public void setLeftBackWhite() {
        setButtonDrawable(leftButton,context.getResources().getDrawable(R.mipmap.icon_back_white));
    }
    public void setLeftBackBlack() {
        setButtonDrawable(leftButton,context.getResources().getDrawable(R.drawable.icon_back_black));
    }
    public void setLeftBackPink() {
        setButtonDrawable(leftButton,context.getResources().getDrawable(R.drawable.icon_back_pink_quality));
    }

    /**
     * Tints the default back icon with a color string Color.parseColor accepts, e.g. "#333333";
     * anything else throws IllegalArgumentException.
     */
    public void setLeftBtnBackColor(String color) {
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same icon resource.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_back).mutate();
        drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        setButtonDrawable(leftButton, drawable);
    }

    public void setLeftBackDefault() {
        setButtonDrawable(leftButton,context.getResources().getDrawable(R.mipmap.icon_back));
    }
    public void setLeftButton(boolean visible, Drawable drawable, String text, View.OnClickListener listener) {
        configureButton(leftButton, drawable, text, visible, listener);
    }

    public void setLeftImage(boolean visible, Drawable drawable, View.OnClickListener listener) {
        setViewVisible(leftImage, visible);
        setClickListener(leftImage, listener);
        ImageLoader2.load(context, drawable, leftImage);
    }

    public void setRightButton(boolean visible, Drawable drawable, String text, View.OnClickListener listener) {
        configureButton(rightButton, drawable, text, visible, listener);
    }

    public void setSecondRightButton(boolean visible, Drawable drawable, String text, View.OnClickListener listener) {
        configureButton(secondRightButton, drawable, text, visible, listener);
    }

    /**
     * Visibility, the left drawable, text and listener are applied in that order. A null listener
     * removes the click handler and null text shows an empty label.
     */
    private void configureButton(MyRadioButton button, Drawable drawable, String text, boolean visible, View.OnClickListener listener) {
        setViewVisible(button, visible);
        setButtonDrawable(button, drawable);
        button.setText(text);
        setClickListener(button, listener);
    }

    public TextView getTitleView() {
        return titleText;
    }

    public ImageView getTitleImage() {
        return titleImage;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public RadioButton getLeftButton() {
        return leftButton;
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public void setContainerHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getContainer().getLayoutParams();
        layoutParams.height = height;
        getContainer().setLayoutParams(layoutParams);
    }
    public RadioButton getRightButton() {
        return rightButton;
    }

    public RadioButton getSecondRightButton() {
        return secondRightButton;
    }

    public void setViewVisible(View view, boolean visible) {
        // Hidden views use GONE, so neighbours in the layout can take the freed space.
        if(visible) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    public void setLeftButtonVisible(boolean visible) {
        setViewVisible(leftButton, visible);
    }

    public void setRightButtonVisible(boolean visible) {
        setViewVisible(rightButton, visible);
    }

    public void setSecondRightButtonVisible(boolean visible) {
        setViewVisible(secondRightButton, visible);
    }

    public void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public void setLeftListener(View.OnClickListener listener) {
        setClickListener(leftButton, listener);
    }

    public void setRightListener(View.OnClickListener listener) {
        setClickListener(rightButton, listener);
    }

    public void setButtonDrawable(MyRadioButton button, Drawable drawable) {
        try {
            // The drawable goes in the left slot at its intrinsic size, and null clears that slot.
            // If the call throws, the button falls back to no compound drawables at all.
            button.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        } catch (Exception e) {
            button.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    public void setLeftDrawable(Drawable drawable) {
        setButtonDrawable(leftButton, drawable);
    }

    public void setRightDrawable(Drawable drawable) {
        setButtonDrawable(rightButton, drawable);
    }
    /**
     * visible is a View visibility constant (VISIBLE, INVISIBLE or GONE) passed through unchanged;
     * background is a drawable resource id and color is a color int.
     */
    public void setRightText(int  visible, int background, int color, String text, View.OnClickListener listener) {
        rightTextView.setVisibility(visible);
        rightTextView.setText(text);
        rightTextView.setTextColor(color);
        rightTextView.setBackgroundResource(background);
        rightTextView.setOnClickListener(listener);
    }

    public void setRightTextWithSize(int  visible, int background, int color, int size, String text, View.OnClickListener listener) {
        rightTextView.setVisibility(visible);
        rightTextView.setText(text);
        rightTextView.setTextColor(color);
        rightTextView.setBackgroundResource(background);
        rightTextView.setOnClickListener(listener);
        // setTextSize with one argument reads size in sp.
        rightTextView.setTextSize(size);
    }

    /**
     * Holds the container height captured by the last animateHide. It stays 0 until then, so
     * animateShow before any hide animates from 0 to 0 and the container stays collapsed.
     */
    int height = 0;

    public void animateHide() {
        // getHeight is 0 before the first layout pass; in that case nothing visible happens, and a
        // later show restores 0.
        height = getContainer().getHeight();
        Log.d("TopBarManage", "height:" + height);
        // Example: a 144 px container shrinks to 0 over 250 ms as each frame rewrites the height
        // in its layout params. The root view stays VISIBLE; only the container collapses.
        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer that is turned into a string and parsed back
                // into an int.
                int currentValue = Integer.valueOf(animation.getAnimatedValue() + "");
                ViewGroup.LayoutParams layoutParams = getContainer().getLayoutParams();
                layoutParams.height = currentValue;
                getContainer().setLayoutParams(layoutParams);
            }
        });
        animator.setTarget(getContainer());
        animator.setDuration(250).start();
    }


    public void animateShow() {
        // The root is made visible first, so the container's growth can be seen if the bar was
        // hidden with setVisible(false).
        setVisible(true);
        // Grows back to the height captured in animateHide. The final layout height is that fixed
        // pixel value, not the layout's original WRAP_CONTENT or MATCH_PARENT.
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = Integer.valueOf(animation.getAnimatedValue() + "");
                ViewGroup.LayoutParams layoutParams = getContainer().getLayoutParams();
                layoutParams.height = currentValue;
                getContainer().setLayoutParams(layoutParams);
            }
        });
        animator.setTarget(getContainer());
        animator.setDuration(250).start();
    }
}
