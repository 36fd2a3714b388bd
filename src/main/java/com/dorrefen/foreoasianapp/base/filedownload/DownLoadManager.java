/*
 * Runs one download as an RxJava pipeline. The DownInfo is validated, then a fresh OkHttp client
 * and Retrofit instance are built around a DownloadProgressInterceptor. The URL is fetched as a
 * streamed body, and that body is written to the output file. The work runs on the io scheduler,
 * and results go to a DownloadSubscriber on the Android main thread, which forwards them to the
 * DownInfo callbacks. Callers go through start, which stores the DownInfo the subscriber reports
 * to.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import android.webkit.URLUtil;

import com.dorrefen.foreoasianapp.base.httpreq.AppApiClient;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownLoadManager {
    /**
     * Connect timeout, in seconds, for each download client.
     */
    private static final int DEFAULT_TIMEOUT = 15;
    File             outputFile;
    String   url;
    DownInfo downInfo;

    public DownLoadManager(String url, File outputFile) {
        this.url = url;
        this.outputFile = outputFile;
    }

    /**
     * 开始下载
     */
    public DownloadSubscriber start(DownInfo downInfo) {
        this.downInfo = downInfo;
        // The manager's URL and file replace whatever the DownInfo held, so the values given to
        // FileDownloader win.
        this.downInfo.setUrl(url);
        this.downInfo.setOutputFile(outputFile);
        return download(downInfo);
    }

    /**
     * 下载,写入到文件
     *
     * @param downInfo      下载信息
     */
    public DownloadSubscriber download(final DownInfo downInfo) {

        // Returned to the caller, who can unsubscribe it to stop receiving callbacks.
        DownloadSubscriber subscriber = new DownloadSubscriber();
        Observable
                .just(downInfo)
                .flatMap(new Func1<DownInfo, Observable<DownInfo>>() {
                    @Override
                    public Observable<DownInfo> call(DownInfo downInfo) {
                        // Validation failures are emitted rather than thrown, so they reach
                        // onError before any client or request is made.
                        if (!URLUtil.isValidUrl(downInfo.getUrl())) {
                            return Observable.error(new ErrorUrl("非法的下载路径"));

                        }
                        if (!FileUtil.isValidFile(downInfo.getOutputFile())) {
                            return Observable.error(new ErrorFile("错误的文件路径：" + (downInfo.getOutputFile() == null ? null : downInfo.getOutputFile().getAbsolutePath())));
                        }
                        return Observable.just(downInfo);
                    }
                })
                .flatMap(new Func1<DownInfo, Observable<Retrofit>>() {
                    @Override
                    public Observable<Retrofit> call(DownInfo downInfo) {
                        DownloadProgressInterceptor interceptor = new DownloadProgressInterceptor(downInfo);

                        // A new client is built for each download so that its interceptor is bound
                        // to this DownInfo's headers; only the connect timeout is set here.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                                .addInterceptor(interceptor)
                                .retryOnConnectionFailure(true)
                                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                        OkHttpClient okHttpClient = builder.build();
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(AppApiClient.getInstance().getBaseUrl())
                                .client(okHttpClient)
                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                .build();
                        return Observable.just(retrofit);
                    }
                })
                .flatMap(new Func1<Retrofit, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> call(Retrofit retrofit) {
                        FileApi fileApi = retrofit.create(FileApi.class);
                        return fileApi.download(downInfo.getUrl());
                    }
                })
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        try {
                            // This step sits before observeOn, so the file write runs on the io
                            // thread and not on the main thread.
                            FileUtil.writeFile(inputStream, downInfo.getOutputFile());
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Rethrown unchecked so the pipeline ends and the subscriber's onError
                            // receives the DownError.
                            throw new DownError(e.getMessage(), e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * Its callbacks read the manager's downInfo field, which only start sets.
     */
    class DownloadSubscriber extends Subscriber {

        @Override
        public void onStart() {
            // Called by subscribe on the thread that calls download, before the io work begins,
            // not via the main thread scheduler.
            downInfo.onStart();
        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onCompleted() {
            downInfo.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            downInfo.onError(e);
        }
    }
}
