/*
 * Crop screen: it reads the source, the output Uri and the aspect from the launching Intent,
 * decodes the whole source into a Bitmap and hands it to CropImageView. Done maps the view's crop
 * rectangle to bitmap pixels. It writes that region as JPEG at quality 90 to the output and
 * returns the output Uri. Any read or write failure ends through finishWithError.
 */
package com.dorrefen.foreoasianapp.widget.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dorrefen.foreoasianapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪页(crop__activity_crop)：显示源图和裁剪框，点完成把框内图片以JPEG写到输出Uri并返回RESULT_OK，
 * 失败返回Crop.RESULT_ERROR并带上错误，点取消返回RESULT_CANCELED
 */
public class CropImageActivity extends Activity {

    private CropImageView cropImageView;
    private Bitmap source;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop__activity_crop);
        cropImageView = findViewById(R.id.crop_image);
        Intent intent = getIntent();
        output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 0 when the extra is absent, which CropImageView treats as a free aspect.
        int aspectX = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);
        try (InputStream is = getContentResolver().openInputStream(intent.getData())) {
            source = BitmapFactory.decodeStream(is);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        // decodeStream returns null rather than throwing when the data cannot be decoded as an
        // image.
        if (source == null) {
            finishWithError(new IOException("无法读取图片"));
            return;
        }
        cropImageView.setImageBitmapForCrop(source, aspectX, aspectY);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.btn_done).setOnClickListener(v -> saveCrop());
    }

    private void saveCrop() {
        Rect r = cropImageView.getCropRectInBitmap();
        // Clamps the rectangle to the bitmap so rounding in the view-to-bitmap mapping cannot
        // reach past its edges.
        r.intersect(0, 0, source.getWidth(), source.getHeight());
        // Width and height are at least 1 because createBitmap rejects a zero size.
        Bitmap cropped = Bitmap.createBitmap(source, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
        try (OutputStream os = getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        finish();
    }

    private void finishWithError(Throwable e) {
        setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        finish();
    }
}
