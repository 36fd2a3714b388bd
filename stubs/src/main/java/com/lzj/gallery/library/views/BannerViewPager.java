// Stand-in for the gallery BannerViewPager (com.lzj.gallery.library.views): BannerViewPager, a pager of drawable
// images configured through a chain of calls and then shown. The code names the chain's members only by their
// shortened names (a, b, c and the listener b_2); what each does is read from how the code uses them: a(images,
// gallery, sideScale) the images and, in gallery mode, neighbours peeking in at sideScale of full size;
// a(sidePaddingDp, pageMarginDp); a(seconds, autoPlay); b(dotSpacingDp, showDots); c(offscreenPageLimit);
// b(startPage); a(pageBackgroundRes); a() shows it; a(b_2) hears taps; a(listener) hears page changes.
// setBtnClick(n) shows page n, counted from 1.
package com.lzj.gallery.library.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the images and display settings given through its chained calls and applies them only when
 * a() runs, except c(), which sets the pager's offscreen limit at once. a() sets the dp padding
 * and margin, installs the adapter, rebuilds one dot per image, jumps to the start page and
 * restarts auto-play on the main-thread handler; each later page selection recolours the dots. In
 * gallery mode a page at offset p is scaled to max(sideScale, 1 − |p|·(1 − sideScale)), so with
 * sideScale 0.8 a neighbour at p = 0.5 shows at 0.9. Auto-play moves on one page every
 * autoPlaySeconds and wraps from the last page to the first.
 */
public class BannerViewPager extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Integer> images = new ArrayList<>();
    private boolean gallery;
    private float sideScale = 1;
    private int sidePaddingDp;
    private int pageMarginDp;
    private int autoPlaySeconds;
    private boolean autoPlay;
    private int dotSpacingDp = 5;
    private boolean showDots = true;
    private int startPage;
    private int pageBackgroundRes;
    private b_2 clickListener;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, autoPlaySeconds * 1000L);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BannerViewPager a(List<Integer> images, boolean gallery, float sideScale) {
        this.images.clear();
        this.images.addAll(images);
        this.gallery = gallery;
        this.sideScale = sideScale;
        return this;
    }

    public BannerViewPager a(int sidePaddingDp, int pageMarginDp) {
        this.sidePaddingDp = sidePaddingDp;
        this.pageMarginDp = pageMarginDp;
        return this;
    }

    public BannerViewPager a(int seconds, boolean autoPlay) {
        this.autoPlaySeconds = seconds;
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager b(int dotSpacingDp, boolean showDots) {
        this.dotSpacingDp = dotSpacingDp;
        this.showDots = showDots;
        return this;
    }

    public BannerViewPager c(int offscreenPageLimit) {
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        return this;
    }

    public BannerViewPager b(int startPage) {
        this.startPage = startPage;
        return this;
    }

    public BannerViewPager a(int pageBackgroundRes) {
        this.pageBackgroundRes = pageBackgroundRes;
        return this;
    }

    /** Shows the pages as configured. */
    public BannerViewPager a() {
        int side = dp(sidePaddingDp);
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setPageMargin(dp(pageMarginDp));
        if (gallery) {
            viewPager.setPageTransformer(false, (page, position) -> {
                float scale = Math.max(sideScale, 1 - Math.abs(position) * (1 - sideScale));
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        viewPager.setAdapter(new ImagesAdapter());
        buildDots();
        viewPager.setCurrentItem(startPage, false);
        selectDot(startPage);
        handler.removeCallbacks(playTask);
        if (autoPlay && autoPlaySeconds > 0) {
            handler.postDelayed(playTask, autoPlaySeconds * 1000L);
        }
        return this;
    }

    public BannerViewPager a(b_2 listener) {
        clickListener = listener;
        return this;
    }

    public void a(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** Shows page n, counted from 1. */
    public void setBtnClick(int n) {
        if (n >= 1 && n <= images.size()) {
            viewPager.setCurrentItem(n - 1);
        }
    }

    private void buildDots() {
        dots.removeAllViews();
        dots.setVisibility(showDots && images.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(dotSpacingDp) / 2, dp(8), dp(dotSpacingDp) / 2, dp(8));
            dots.addView(dot, lp);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    /** Told which page (from 0) was tapped. */
    public interface b_2 {
        void a(int position);
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (pageBackgroundRes != 0) {
                image.setBackgroundResource(pageBackgroundRes);
            }
            image.setImageResource(images.get(position));
            image.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.a(position);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
