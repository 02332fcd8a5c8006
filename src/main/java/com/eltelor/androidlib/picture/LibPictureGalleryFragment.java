/*
 * Shows one gallery entity in a zoomable PhotoView through the shared LibPicture.pictureLoader
 * with the general load type. A tap closes the hosting activity. A long press on an http URL opens
 * a save dialog, whose confirm button requests storage write permission. Once permission is
 * granted, download fetches the file into a public Pictures subfolder on a background task and
 * reports the outcome in a toast. The entity is read back from the arguments in onViewCreated, so
 * setEntity must run before the fragment is shown.
 */
package com.eltelor.androidlib.picture;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.library.PhotoView;
import com.eltelor.androidlib.LibFragment;
import com.eltelor.androidlib.R;
import com.eltelor.androidlib.tool.LibDownloader;
import com.eltelor.androidlib.tool.PermissionManager;
import com.eltelor.androidlib.widget.ToastUtil;

import java.io.File;

@Deprecated
public class LibPictureGalleryFragment extends LibFragment{

    private LibPictureGalleryEntity entity;

    private PermissionManager permissionManager;

    private LibPictureSaveDialog saveDialog;

    public LibPictureGalleryEntity getEntity(){
        return entity;
    }

    public void setEntity(LibPictureGalleryEntity entity){
        this.entity=entity;
        // Kept in the arguments too, which the system hands back when it restores the fragment.
        Bundle args=new Bundle();
        args.putSerializable("entity",entity);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        return inflater.inflate(R.layout.lib_picture_fragment_gallery,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        // requireArguments throws IllegalStateException if setEntity was never called.
        entity=(LibPictureGalleryEntity)requireArguments().getSerializable("entity");
        permissionManager=new PermissionManager(1);
        saveDialog=new LibPictureSaveDialog(getActivity());

        PhotoView photoView=(PhotoView)view.findViewById(R.id.pv);
        photoView.enable();

        LibPicture.pictureLoader.load(photoView,entity.getUrl(),LibPicture.LOAD_TYPE_GENERAL);

        photoView.setOnClickListener(v->getActivity().finish());
        photoView.setOnLongClickListener(v->{
            // The long press is always consumed. Only URLs starting with http offer saving, so
            // local files never show the dialog.
            if(entity.getUrl()==null){
                return true;
            }
            if(entity.getUrl().startsWith("http")){
                saveDialog.show();
            }
            return true;
        });

        saveDialog.setConfirmListener(v->permissionManager.requestPermissions(LibPictureGalleryFragment.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));

        permissionManager.setGrantedListener(()->{
            if(entity.getUrl()!=null){
                download(entity.getUrl());
            }
        });

        permissionManager.setDeniedListener((permission,deniedNames)->{
            ToastUtil.show(getContext(),"文件保存权限不足");
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Forwarding lets permissionManager see the result of the request it made from this
        // fragment.
        permissionManager.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * 保存文件
     * @param url
     */
    public void download(String url){
        new AsyncTask<Void,Integer,String>() {
            @Override
            protected String doInBackground(Void... params) {

                try {
                    // Saved files go to a picturebox folder under the shared Pictures directory.
                    // Each is named by the current time in milliseconds with a .jpg suffix,
                    // whatever the source format.
                    File extDir=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File appDir = new File(extDir,"picturebox");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(appDir, fileName);

                    LibDownloader downloader=new LibDownloader();
                    // A one-element array lets the error lambda pass a message back out. error[0]
                    // is read straight after download returns, so a failure counts only if the
                    // error callback has run by then.
                    final String[] error = new String[1];
                    downloader.setSuccess(filePath->{
                        // The media scan broadcast makes the saved file visible to gallery apps;
                        // getActivity is checked because the fragment may have been detached by
                        // then.
                        if (getActivity() != null) getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                    });
                    // A missing or empty server message falls back to a generic failure text.
                    downloader.setError((responseCode, responseMessage) -> error[0] = responseMessage == null || responseMessage.isEmpty() ? "图片保存失败" : responseMessage);
                    downloader.download(url,file.getPath());

                    return error[0] != null ? error[0] : "图片已保存";
                } catch (Exception e) {
                    Log.e("saveBitmap bitmap", String.valueOf(e.getMessage()), e);
                    // Any exception's message becomes the toast text, and that message may be
                    // null.
                    return e.getMessage();
                }
            }

            @Override
            protected void onPostExecute(String result) {
                // onPostExecute runs on the main thread; the toast is skipped once the fragment is
                // no longer attached.
                if (getContext() != null) ToastUtil.show(getContext(),result);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }

}
