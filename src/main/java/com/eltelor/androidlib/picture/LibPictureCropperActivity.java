/*
 * Shows a free-form crop screen for the image named by the sourceFilePath extra. On confirm, it
 * saves the cropped region as a new cache JPEG and returns its path in the filePath result extra.
 * Cancel finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.eltelor.androidlib.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.eltelor.androidlib.LibActivity;
import com.eltelor.androidlib.R;
import com.eltelor.androidlib.StatusBarUtil;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.FileNotFoundException;

@Deprecated
public class LibPictureCropperActivity extends LibActivity{

    private CropImageView cropImageView;

    private Button btnCancel;
    private Button btnDone;

    private String sourceFilePath=null;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_picture_cropper_a);
        sourceFilePath=getIntent().getStringExtra("sourceFilePath");
        cropImageView=(CropImageView)findViewById(R.id.civ);
        btnCancel=(Button)findViewById(R.id.btn_cancel);
        btnDone=(Button)findViewById(R.id.btn_done);

        // The image is decoded at a power-of-two sample toward 1024 by 1024 to bound memory, so
        // the crop is taken from this reduced bitmap and not from the full-resolution file.
        Bitmap bitmap= LibPicture.decodeFile(sourceFilePath,1024,1024);
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setCropMode(CropImageView.CropMode.FREE);
        cropImageView.setInitialFrameScale(0.75f);

        btnCancel.setOnClickListener(v->finish());
        btnDone.setOnClickListener(v->fnOK());
    }

    @Override
    protected void onResume(){
        super.onResume();
        StatusBarUtil.setStatusBarMode(this,false, R.color.lib_black);
    }

    private void fnOK(){
        Bitmap bitmap=cropImageView.getCroppedBitmap();
        try {
            // A fresh cache path leaves the source file untouched. If writing fails, the screen
            // stays open and shows the error instead of returning.
            String filePath= LibPicture.getCacheFilePath(getBaseContext());
            LibPicture.save(filePath,bitmap);
            Intent intent=new Intent();
            intent.putExtra("filePath",filePath);
            setResult(Activity.RESULT_OK,intent);
            finish();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

}
