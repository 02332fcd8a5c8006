/*
 * Shows the device's videos, newest first, in a three-column grid with each one's duration, and
 * returns the one the user taps. The videos are read from MediaStore on a background thread. The
 * chosen LibPictureInfo comes back in a Serializable list in the "data" extra with RESULT_OK.
 */
package com.eltelor.androidlib.picture;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.R;
import com.eltelor.androidlib.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LibVideoPickerActivity extends AppCompatActivity {
    private RecyclerView rv;
    /**
     * Created in onCreate and filled later from the loader thread through runOnUiThread.
     */
    private LibPictureGridAdapter libPictureGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_picture_activity_recycler);
        Button btnCommit = (Button) findViewById(R.id.btn_commit);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        // 单选：点击即返回，不需要完成按钮
        btnCommit.setVisibility(View.GONE);
        // Finishing without setResult gives the caller RESULT_CANCELED and no data.
        btnCancel.setOnClickListener(v -> finish());

        libPictureGridAdapter = new LibPictureGridAdapter();
        libPictureGridAdapter.setVideo(true);
        libPictureGridAdapter.setOnItemViewClickListener((v, info, position) -> {
            // Marks the chosen item so the returned object carries selected = true.
            info.setSelected(true);
            // ArrayList is Serializable, so putExtra uses its Serializable overload; the caller
            // reads "data" back as a one-element list.
            ArrayList<LibPictureInfo> selectedList = new ArrayList<>();
            selectedList.add(info);
            Intent intent = new Intent();
            intent.putExtra("data", selectedList);
            // The result has to be set before finish so that it is delivered to the caller.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        rv = (RecyclerView) findViewById(R.id.rv);
        // Three columns per row.
        rv.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        rv.setAdapter(libPictureGridAdapter);
        // Loading starts after the adapter is attached, so the grid shows empty until the worker
        // thread posts its list.
        fnRetrieveVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied in onResume so dark status bar icons are restored each time the activity returns
        // to the front; 0 leaves the bar colour unchanged.
        StatusBarUtil.setStatusBarMode(this, true, 0);
    }

    /**
     * 后台线程查询媒体库中的视频，按添加时间倒序，结果在主线程交给适配器
     */
    private void fnRetrieveVideos() {
        // The query runs on a plain Thread, so the cursor work stays off the main thread.
        new Thread(() -> {
            List<LibPictureInfo> list = new ArrayList<>();
            Uri uriExternal = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // A null projection returns all columns; DATE_ADDED desc puts the newest videos first.
            Cursor cursor = getContentResolver().query(uriExternal,
                    null,
                    null,
                    null, MediaStore.Video.Media.DATE_ADDED + " desc");
            // A null cursor leaves the list empty, and that empty list is still posted to the
            // adapter.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    LibPictureInfo model = new LibPictureInfo();
                    model.setId(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
                    model.setFilePath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                    model.setSize(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)));
                    model.setDisplayName(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
                    model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)));
                    model.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)));
                    model.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
                    model.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
                    list.add(model);
                }
                // Closed once every row has been copied into the list.
                cursor.close();
            }
            // The adapter is touched only on the UI thread; the worker does not modify the list
            // after handing it over.
            runOnUiThread(() -> {
                libPictureGridAdapter.setItems(list);
                // A full refresh is used because the whole item list is replaced.
                libPictureGridAdapter.notifyDataSetChanged();
            });
        }).start();
    }
}
