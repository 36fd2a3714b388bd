/*
 * Plays an opening animation for a letter and then shows three image pages that the user steps
 * through. setUiBeforShow fills the ViewPager right away. After 500 ms it wiggles rl_content with
 * nope, and only when that ends does translate grow the scroll view and slide xf_q and xin_b down
 * by rl_content's height. When the slide ends, the pager takes xin_content's size, xin_content is
 * hidden and the next button appears. The next button and a tap on a page image both treat page
 * index 2 as the last page, where a tap dismisses instead of advancing.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import cn.bingoogolapple.bgabanner.transformer.DepthPageTransformer;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ThankLetterDialog extends BaseDialog<ThankLetterDialog> {

    private ViewPager viewPager;
    private View xf_q;
    private View xin_b;
    private View xin_content;
    private View iv_close;
    private View iv_next;

    /**
     * Milliseconds used by both the height animation and the slide in translate, so the two finish
     * together.
     */
    private int duration = 2000;
    private View line_view;
    private View rl_content;
    private ScrollView scroll_view;

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    public interface ShareDialogListener {
        void cancel();

        void share();
    }

    public ShareDialogListener listener;


    public ThankLetterDialog(Activity context) {
        super(context);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.layout_thank_letter_dialog, null);
        rl_content = view.findViewById(R.id.rl_content);
        scroll_view = view.findViewById(R.id.scroll_view);
        line_view = view.findViewById(R.id.line_view);
        xf_q = view.findViewById(R.id.xf_q);
        xin_b = view.findViewById(R.id.xin_b);
        iv_next = view.findViewById(R.id.iv_next);
        iv_close = view.findViewById(R.id.iv_close);
        xin_content = view.findViewById(R.id.xin_content);
        viewPager = view.findViewById(R.id.viewPager);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }


        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages, so only it shows close. Every other page
                // shows next. The hidden button uses INVISIBLE, so both buttons keep their layout
                // space.
                if (position == 2) {
                    iv_close.setVisibility(View.VISIBLE);
                    iv_next.setVisibility(View.INVISIBLE);
                } else {
                    iv_next.setVisibility(View.VISIBLE);
                    iv_close.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Blocks manual scrolling; the scroll view is only moved by the animation
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward, or closes the dialog on the last page, so the pager is
                // never asked for an index past 2.
                int item = viewPager.getCurrentItem();
                if (viewPager.getCurrentItem() == 2) {
                    dismiss();
                } else {
                    item++;
                    viewPager.setCurrentItem(item);
                }
            }
        });
        return view;
    }


    @Override
    public void setUiBeforShow() {
        // translate reads getHeight() when it starts, so it uses the sizes laid out by then: at
        // least 500 ms plus the 800 ms wiggle after this call.
        setVp();
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator objectAnimator = nope(rl_content);
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                translate();
                            }
                        });
                        objectAnimator.start();
                    }
                }, 500);


    }

    /**
     * Builds, without starting, a shake of the view's rotation. The keyframes alternate between
     * -delta and +delta degrees at fractions 0.1, 0.26, 0.42, 0.58, 0.74 and 0.90, and the
     * rotation is 0 at both ends, over 800 ms. delta is a dimension in pixels that is used as an
     * angle. The animator is returned so the caller can attach a listener before starting it.
     */
    public ObjectAnimator nope(View view) {
        int delta = view.getResources().getDimensionPixelOffset(R.dimen.qb_px_4);
        PropertyValuesHolder pvhRotation =
                PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.1f, -delta), Keyframe.ofFloat(.26f, delta),
                        Keyframe.ofFloat(.42f, -delta), Keyframe.ofFloat(.58f, delta),
                        Keyframe.ofFloat(.74f, -delta), Keyframe.ofFloat(.90f, delta),
                        Keyframe.ofFloat(1f, 0f));
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhRotation).setDuration(800);
    }

    /**
     * Runs two 2000 ms animations side by side. The ValueAnimator grows scroll_view's height from
     * its current height h to h plus rl_content's height; for example, 300 px becomes 800 px with
     * 500 px of content. The TranslateAnimation moves xf_q and xin_b down by rl_content's height,
     * and fill-after leaves them drawn there.
     */
    private void translate() {

        ValueAnimator animator = ValueAnimator.ofFloat(scroll_view.getHeight(), rl_content.getHeight() + scroll_view.getHeight());
        animator.setDuration(duration);
        animator.setStartDelay(0);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // intValue truncates, so a frame value of 412.7 gives a height of 412 px.
                Float curentvalue = (Float) animation.getAnimatedValue();
                // Fresh params each frame replace any RelativeLayout rules the scroll view had;
                // only full width and the new height remain.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT,
                                scroll_view.getHeight());
                params.height = curentvalue.intValue();
                scroll_view.setLayoutParams(params);
                Log.d("ContentValues", "getHeight The current value is " + curentvalue);
            }
        });
        animator.start();

        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, rl_content.getHeight());
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hands the scroll view back to wrap-content height, ending the frame-by-frame
                // height set above.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                scroll_view.setLayoutParams(params);
                xin_content.setVisibility(View.INVISIBLE);
                // The pager is sized to xin_content's last laid-out width and height, so the pages
                // take the space the letter occupied. These params carry no placement rules
                // either.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams
                        (xin_content.getWidth(), xin_content.getHeight());
                viewPager.setLayoutParams(params1);
                viewPager.setVisibility(View.VISIBLE);
                iv_next.setVisibility(View.VISIBLE);
            }
        });
        xf_q.startAnimation(animation);
        xin_b.startAnimation(animation);
    }

    /**
     * Three images give a page count of 3, which is why index 2 is treated as the last page. An
     * offscreen limit of 3 keeps every page alive, and passing true with
     * DepthPageTransformer(0.7f) reverses the drawing order of the pages.
     */
    private void setVp() {
        List<Integer> imageList = new ArrayList<>();

        imageList.add(R.drawable.xin_zn);
        imageList.add(R.drawable.xin_eng);
        imageList.add(R.drawable.mini3_syzn);

        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new DepthPageTransformer(0.7f));

        MyPagerAdapter mAdapter = new MyPagerAdapter(mContext, imageList);
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }


    /**
     * mData only sets the page count; instantiateItem chooses each page's drawable from its
     * position.
     */
    class MyPagerAdapter extends PagerAdapter {
        private List<Integer> mData;
        private Context mContext;

        public MyPagerAdapter(Context context, List<Integer> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by their own view, because instantiateItem returns the view it
            // added.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.item_mini3_base, null);
            ImageView xin_content = view.findViewById(R.id.xin_content);
            // Position 0 loads xin_eng, 1 loads xin_zn and 2 loads mini3_syzn; any other position
            // leaves the image empty.
            if (position==0){
                GlideUtils.loadImage(mContext, R.drawable.xin_eng, xin_content);
            } else  if (position==1){
                GlideUtils.loadImage(mContext, R.drawable.xin_zn, xin_content);
            } else  if (position==2){
                GlideUtils.loadImage(mContext, R.drawable.mini3_syzn, xin_content);
            }
            // A tap on the image follows the same rule as the next button: advance one page, or
            // dismiss on page 2.
            xin_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int item = viewPager.getCurrentItem();
                    if (viewPager.getCurrentItem() == 2) {
                        dismiss();
                    } else {
                        item++;
                        viewPager.setCurrentItem(item);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view itself, so casting it back removes exactly the view that
            // instantiateItem added.
            container.removeView((View) object);
        }
    }
}
