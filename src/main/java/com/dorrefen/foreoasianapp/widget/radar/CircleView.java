/*
 * A RelativeLayout that inflates a layout holding a portrait ImageView and a name TextView,
 * measures to a default of 51 by 62 dp, and stores angle, proportion and x/y distance values that
 * callers set and read back. The two-argument constructor reads text colour and title from styled
 * attributes, inflates the children and applies both values to them. The setters later update
 * those children directly and then invalidate.
 */
package com.dorrefen.foreoasianapp.widget.radar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;

public class CircleView extends RelativeLayout {
    /**
     * These four values are only stored and returned; nothing in this class reads them for layout
     * or drawing.
     */
    private float angle;
    private float proportion;
    private float disX;
    private float disY;
    private Bitmap mBitmap;
    private int textColor;
    private String titleText;
    private ImageView iv_head_photo;
    private TextView prod_name;
    /**
     * Field initialisers run after the super constructor returns, so getContext() is already
     * available here.
     */
    private float radius = DensityUtils2.dpToPx(getContext(),9.0F);

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getDisX() {
        return disX;
    }

    public void setDisX(float disX) {
        this.disX = disX;
    }

    public float getDisY() {
        return disY;
    }

    public void setDisY(float disY) {
        this.disY = disY;
    }


    public CircleView(Context context) {
        this(context,null);
    }

    /**
     * Delegating to the three-argument constructor runs super and init() first; attribute reading
     * and inflation happen only afterwards.
     */
    public CircleView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ble_search_view);

        // Index 0 of the styleable is the text colour, defaulting to home_pink; index 1 is the
        // title, which is null when the attribute is absent.
        textColor = typedArray.getColor(0,getResources().getColor(R.color.home_pink));
        titleText = typedArray.getString(1);

        typedArray.recycle();

        // Passing this as the root attaches the layout's children to this view and returns this
        // view, so the lookups below search it.
        View rootView = inflate(getContext(), R.layout.item_product_ble_view, this);
        iv_head_photo = rootView.findViewById(R.id.iv_head_photo);
        prod_name = rootView.findViewById(R.id.prod_name);
        prod_name.setText(titleText);
        prod_name.setTextColor(textColor);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Draws nothing of its own; the inflated children still draw through dispatchDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size that super computed, while the children keep the measurement super
        // gave them.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureHeightSize(heightMeasureSpec));
    }

    /**
     * With a density of 2, the 62 dp default is 124 px; AT_MOST 100 gives 100, EXACTLY uses the
     * spec size, and UNSPECIFIED keeps 124.
     */
    private int measureHeightSize(int measureSpec) {
        //直接填入规定高度,默认值为规定高度
        int result = DensityUtils2.dpToPx(getContext(),62.0F);
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specModel) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(result, specSize);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Same rule as for the height, with a 51 dp default, for example 102 px at a density of 2.
     */
    private int measureSize(int measureSpec) {
        //直接填入规定宽度,默认值为规定宽度
        int result = DensityUtils2.dpToPx(getContext(),51.0F);
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specModel) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(result, specSize);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Reads the TextView's current text, not the titleText field.
     */
    public String getTitleText() {
        return prod_name.getText().toString();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;

        // A null title is stored, but the TextView keeps its previous text.
        if(prod_name != null && titleText != null){
            prod_name.setText(titleText);
        }

        invalidate();
    }

    public void setPaintColor(int color) {
        this.textColor = color;

        // A colour of 0 (fully transparent) is stored but not applied to the TextView.
        if(prod_name != null && textColor != 0){
            prod_name.setTextColor(textColor);
        }


        invalidate();
    }

    public void setPortraitIcon(int resId) {
        // If decodeResource returns null, the ImageView keeps its previous image.
        this.mBitmap = BitmapFactory.decodeResource(getResources(), resId);

        if(iv_head_photo != null && mBitmap != null){
            iv_head_photo.setImageBitmap(mBitmap);
        }


        invalidate();
    }

    /**
     * Clears the field and the image shown by iv_head_photo.
     */
    public void clearPortaitIcon() {
        this.mBitmap = null;
        if(iv_head_photo != null){
            iv_head_photo.setImageBitmap(null);
        }
        invalidate();
    }

    private void init() {

    }

}
