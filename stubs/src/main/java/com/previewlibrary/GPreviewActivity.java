// Stand-in for ImagePreview (com.previewlibrary): GPreviewActivity, the full-screen preview GPreviewBuilder opens: the
// images side by side to swipe through (loaded with Glide), with the indicator below.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends Activity {

    private List<String> images;
    private GPreviewBuilder.IndicatorType type;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra(GPreviewBuilder.KEY_IMAGES);
        images = list != null ? list : new ArrayList<>();
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                ImageView image = new ImageView(GPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (singleFling) {
                    image.setOnClickListener(v -> finish());
                }
                // Each image here loads straight through Glide into a plain ImageView with no
                // zoom, whereas the ImagePreview library loads images through the loader the app
                // registers with ZoomMediaLoader and shows them zoomable.
                Glide.with(GPreviewActivity.this).load(images.get(i)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);
        pager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        if (images.size() < 2) {
            indicator.setText("");
        } else if (type == GPreviewBuilder.IndicatorType.Number) {
            indicator.setText((position + 1) + "/" + images.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < images.size(); i++) {
                dots.append(i == position ? '\u25CF' : '\u25CB');
            }
            indicator.setText(dots);
        }
    }
}
