/*
 * Shows five circular menu items as child views over a FrameLayout, each centred on a Particle at
 * a fixed fraction of the measured size. The first measure pass with a nonzero measured size
 * builds one shared ParticleConfig and particles 0 to 4, and adds a Luna3MenuCircleView for each
 * with a square image of the particle's diameter. A ValueAnimator started in the constructor
 * requests a layout on every frame, so onLayout keeps placing child i around particle i and binds
 * its click to the listener with index i. Detaching cancels the animator and stops each particle's
 * animation.
 */
package com.dorrefen.foreoasianapp.widget.particle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.Luna3MenuOnCluckListener;

public class ParticleViewPlusGroup extends FrameLayout {

    private Bitmap background;
    /**
     * Filled once in initParticles. Layout pairs particles[i] with child i, so both orders must
     * match.
     */
    private Particle[] particles;
    private ParticleConfig config;

    private Paint paint;
    private Paint paintCbg;

    private Rect rect;
    private int width;
    private int height;

    /**
     * Taken before setMeasuredDimension, so they hold the previous pass's measured size: 0 on the
     * first pass.
     */
    private int mWidth;
    private int mHeight;

    //默认样式
    private int count = 5;
    private int alpha = 255;
    private int minSize = 80;
    private int maxSize = 300;
    private int color;

    /**
     * Half-transparent white, applied to paintCbg in init.
     */
    private int paintCbgColor = 0x77ffffff;

    private BitmapDrawable drawable;

    //灵敏度边距
    private int alphaCircleD = 25;

    private ValueAnimator animator;

    private Luna3MenuOnCluckListener listener;

    /**
     * With this constructor, attributes are not read and init never runs, so there are no paints
     * and no animator.
     */
    public ParticleViewPlusGroup(Context context) {
        super(context);
    }

    /**
     * Attribute defaults here override the field initializers: min size 100 and max size 200
     * rather than 80 and 300.
     */
    public ParticleViewPlusGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParticleView);
        count = a.getInt(R.styleable.ParticleView_pv_count, 5);
        alpha = a.getInt(R.styleable.ParticleView_pv_alpha, 255);
        minSize = a.getInt(R.styleable.ParticleView_pv_min_size, 100);
        maxSize = a.getInt(R.styleable.ParticleView_pv_max_size, 200);
        // The default 0xffffff has no alpha byte set, so opacity comes from setAlpha(alpha) in
        // init.
        color = a.getColor(R.styleable.ParticleView_pv_color, 0xffffff);
        drawable = (BitmapDrawable) a.getDrawable(R.styleable.ParticleView_pv_background);
        a.recycle();
        init();
    }

    public ParticleViewPlusGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // The one-time setup runs on the first pass that sees a nonzero previous size. After that,
        // size changes leave the particles where they are.
        if (mWidth != 0 && mHeight != 0 && particles == null) {
            initParticleConfig();
            initParticles();
        }
        // getDefaultSize uses the spec size unless the mode is UNSPECIFIED, in which case it uses
        // the suggested minimum.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }


    /**
     * 添加定位布局
     *
     * @param changed 当前layout布局是否有变化
     * @param l       当前layout 距离父类layout 左边距离,或者是水平方向偏移上移负数
     * @param t       当前layout 顶部距离父类layout 上边距离
     * @param r       当前layout 右边距离父类layout 左边距离
     * @param b       当前layout 底部距离父类layout 下边距离
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        View mQpMenuCircleRadar = findViewById(R.id.id_scan_circle);
        // If present, the radar child sits at the top-left corner at its measured size.
        if (mQpMenuCircleRadar != null) {
            mQpMenuCircleRadar.layout(0, 0, mQpMenuCircleRadar.getMeasuredWidth(), mQpMenuCircleRadar.getMeasuredHeight());
        }
        for (int i = 0; i < childCount; i++) {

            View v = getChildAt(i);
            Particle particle = particles[i];

            int px = particle.getX();
            int py = particle.getY();
            // Radius plus half of the 25 px margin. Example: width 1000, height 1600 puts particle
            // 4 at (750, 1072) with radius 1000 * 0.4 / 2.5 = 160, giving size 172.
            final int size = particle.getR() + alphaCircleD / 2;

            //尚未定位时，记录圆的左上偏移
            if (v.getX() == 0 || v.getY() == 0) {
                Luna3MenuCircleView circleView = (Luna3MenuCircleView) v;
                circleView.setDisX(particle.getX() - particle.getR());
                circleView.setDisY(particle.getY() - particle.getR());
            }

            // The example gives bounds (578, 900, 922, 1244).
            v.layout(px - size, py - size, px + size, py + size);

            // The captured copy of the loop index. The listener field is read at click time, so it
            // may be set after layout.
            int particleIndex = i;
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(particleIndex);
                    }
                }
            });

        }
    }


    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);


        paintCbg = new Paint();
        paintCbg.setAntiAlias(true);
        paintCbg.setColor(paintCbgColor);

        if (drawable != null)
            background = drawable.getBitmap();

        initRect();

        paint.setAlpha(255);
        // This must come after setColor, because setColor overwrites the alpha channel.
        paint.setAlpha(alpha);


        // Counts 0 to 60 every 500 ms and repeats forever. Its updates serve only as a per-frame
        // tick.
        animator = ValueAnimator.ofInt(0, 60);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (int) valueAnimator.getAnimatedValue();
                // Every frame forces measure and layout again, so children follow the particles'
                // current positions.
                requestLayout();
            }
        });
        animator.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the per-frame relayouts after detachment.
        if (animator != null)
            animator.cancel();

        if (particles != null)
            for (Particle particle : particles)
                particle.stopAnim();
    }

    @Override
    public void draw(Canvas canvas) {
        // Caches the current size right before drawing.
        width = getWidth();
        height = getHeight();
        super.draw(canvas);
    }


    private void initRect() {
        // Created only once, using the width and height current at the time of the call.
        if (rect == null)
            rect = new Rect(0, 0, width, height);
    }

    private void initParticleConfig() {
        if (config == null) {
            // All particles share this config, frozen at the first measured size.
            config = new ParticleConfig();
            config.setWidth(mWidth);
            config.setHeight(mHeight);
            config.setMaxRadius(maxSize);
            config.setMinRadius(minSize);

        }
    }

    private void initParticles() {
        if (particles == null) {
            particles = new Particle[count];
            // Radii depend on width only, while centres use both width and height. Particle 0 at
            // width 1000 has radius 1000 * 0.5 / 2.5 = 200.
            particles[0] = new Particle(config, (int) (mWidth * 0.7), (int) (mHeight * 0.23), (int) (mWidth * 0.5 / 2.5));
            particles[1] = new Particle(config, (int) (mWidth * 0.24), (int) (mHeight * 0.3), (int) (mWidth * 0.45 / 2.5));
            particles[2] = new Particle(config, (int) (mWidth * 0.57), (int) (mHeight * 0.48), (int) (mWidth * 0.43 / 2.5));
            particles[3] = new Particle(config, (int) (mWidth * 0.24), (int) (mHeight * 0.6), (int) (mWidth * 0.4 / 2.5));
            particles[4] = new Particle(config, (int) (mWidth * 0.75), (int) (mHeight * 0.67), (int) (mWidth * 0.4 / 2.5));
            for (int i = 0; i < particles.length; i++) {
                Particle particle = particles[i];
                int mResImg = 0;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding with sample size 2 halves each dimension.
                options.inSampleSize = 2;
                if (i == 0) {
                    BitmapFactory.decodeResource(getResources(), R.drawable.yj, options);
                    // The drawable shown in each circle is chosen by index and is independent of
                    // the resource decoded just above.
                    mResImg = R.drawable.luna3_plus_qeph;
                } else if (i == 1) {
                    BitmapFactory.decodeResource(getResources(), R.drawable.cz, options);
                    mResImg = R.drawable.luna3_plus_vljs;
                } else if (i == 2) {
                    BitmapFactory.decodeResource(getResources(), R.drawable.jb, options);
                    mResImg = R.drawable.luna3_plus_jbtl;
                } else if (i == 3) {
                    BitmapFactory.decodeResource(getResources(), R.drawable.lj, options);
                    mResImg = R.drawable.luna3_plus_mmjz;
                } else if (i == 4) {
                    BitmapFactory.decodeResource(getResources(), R.drawable.lj, options);
                    mResImg = R.drawable.luna3_plus_czam;
                }

                //构造View
                Luna3MenuCircleView v = new Luna3MenuCircleView(getContext());
                setViewData(v, mResImg, particle);
                // Adding in particle order keeps child i aligned with particles[i] for onLayout.
                addView(v);
            }
        }
    }

    private void setViewData(Luna3MenuCircleView v, int mResCenterResId, Particle particle) {
        // Requests a square bitmap with side 2r, the particle's diameter.
        v.setBitmapRes(mResCenterResId, particle.getR() * 2, particle.getR() * 2);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            event.getX();
            event.getY();
        }
        // Consumes every event that reaches this group, so it keeps receiving the rest of each
        // gesture.
        return true;
    }

    //识别点击到的圆
    private void whichCircle(float x, float y) {
        Point touchPoint = new Point((int) x, (int) y);
        for (int i = 0; i < particles.length; i++) {
            Particle particle = particles[i];
            int mCircleX = particle.getX();
            int mCircleY = particle.getY();
            // Uses the full 25 px margin: radius 160 accepts touches closer than 185 px.
            int size = particle.getR() + alphaCircleD;

            Point centerPoint = new Point(mCircleX, mCircleY);
            double d = getDistanceWithPoint1(centerPoint, touchPoint);

            if (d < size) {
                // Every circle containing the point shows its index, so an overlap shows more than
                // one.
                Toast.makeText(getContext(), "" + i, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 通过勾股定理 (x*x + y*y = c*c) 算点到点之间的距离
     *
     * @param p1 第一个
     * @param p2 第二个
     * @return 长度
     */
    public static double getDistanceWithPoint1(Point p1, Point p2) {
        double d;
        double x1 = p1.x;
        double x2 = p2.x;
        double y1 = p1.y;
        double y2 = p2.y;
        // The order of subtraction does not matter after squaring: (0, 0) and (3, 4) are 5 apart.
        d = Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y2 - y1), 2));
        return d;
    }

    public void setItemClickListener(Luna3MenuOnCluckListener modularItemClickListener) {
        // A null listener silences clicks, since each click handler checks for null before calling
        // it.
        this.listener = modularItemClickListener;
    }
}
