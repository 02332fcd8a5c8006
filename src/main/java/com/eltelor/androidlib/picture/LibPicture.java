/*
 * Static helpers for photo capture and bitmap handling: they launch the camera or crop app with a
 * shareable URI, build unique cache file paths, shrink images by sampling, and write JPEG files. A
 * camera launch first asks getCacheFilePath for a fresh path and turns it into a URI through
 * getUriFromFilePath. It then returns the path, so the caller can read the photo once its request
 * code comes back. compress and the default pictureLoader both rely on decodeFile, which picks a
 * power-of-two sample size; compress then hands the bitmap to save. The static lastTimeStamp and
 * sequence counters are shared by the image and video path builders.
 */
package com.eltelor.androidlib.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具
 */
@Deprecated
public class LibPicture{

    /**
     * load类型：缩略图
     */
    public static final int LOAD_TYPE_THUMB=1;

    /**
     * load类型：正常图
     */
    public static final int LOAD_TYPE_GENERAL=2;

    /**
     * 默认的缩略图宽度
     */
    public static final int THUMB_WIDTH=160;

    /**
     * 图片加载器
     */
    public static PictureLoader pictureLoader=new PictureLoader(){
        @Override
        public void load(ImageView iv,String filePath,int loadType){
            // The default loader decodes local files only for LOAD_TYPE_THUMB, sampled to fit 160
            // by 160. Any other load type leaves the view unchanged, so showing full images needs
            // a loader installed through setPictureLoader.
            if(loadType==LOAD_TYPE_THUMB){
                Bitmap bitmap=LibPicture.decodeFile(filePath,THUMB_WIDTH,THUMB_WIDTH);
                iv.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * 设置加载器
     * @param pictureLoader
     */
    public static void setPictureLoader(PictureLoader pictureLoader){
        // The field is static, so the replacement applies to every later call; the grid adapter
        // and the gallery fragment both read it when they bind.
        LibPicture.pictureLoader=pictureLoader;
    }

    /**
     * 缓存图片时使用,判断当前是否多次循环
     */
    private static long lastTimeStamp;

    /**
     * 缓存图片时使用,判断当前在循环内的第几次
     */
    private static int sequence;

    /**
     * 打开系统拍照
     * @param activity 当前activity
     * @param requestCode 要使用的请求code
     * @return 照片文件
     */
    public static String openSystemCamera(Activity activity,int requestCode){
        // The path is produced before the intent so that the same value goes into EXTRA_OUTPUT and
        // back to the caller; the capture app writes the photo there.
        String filePath=getCacheFilePath(activity);
        Intent intent=getIntentOfCamera(activity,filePath);
        activity.startActivityForResult(intent,requestCode);
        return filePath;
    }

    /**
     * 打开系统拍照
     * @param fragment 当前fragment
     * @param requestCode 要使用的请求code
     * @return 照片文件
     */
    public static String openSystemCameraFromFragment(Fragment fragment,int requestCode){
        // The fragment must be attached, because its activity supplies the context for the cache
        // path and the URI; the fragment starts the request, so the result is delivered to it.
        Activity activity=fragment.getActivity();
        String filePath=getCacheFilePath(activity);
        Intent intent=getIntentOfCamera(activity,filePath);
        fragment.startActivityForResult(intent,requestCode);
        return filePath;
    }

    /**
     * 获得camera的intent
     * @param activity 当前activity
     * @param filePath 照片文件路径
     * @return camera的intent
     */
    private static Intent getIntentOfCamera(Activity activity,String filePath){
        Uri uri=getUriFromFilePath(activity,filePath);
        Intent intent=new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the capture app to write the full-size photo to this URI rather than
        // return a small bitmap.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        return intent;
    }

    /**
     * 打开系统裁剪
     * @param tagetObject 调用此方法的activity或fragment
     * @param requestCode 要使用的请求code
     * @param sourceFilePath 要处理的图片
     */
    public static void openSystemCrop(Object tagetObject,int requestCode,String sourceFilePath,int aspectX,int aspectY,int outputX,int outputY){
        Activity activity;
        Fragment fragment;
        Uri uri=null;
        // Only an Activity or a Fragment is accepted; any other target returns before an intent is
        // built, so nothing is launched.
        if(tagetObject instanceof Activity){
            activity=(Activity)tagetObject;
            uri=getUriFromFilePath(activity.getBaseContext(),sourceFilePath);
        }
        else if(tagetObject instanceof Fragment){
            fragment=(Fragment)tagetObject;
            uri=getUriFromFilePath(fragment.getContext(),sourceFilePath);
        }
        else{
            return;
        }

        // The read and write grants let the crop app open a FileProvider content URI and write
        // back to it.
        int flags=Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

        Intent intent=new Intent("com.android.camera.action.CROP");
        intent.addFlags(flags);
        intent.setDataAndType(uri,"image/*");
        intent.putExtra("crop",true);
        intent.putExtra("scale",true);
        intent.putExtra("aspectX",aspectX);
        intent.putExtra("aspectY",aspectY);
        intent.putExtra("outputX",outputX);
        intent.putExtra("outputY",outputY);
        intent.putExtra("return-data",false);
        // Input and output use the same URI, so the cropped result overwrites the source file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        if(tagetObject instanceof Activity){
            activity=(Activity)tagetObject;
            activity.startActivityForResult(intent,requestCode);
        }
        else if(tagetObject instanceof Fragment){
            fragment=(Fragment)tagetObject;
            fragment.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * 压缩图片
     * @param srcFile 源文件
     * @param targetFile 保存到
     * @param config 配置
     * @throws FileNotFoundException
     */
    public static void compress(File srcFile,File targetFile,LibPictureCompressConfig config) throws FileNotFoundException {
        long maxFileSize=config.getMaxFileSize();
        int maxWidth=config.getMaxWidth();
        int maxHeight=config.getMaxHeight();

        String filePathIn=srcFile.getPath();
        String filePathOut=targetFile.getPath();

        long fileSize=srcFile.length();

        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(filePathIn,options);

        int bitmapWidth=options.outWidth;
        int bitmapHeight=options.outHeight;

        // Pixel count grows with width times height, so each side is scaled by the square root of
        // the size ratio. For example, a 4 MB file of 4000 by 3000 with a 1 MB limit gives rate
        // 0.25, sqrt 0.5 and a target of 2000 by 1500.
        if(fileSize>maxFileSize){
            double rate=maxFileSize*1.0f/fileSize;
            double sqrt=Math.sqrt(rate);
            bitmapWidth=Double.valueOf(bitmapWidth*sqrt).intValue();
            bitmapHeight=Double.valueOf(bitmapHeight*sqrt).intValue();
        }

        // Width and height are clamped separately, and a limit of zero or less is ignored.
        // decodeFile later takes the larger of the two shrink ratios, so the aspect ratio survives
        // even when only one side is clamped.
        if(bitmapWidth>maxWidth){
            if(maxWidth>0){
                bitmapWidth=maxWidth;
            }
        }

        if(bitmapHeight>maxHeight){
            if(maxHeight>0){
                bitmapHeight=maxHeight;
            }
        }

        // The targets only steer a power-of-two sample size, so the result is at most the target
        // size and often smaller. A 4000-wide source with a 2500 target gives ratio 2 and a bitmap
        // 2000 wide.
        Bitmap bitmap=decodeFile(filePathIn,bitmapWidth,bitmapHeight);

        // save writes JPEG at quality 100, creating or replacing targetFile.
        save(filePathOut,bitmap);
    }

    /**
     * 根据系统版本，获取文件对应的uri
     * @param context
     * @param filePath
     * @return
     */
    public static Uri getUriFromFilePath(Context context,String filePath){
        Uri uri;
        String authority=context.getPackageName();
        // SDK_INT above 23 means Android 7.0 and later, where file URIs may not be handed to other
        // apps. FileProvider then needs a provider declared with the package name as its authority
        // and a paths entry covering the file; otherwise getUriForFile throws
        // IllegalArgumentException.
        if(Build.VERSION.SDK_INT>23){
            uri=FileProvider.getUriForFile(context,authority,new File(filePath));
        }
        else{
            uri=Uri.fromFile(new File(filePath));
        }
        return uri;
    }

    /**
     * 获取缓存图片文件路径
     * @param context
     * @return
     */
    public static String getCacheFilePath(Context context){
        long timeStamp=System.currentTimeMillis();
        // Two calls within the same millisecond would share a timestamp, so sequence is bumped to
        // keep the names apart. It is never reset, so later names carry the running count, as in
        // img_<millis>_3.jpg.
        if(lastTimeStamp==timeStamp){
            sequence++;
        }
        else{
            lastTimeStamp=timeStamp;
        }
        // mkdir creates only the last level, which is enough because getExternalCacheDir returns
        // an existing directory.
        String dirPath=context.getExternalCacheDir().getPath()+"/images";
        File file=new File(dirPath);
        if(!file.exists()){
            file.mkdir();
        }
        return dirPath+"/img_"+timeStamp+"_"+sequence+".jpg";
    }

    /**
     * 获取缓存视频文件路径
     * @param context
     * @return
     */
    public static String getCacheVideoFilePath(Context context){
        long timeStamp=System.currentTimeMillis();
        // Uses the same static fields as getCacheFilePath, so image and video calls advance one
        // shared sequence.
        if(lastTimeStamp==timeStamp){
            sequence++;
        }
        else{
            lastTimeStamp=timeStamp;
        }
        String dirPath=context.getExternalCacheDir().getPath()+"/videos";
        File file=new File(dirPath);
        if(!file.exists()){
            file.mkdir();
        }
        return dirPath+"/video_"+timeStamp+"_"+sequence+".mp4";
    }

    /**
     * 拷贝文件
     * @param src 原文件
     * @param dst 目标文件
     * @throws IOException
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in=null;
        OutputStream out=null;

        try{
            in=new FileInputStream(src);
            out=new FileOutputStream(dst);
            byte[] buf=new byte[1024];
            int len;
            // read returns -1 at end of stream. Copying in 1 KB chunks keeps memory use flat for
            // large files, and dst is overwritten.
            while((len=in.read(buf))>0){
                out.write(buf,0,len);
            }
        }
        finally{
            // Both streams are closed whether or not the copy succeeded; a stream is still null
            // here only if its constructor threw.
            if(in!=null){
                in.close();
            }
            if(out!=null){
                out.close();
            }
        }
    }

    /**
     * 由文件得到bitmap
     * @param pathName 文件路径
     * @param reqWidth 期望的图片宽度
     * @param reqHeight 期望的图片高度
     * @return
     */
    public static Bitmap decodeFile(String pathName,int reqWidth,int reqHeight){
        BitmapFactory.Options options=new BitmapFactory.Options();

        // The first pass reads only the header into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(pathName,options);

        int bitmapWidth=options.outWidth;
        int bitmapHeight=options.outHeight;
        int widthRatio=1;
        // Ceiling division gives the smallest whole factor that brings this side within the
        // request. reqWidth and reqHeight must be positive, or the division fails whenever the
        // source is larger.
        if(reqWidth<bitmapWidth){
            widthRatio=bitmapWidth/reqWidth;
            if(bitmapWidth%reqWidth>0){
                widthRatio++;
            }
        }
        int heightRatio=1;
        if(reqHeight<bitmapHeight){
            heightRatio=bitmapHeight/reqHeight;
            if(bitmapHeight%reqHeight>0){
                heightRatio++;
            }
        }
        // The larger ratio wins so that both sides fit. For example, 4000 by 3000 with a 160 by
        // 160 request gives 25 and 19, so 25, which rounds up to sample size 32 for about 125 by
        // 94.
        heightRatio=widthRatio>heightRatio?widthRatio:heightRatio;

        int scaleSize=getSampleSizeSafe(heightRatio);
        options.inJustDecodeBounds=false;
        options.inSampleSize=scaleSize;

        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(pathName,options);
    }

    /**
     * 保存图片
     * @param filePath  文件路径
     * @param bitmap    bitmap对象
     * @throws FileNotFoundException
     */
    public static void save(String filePath,Bitmap bitmap) throws FileNotFoundException {
        // The file is created or truncated here, and bitmap must be non-null. A failure to close
        // is only printed and never reaches the caller.
        FileOutputStream fos=new FileOutputStream(new File(filePath));
        try{
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
        }
        finally{
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取安全的SampleSize
     * @param num
     * @return
     */
    private static int getSampleSizeSafe(int num){
        // Returns the smallest power of two not below num, so 25 gives 32 and 16 gives 16; num of
        // 1 or less yields 1.
        for(int i=1;i<Integer.MAX_VALUE;i*=2){
            if(i>=num){
                return i;
            }
        }
        return num;
    }

    /**
     * 图片加载器
     */
    public interface PictureLoader{
        /**
         * url may be a local path or a remote address: the grid passes file paths, and the gallery
         * passes whatever its entity holds.
         */
        void load(ImageView iv,String url,int loadType);
    }

}
