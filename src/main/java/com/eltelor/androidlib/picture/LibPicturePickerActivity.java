/*
 * Shows the device's images in a three-column grid and returns the user's choice. The images are
 * loaded from MediaStore on a background thread, newest first. In single mode, tapping an item
 * returns it at once; in multi mode, taps toggle selection up to limit and the commit button
 * returns the result. The chosen LibPictureInfo objects come back as a Serializable list in the
 * "data" extra with RESULT_OK.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class LibPicturePickerActivity extends AppCompatActivity {
    private RecyclerView rv;
    /**
     * Read from the "limit" extra with a default of 1; any value above 1 switches on multi mode.
     */
    private int limit = 1;
    private boolean multi = false;
    private Button btnCommit;
    private Button btnCancel;
    private LibPictureGridAdapter libPictureGridAdapter;
    /**
     * Keyed by image id, so an image can't be selected twice. Insertion order is kept, so the
     * returned list follows the order of selection and the first image chosen ends up at index 0.
     */
    private Map<String, LibPictureInfo> selectedMap = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_picture_activity_recycler);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        // A limit of 0 or less also gives single mode, in which tapping an item commits it without
        // any limit check.
        limit = getIntent().getIntExtra("limit", 1);
        if (limit > 1) {
            multi = true;
        }
        btnCancel.setOnClickListener(v -> finish());

        libPictureGridAdapter = new LibPictureGridAdapter();
        if (multi) {
            libPictureGridAdapter.setMultiMode(true);
            // The button shows chosen/limit, for example 0/9 when the screen opens with a limit of
            // 9.
            btnCommit.setText("完成" + selectedMap.size() + "/" + limit);
        } else {
            btnCommit.setVisibility(View.GONE);
        }
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        rv.setAdapter(libPictureGridAdapter);
        libPictureGridAdapter.setOnBoxClickListener((v, libPictureInfo, position) -> {
            fnSelect(libPictureInfo, position);
        });
        // In single mode the tapped item is marked and committed immediately; in multi mode a tap
        // behaves like tapping its checkbox.
        libPictureGridAdapter.setOnItemViewClickListener((v, libPictureInfo, position) -> {
            if (!multi) {
                libPictureInfo.setSelected(true);
                selectedMap.put(libPictureInfo.getId(), libPictureInfo);
                fnCommit();
            } else {
                fnSelect(libPictureInfo, position);
            }
        });
        btnCommit.setOnClickListener(v -> {
            fnCommit();
        });
        fnRetrievePictures();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarMode(this, true, 0);
    }

    /**
     * Deselecting is always allowed, but selecting only while below the limit. For example, with a
     * limit of 3 and three chosen, tapping a fourth changes nothing but still refreshes the
     * counter. Only that position is rebound, with the "box" payload.
     */
    private void fnSelect(LibPictureInfo info, int position) {
        if (info.isSelected()) {
            info.setSelected(false);
            selectedMap.remove(info.getId());
        } else if (selectedMap.size() < limit) {
            info.setSelected(true);
            selectedMap.put(info.getId(), info);
        }
        btnCommit.setText("完成" + selectedMap.size() + "/" + limit);
        libPictureGridAdapter.notifyItemChanged(position, "box");
    }

    /**
     * Copies the map's values in insertion order into an ArrayList, which is what is cast to
     * Serializable for the intent extra.
     */
    private void fnCommit() {
        List<LibPictureInfo> selectedList = new ArrayList<>();
        Iterator iterator = selectedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            selectedList.add((LibPictureInfo) entry.getValue());
        }
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) selectedList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The query runs off the main thread and reads every column, sorted by DATE_ADDED in
     * descending order. The elapsed times for the query and for packing the rows are printed to
     * standard output.
     */
    private void fnRetrievePictures() {
        new Thread(() -> {
            List<LibPictureInfo> list = new ArrayList<>();
            Map<String, Map<String, List<LibPictureInfo>>> bucketMap = new HashMap<>();
            Uri uriExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            long start = System.currentTimeMillis();
            Cursor cursor = getContentResolver().query(uriExternal,
                    null,
                    null,
                    null, MediaStore.Images.Media.DATE_ADDED + " desc");
            long queryFinished = System.currentTimeMillis();
            System.out.println("-------------------- query time = " + (queryFinished - start) + "ms");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String size = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                    String dateAdded = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                    String dateModified = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    String description = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DESCRIPTION));
                    String picasaId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.PICASA_ID));
                    String isPrivate = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.IS_PRIVATE));
                    String latitude = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE));
                    String longitude = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE));
                    String datetaken = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                    String orientation = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
                    String miniThumbMagic = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MINI_THUMB_MAGIC));
                    String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    String bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                    int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    // Rows whose width or height is not positive are skipped and never appear in
                    // the grid.
                    if (width > 0 && height > 0) {
                        LibPictureInfo model = new LibPictureInfo();
                        model.setId(id);
                        model.setFilePath(filePath);
                        model.setSize(size);
                        model.setDisplayName(displayName);
                        model.setMimeType(mimeType);
                        model.setTitle(title);
                        model.setDateAdded(dateAdded);
                        model.setDateModified(dateModified);
                        model.setDescription(description);
                        model.setPicasaId(picasaId);
                        model.setIsprivate(isPrivate);
                        model.setLatitude(latitude);
                        model.setLongitude(longitude);
                        model.setDatetaken(datetaken);
                        model.setOrientation(orientation);
                        model.setMiniThumbMagic(miniThumbMagic);
                        model.setBucketId(bucketId);
                        model.setBucketDisplayName(bucketDisplayName);
                        model.setWidth(width);
                        model.setHeight(height);
                        list.add(model);
                    }
                }
                // The cursor is closed only after every row has been read; if the query returns
                // null, the grid gets an empty list.
                cursor.close();
            }
            long finished = System.currentTimeMillis();
            System.out.println("----------- packing = " + (finished - queryFinished) + "ms");

            // The finished list is handed to the adapter on the UI thread, because the
            // RecyclerView may only be touched there.
            runOnUiThread(() -> {
                libPictureGridAdapter.setItems(list);
                libPictureGridAdapter.notifyDataSetChanged();
            });
        }).start();
    }
}
