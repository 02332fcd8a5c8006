/*
 * Uploads one or more local files to Aliyun OSS, one at a time. A Builder collects the mode and
 * the listeners; the mode is a single localPath, a String[] of paths, or a PictureAdapter whose
 * items still lack a remote path. The constructor counts the pending files into size and
 * ossMessages. start() asks the backend for size object keys unless remotePaths is already set,
 * then posts UPLOAD to OssHelpHandler, which uploads the file at index. Each OSS callback advances
 * index and posts either UPLOAD or COMPLETE, and COMPLETE reports the collected failure texts.
 */
package com.dl.sx.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.AliyunOssObjectKeyListVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阿里云OSS上传帮助类
 */

public class OssHelper {

    private OSS oss;
    private Context mContext;
    private String[] localPaths;
    private String remotePath;
    private List<String> remotePaths;
    private String bucketName;

    /**
     * Number of files this task uploads: 1 in single-path mode, otherwise the count of
     * ossMessages; index runs from 0 up to it.
     */
    private int size;
    /**
     * Position of the file now uploading in ossMessages and remotePaths; both the success and the
     * failure callback advance it, so one failed file does not stall the rest.
     */
    private int index = 0;
    private String type;
    private String tag;
    private SingleListener singleListener;
    private String localPath;//单张图片上传
    private ObjectMetadata objectMetadata;

    private OssHelpHandler handler;
    private final int UPLOAD = 1;
    private final int COMPLETE = 2;
    private PictureAdapter pictureAdapter;
    /**
     * One readable line per failed file, joined and shown when COMPLETE is handled.
     */
    private List<String> errorMsgList = new ArrayList<>();


    public static final String VIDEO_TAG = "video/mp4";
    public static final String IMAGE_TAG = "image/jpeg";
    private MultiListener multiListener;
    private MultiListener2 multiListener2;
    private TaskErrorListener taskErrorListener;

    /**
     * Pairs a local file path with its original position in the adapter list or the localPaths
     * array, so results and error texts point back to the right item even when entries were
     * skipped.
     */
    class OssMessage {
        private String path;
        private int index;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Filled by getUploadSize in the constructor; it stays empty in single-path mode, which the
     * handler uses to choose between list and single upload.
     */
    private List<OssMessage> ossMessages = new ArrayList<>();

    private OssHelper(Builder builder) {
        mContext = builder.context;
        type = builder.type;
        tag = builder.tag;
        localPath = builder.localPath;
        singleListener = builder.singleListener;
        localPaths = builder.localPaths;
        pictureAdapter = builder.pictureAdapter;
        multiListener = builder.multiListener;
        multiListener2 = builder.multiListener2;
        taskErrorListener = builder.taskErrorListener;

        size = getUploadSize();
        // Each upload is started from handleMessage rather than directly inside an OSS callback,
        // so the steps run in sequence on the handler's looper.
        handler = new OssHelpHandler(new WeakReference<>(this));
        bucketName = BaseApplication.getInstance()
                .getCoreFlavorMeta().getAliyunOssBucketName();
        oss = BaseApplication.getInstance().getAliyunOss();

        // The x-oss-forbid-overwrite header makes OSS reject a put whose key already exists
        // instead of replacing that object.
        objectMetadata = new ObjectMetadata();
        objectMetadata.setHeader("x-oss-forbid-overwrite", true);
    }

    /**
     * 开始上传任务
     */
    public void start() {
        // Nothing to upload, for example an adapter whose pictures all have remote paths: no
        // request is made and no listener is called.
        if (size == 0) {
            return;
        }
        // Keys already fetched are reused; otherwise they are requested first, and the upload
        // starts from the response.
        if (remotePaths == null) {
            getOssObjectKey();
        } else {
            handler.sendEmptyMessage(UPLOAD);
        }
    }

    private void getOssObjectKey() {
        // 生成上传凭证，然后准备上传
        Map<String, Object> map = new HashMap<>();
        // The backend is asked for exactly size keys of the given content type, one per pending
        // file, matched by index.
        map.put("count", size);
        map.put("contentType", type);
        ReGo.getOssObjectKey(map).enqueue(new ReCallBack<AliyunOssObjectKeyListVo>() {
            @Override
            public void response(AliyunOssObjectKeyListVo resObj) {
                List<AliyunOssObjectKeyListVo.Data> data = resObj.getData();
                // Single-path mode keeps only the first key; the list modes keep all keys in
                // server order, so remotePaths.get(i) belongs to ossMessages.get(i).
                if (pictureAdapter == null && localPaths == null) {
                    remotePath = data.get(0).getObjectKey();
                } else {
                    remotePaths = new ArrayList<>();
                    for (AliyunOssObjectKeyListVo.Data datum : data) {
                        remotePaths.add(datum.getObjectKey());
                    }
                }

                handler.sendEmptyMessage(UPLOAD);
            }
        });
    }

    /**
     * 上传单个本地文件到OSS
     */
    private void uploadOss(String remotePath, String filePath) {

        // Every put of this task sends the same objectMetadata instance, with its no-overwrite
        // header.
        PutObjectRequest put = new PutObjectRequest(bucketName,
                remotePath, filePath, objectMetadata);
        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) ->
                Log.d("oss progress", currentSize + "/" + totalSize));
        oss.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("PutObject", "UploadSuccess");
                        Log.d("ETag", result.getETag());
                        Log.d("RequestId", result.getRequestId());

                        // Writes the key back to the adapter item at its original position, so a
                        // later run skips that item. For example, with ossMessages [{0,a},{2,c}]
                        // and index 1, item 2 is updated.
                        if (pictureAdapter != null) {
                            int itemPosition = ossMessages.get(index).getIndex();
                            Log.d("MMM", itemPosition + "");
                            pictureAdapter.getItems().get(itemPosition).setRemotePath(remotePath);
                            Log.d("MMM", remotePath + "");
                        }
                        if (localPaths != null) {
                            Log.d("MMM", ossMessages.get(index).getIndex() + "");
                            Log.d("MMM", remotePath + "");
                        }

                        // Advances before choosing the next message. With size 2, the first result
                        // gives index 1 and another UPLOAD; the second gives 2 and COMPLETE.
                        index++;
                        if (index < size) {
                            handler.sendEmptyMessage(UPLOAD);
                        } else if (index == size) {
                            handler.sendEmptyMessage(COMPLETE);

                        }
                        // Listeners get the count of files finished so far, already incremented,
                        // plus the key of the file just handled.
                        if (multiListener != null) {
                            multiListener.onProgress(index, true);
                        }
                        if (multiListener2 != null) {
                            multiListener2.onProgress(index, remotePath, true);
                        }
                        if (singleListener != null) {
                            singleListener.onProgress(remotePath, true);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // clientCode is only tested for being non-empty, as a flag that a
                        // client-side exception was present.
                        String clientCode = "";
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常，如网络异常等
                            clientExcepion.printStackTrace();
                            clientCode = "202";
                        }
                        String serviceCode = "";
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            serviceCode = serviceException.getErrorCode();
                        }

                        String errorMsg = "";
                        String picFeedback = "";
                        // A non-empty tag prefixes each per-item message. For example, tag 封面 with
                        // item position 2 gives 【封面】第3张图片上传失败，followed by the cause.
                        if (!LibStr.isEmpty(tag)) {
                            picFeedback = "【" + tag + "】";
                        }
                        if (pictureAdapter == null && localPaths == null) {

                            errorMsg = "图片上传失败，";
                        } else {
                            // The reported number is 1-based and uses the original item position,
                            // not the upload order.
                            int itemPosition = ossMessages.get(index).getIndex();
                            errorMsg = picFeedback + "第" + (itemPosition + 1) + "张图片上传失败，";
                        }

                        // Index moves past the failed file before its text is stored, so the task
                        // goes on with the next one.
                        index++;
                        // Picks the suffix: client flag first, then service error code, else
                        // unknown; the service code is appended whenever it is present.
                        if (!LibStr.isEmpty(clientCode)) {
                            if (!LibStr.isEmpty(serviceCode)) {

                                errorMsg = errorMsg + "客户端网络异常，错误码：" + serviceCode + "。\n";
                            } else {
                                errorMsg = errorMsg + "客户端网络异常。\n";
                            }
                        } else if (!LibStr.isEmpty(serviceCode)) {

                            errorMsg = errorMsg + "服务端异常，错误码：" + serviceCode + "。\n";
                        } else {

                            errorMsg = errorMsg + "未知错误。\n";
                        }
                        // Failures are collected here and reported only once, when COMPLETE is
                        // handled after the last file.
                        errorMsgList.add(errorMsg);
                        if (index < size) {
                            handler.sendEmptyMessage(UPLOAD);
                        } else if (index == size) {
                            handler.sendEmptyMessage(COMPLETE);
                        }
                        if (multiListener != null) {
                            multiListener.onProgress(index, false);
                        }
                        if (multiListener2 != null) {
                            multiListener2.onProgress(index, remotePath, false);
                        }
                        if (singleListener != null) {
                            singleListener.onProgress(remotePath, false);
                        }
                    }
                });

    }

    /**
     * Runs the upload loop on the looper it is created on: UPLOAD starts the file at helper.index,
     * and COMPLETE reports failures.
     */
    public static class OssHelpHandler extends Handler {
        private OssHelper helper;

        public OssHelpHandler(WeakReference<OssHelper> reference) {
            helper = reference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == helper.UPLOAD) {
                if (helper.index < helper.size) {
                    // A non-empty ossMessages means list mode, pairing the key and the path at the
                    // same index; otherwise the single remotePath and localPath are used.
                    if (helper.ossMessages != null && helper.ossMessages.size() > 0) {
                        OssMessage ossMessage = helper.ossMessages.get(helper.index);
                        helper.uploadOss(helper.remotePaths.get(helper.index), ossMessage.getPath());
                    } else {
                        helper.uploadOss(helper.remotePath, helper.localPath);
                    }

                } else {
                    // An UPLOAD past the end resets the list state; clearing remotePaths makes a
                    // later start() fetch new keys.
                    helper.ossMessages.clear();
                    helper.remotePaths = null;
                }
            } else if (msg.what == helper.COMPLETE) {
                // With no failures nothing is shown; success is reported only through the progress
                // listeners.
                if (helper.errorMsgList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String errorMsg : helper.errorMsgList) {
                        sb.append(errorMsg);
                    }

                    if (LibStr.isEmpty(helper.tag) || helper.taskErrorListener == null) {
                        ToastUtil.show(helper.mContext, sb.toString(), 1);
                    } else {
                        // With a tag set, the error list goes to the listener instead of a toast.
                        // A tagged task without a TaskErrorListener falls back to the toast.
                        helper.taskErrorListener.onTaskError(helper.errorMsgList);
                    }

                }
            }
        }
    }


    /**
     * The constructor copies these settings once, so changing the builder after create() does not
     * affect that helper.
     */
    public static class Builder {

        private final Context context;
        private String type, localPath, tag;
        private SingleListener singleListener;
        private String[] localPaths;
        private PictureAdapter pictureAdapter;
        private MultiListener multiListener;
        private MultiListener2 multiListener2;
        private TaskErrorListener taskErrorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLocalPath(String localPath) {
            this.localPath = localPath;
            return this;
        }

        public Builder setSingleListener(SingleListener singleListener) {
            this.singleListener = singleListener;
            return this;
        }

        public Builder setPictureAdapter(PictureAdapter pictureAdapter) {
            this.pictureAdapter = pictureAdapter;
            return this;
        }

        public Builder setLocalPaths(String[] localPaths) {
            this.localPaths = localPaths;
            return this;
        }

        public Builder setMultiListener(MultiListener multiListener) {
            this.multiListener = multiListener;
            return this;
        }

        public Builder setMultiListener2(MultiListener2 multiListener2) {
            this.multiListener2 = multiListener2;
            return this;
        }

        public Builder setTaskErrorListener(TaskErrorListener errorListener) {
            this.taskErrorListener = errorListener;
            return this;
        }

        public OssHelper create() {
            return new OssHelper(this);
        }

    }

    /**
     * Computes size and fills ossMessages, preferring the adapter over localPaths when both are
     * set; with neither set, size stays 1 for single-path mode.
     */
    private int getUploadSize() {
        int size = 1;
        if (pictureAdapter != null) {
            List<PictureAdapter.Picture> pictures = pictureAdapter.getItems();
            for (int j = 0; j < pictures.size(); j++) {
                String remotePath = pictures.get(j).getRemotePath();
                String localPath = pictures.get(j).getLocalPath();
                // Only items with a local path but no remote path are queued. For example, items
                // [uploaded, a, b] give size 2 with positions 1 and 2.
                if (remotePath == null) {
                    if (localPath != null) {
                        OssMessage message = new OssMessage();
                        message.setIndex(j);
                        message.setPath(localPath);
                        ossMessages.add(message);
                    }
                }
            }
            size = ossMessages.size();
        } else if (localPaths != null) {
            for (int j = 0; j < localPaths.length; j++) {
                String localPath = localPaths[j];
                // Null entries are skipped, but the queued ones keep their array position, so
                // callbacks refer to the original slot.
                if (localPath != null) {
                    OssMessage message = new OssMessage();
                    message.setIndex(j);
                    message.setPath(localPath);
                    ossMessages.add(message);
                }
            }
            size = ossMessages.size();
        }
        return size;
    }

    //多个监听器可添加使其区分
    public interface SingleListener {
        void onProgress(String url, boolean success);
    }

    /**
     * index here is the number of files processed so far (1 after the first), not an item
     * position.
     */
    public interface MultiListener {
        void onProgress(int index, boolean success);
    }

    public interface MultiListener2 {
        void onProgress(int index, String url, boolean success);
    }

    /**
     * Receives the raw failure list in place of a toast, only when the task has a non-empty tag.
     */
    public interface TaskErrorListener {
        void onTaskError(List<String> errorMsgList);
    }
}
