/*
 * Shows a picture for free-form cropping and writes the crop to a location the caller chooses.
 * onCreate builds the whole screen in code: a black 48dp bar with cancel and confirm buttons sits
 * above a crop view. It then reads the source image from the intent's data URI and the target from
 * its MediaStore.EXTRA_OUTPUT extra. Confirm saves the cropped bitmap as JPEG and finishes with
 * RESULT_OK, while cancel or a write failure finishes with RESULT_CANCELED.
 */
package com.eltelor.androidlib.media.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片裁剪界面
 */
public class SmartCropActivity extends Activity {

    private Uri data;
    /**
     * Destination for the JPEG, which must be writable through the content resolver because
     * confirm opens it with openOutputStream.
     */
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(Color.BLACK);
        // The bar height is 48dp turned into pixels by dp2px, so it keeps the same physical size
        // on every screen density.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48)));

        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setBackgroundColor(Color.BLACK);
        cancel.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        // Cancel sits at the left edge of the bar, and confirm below is pinned to the right edge
        // of the same bar.
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        cancel.setLayoutParams(cancelParams);

        Button confirm = new Button(this);
        confirm.setText("确认");
        confirm.setBackgroundColor(Color.BLACK);
        confirm.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        confirm.setLayoutParams(confirmParams);


        CropImageView cropImageView = new CropImageView(this);
        cropImageView.setBackgroundColor(Color.BLACK);
        cropImageView.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));


        relativeLayout.addView(cancel);
        relativeLayout.addView(confirm);

        root.addView(relativeLayout);

        // Added after the bar, so in the vertical layout the crop view takes the space under it.
        root.addView(cropImageView);

        setContentView(root);

        data = getIntent().getData();
        outputUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        cropImageView.setImageURI(data);

        cropImageView.setCropMode(CropImageView.CropMode.FREE);
        // The crop frame starts at 0.75 scale of the shown image, and FREE mode then lets the user
        // drag it to any aspect ratio.
        cropImageView.setInitialFrameScale(0.75f);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = cropImageView.getCroppedBitmap();
                // try-with-resources closes the output stream before the finally block recycles
                // the bitmap, whether the write succeeded or threw.
                try (OutputStream os = getContentResolver().openOutputStream(outputUri)){
                    // setResult and finish run only after compress has returned, so RESULT_OK
                    // means the JPEG was fully handed to the stream.
                    setResult(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os) ? RESULT_OK : RESULT_CANCELED);
                    finish();
                } catch (IOException e){
                    // An IOException from opening or writing the output is logged and reported as
                    // a cancel, so the caller sees the same result as when the user presses
                    // cancel.
                    setResult(RESULT_CANCELED);
                    Log.e("smartCrop", String.valueOf(e.getMessage()), e);
                    finish();
                } finally {
                    // The cropped bitmap serves only this write, so its pixel memory is released
                    // on every path.
                    bitmap.recycle();
                }
            }
        });


    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(int dp) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 48dp at density 1.33 gives
        // 63.84 + 0.5 = 64.34, which becomes 64px.
        return (int) (dp * scale + 0.5f); // 四舍五入取整
    }
}
