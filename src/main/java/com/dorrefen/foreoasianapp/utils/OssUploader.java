/*
 * Uploads a local file to an OSS bucket and returns its public URL, or null on failure. Each
 * public upload method derives an object key from the file's digest and the current month.
 * uploadFile then builds a fresh client through createOssClient and attaches a progress callback
 * that forwards percentages to the optional listener. Finally it performs a blocking put. The
 * listener is the only per-instance state.
 */
package com.dorrefen.foreoasianapp.utils;

import android.text.format.DateFormat;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.httpreq.OkHttpConfigurer;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * OSS上传文件的类；
 */
public class OssUploader {

  /**
   * 阿里云OSS服务器相关信息；
   */
  private static final String OSS_ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";
  private static final String BUCKET_NAME = "dorrefen-app";

  /**
   * A new client is built for every upload, using the application context, the fixed endpoint
   * (moved to app.backend.url when that is set, as every host of the app) and the plain-text key pair.
   */
  private static OSS createOssClient() {
    OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
    // An address endpoint (app.backend.url) takes the bucket's host name in the Host header, as the SDK asks of IP endpoints.
    ClientConfiguration conf = ClientConfiguration.getDefaultConf();
    // The header value is the bucket name, a dot, and the endpoint with everything up to and
    // including "://" cut off; adding 3 to the index skips those three characters.
    conf.setIpWithHeader(BUCKET_NAME + "." + OSS_ENDPOINT.substring(OSS_ENDPOINT.indexOf("://") + 3));
    return new OSSClient(DorrefenApp.getInstance(), OkHttpConfigurer.toBackend(OSS_ENDPOINT), credentialProvider, conf);
  }

  /**
   * The same file uploaded in the same month gets the same key, so a repeat upload lands on the
   * existing object. Any exception is printed and turned into a null return.
   */
  private String uploadFile(String objectName, String filePath) {
    PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectName, filePath);// 创建上传请求；
    try {
      OSS oss = createOssClient();
      request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
        @Override
        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
          Log.d("test", "currentSize: " + currentSize + " totalSize: " + totalSize);
          updateProgress(request, currentSize, totalSize);
        }

        // 将上传进度（0~100）通知给监听者
        public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) {
          // Progress is a percentage as a double: 512 of 2048 bytes gives 25.0. A totalSize of 0
          // yields NaN or Infinity instead of throwing.
          double progress = currentSize * 1.0 / totalSize * 100.0;
          // The field is read on every callback, so a listener set or cleared mid-upload takes
          // effect at the next progress event.
          if (progressListener != null) {
            progressListener.onProgress2(progress);
          }
        }
      });
      // putObject returns only after the transfer, so the caller waits for the whole upload. An
      // exception here skips building the URL and leads to the null return.
      oss.putObject(request);// 上传；
      // 生成Object的公开访问链接；
      String objectURL = oss.presignPublicObjectURL(BUCKET_NAME, objectName);
      Log.d("test", String.format("PublicObjectURL:%s", objectURL));
      return objectURL;// 返回文件的公开访问链接；
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * The three upload methods differ only in key prefix and extension. Image and portrait keys end
   * in .jpg and audio keys in .mp3, whatever the source file's own extension.
   */
  public String uploadImage(String filePath) {
    return uploadFile(buildImageObjectKey(filePath), filePath);
  }

  public String uploadPortrait(String filePath) {
    return uploadFile(buildPortraitObjectKey(filePath), filePath);
  }

  /**
   * 上传音频文件的方法；
   */
  public String uploadAudio(String filePath) {
    return uploadFile(buildAudioObjectKey(filePath), filePath);
  }

  private static String currentYearMonth() {
    // The pattern yields year and month as six digits, giving one key folder per month under each
    // prefix.
    CharSequence sequence = DateFormat.format("yyyyMM", new Date());
    return sequence.toString();
  }

  private static String buildImageObjectKey(String filePath) {
    String md5 = null;
    try {
      // If hashing fails the exception is only printed and md5 stays null. String.format writes
      // that as the text "null", so every such file shares one key per month and prefix.
      md5 = HashUtils.digestFile(new File(filePath));
    } catch (IOException e) {
      e.printStackTrace();
    }
    return String.format("image/%s/%s.jpg", currentYearMonth(), md5);
  }

  private static String buildPortraitObjectKey(String filePath) {
    String md5 = null;
    try {
      md5 = HashUtils.digestFile(new File(filePath));
    } catch (IOException e) {
      e.printStackTrace();
    }
    return String.format("portrait/%s/%s.jpg", currentYearMonth(), md5);
  }

  private static String buildAudioObjectKey(String filePath) {
    String md5 = null;
    try {
      md5 = HashUtils.digestFile(new File(filePath));
    } catch (IOException e) {
      e.printStackTrace();
    }
    return String.format("audio/%s/%s.mp3", currentYearMonth(), md5);
  }

  public interface UploadProgressListener {
    void onProgress2(double progress);
  }

  public UploadProgressListener getProgressListener() {
    return progressListener;
  }

  /**
   * Optional; while it is null, progress events are only logged.
   */
  private UploadProgressListener progressListener;

  public void setProgressListener(UploadProgressListener progressListener) {
    this.progressListener = progressListener;
  }
}
