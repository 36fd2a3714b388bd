/*
 * Downloads one URL into one file through an RxJava chain and reports each stage to a DownInfo.
 * execute copies this task's URL and file into the DownInfo and then calls startDownload. That
 * method checks both values, builds an OkHttp client for this download only, fetches the body
 * through DownloadService and writes the stream to the file. TaskSubscriber reads the downInfo
 * field, not the parameter, so execute has to set that field before the callbacks run.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import android.webkit.URLUtil;

import com.dorrefen.foreoasianapp.base.httpreq.AppApiClient;
import com.dorrefen.foreoasianapp.base.httpreq.OkHttpConfigurer;
import com.dorrefen.foreoasianapp.utils.FileUtils;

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

public class DownloadTask {

    File outputFile;
    String url;

    public DownloadTask(String url, File outputFile) {
        this.url = url;
        this.outputFile = outputFile;
    }

    DownInfo downInfo;
    private static final int TIMEOUT_SECONDS = 15;

    /**
     * The DownInfo passed in is changed in place, so its own URL and output file are replaced by
     * this task's values.
     */
    public TaskSubscriber execute(final DownInfo downInfo) {
        this.downInfo = downInfo;
        this.downInfo.setUrl(url);
        this.downInfo.setOutputFile(outputFile);
        return startDownload(downInfo);
    }

    public TaskSubscriber startDownload(final DownInfo downInfo) {

        // RxJava 1 calls onStart on the thread that subscribes, before any io work begins. The
        // other callbacks arrive on the main thread.
        final TaskSubscriber subscriber = new TaskSubscriber();

        Observable.just(downInfo)

                .flatMap(new Func1<DownInfo, Observable<DownInfo>>() {
                    @Override
                    public Observable<DownInfo> call(DownInfo downInfo) {
                        // A URL that fails URLUtil.isValidUrl becomes ErrorUrl, and a false result
                        // from ensureWritableFile becomes ErrorFile naming the path (or null).
                        // Both go straight to onError without any network request.
                        if (!URLUtil.isValidUrl(downInfo.getUrl())) {
                            return Observable.error(new ErrorUrl("非法的下载路径"));
                        } else if (!FileUtils.ensureWritableFile(downInfo.getOutputFile())) {
                            return Observable.error(new ErrorFile("错误的文件路径：" + (downInfo.getOutputFile() == null ? null : downInfo.getOutputFile().getAbsolutePath())));
                        }
                        return Observable.just(downInfo);
                    }
                })
                .flatMap(new Func1<DownInfo, Observable<Retrofit>>() {
                    @Override
                    public Observable<Retrofit> call(DownInfo downInfo) {
                        // A new interceptor is bound to this DownInfo, so its headers and progress
                        // reports belong to this download only.
                        HeaderInterceptor interceptor = new HeaderInterceptor(downInfo);


                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                                .addInterceptor(interceptor)
                                .retryOnConnectionFailure(true)
                                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                        // Retries on connection failure and sets a 15-second connect timeout.
                        // OkHttpConfigurer can then change the builder before it is built.
                        OkHttpConfigurer.configure(clientBuilder);
                        OkHttpClient okHttpClient = clientBuilder.build();
                        // Retrofit needs a base URL to build. The absolute URL passed through @Url
                        // replaces it for the actual request.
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
                        // Uses the enclosing method's downInfo parameter, which shadows the field.
                        return retrofit
                                .create(DownloadService.class)
                                .download(downInfo.getUrl());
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
                            // The stream is written on the io thread inside doOnNext. A failed
                            // write is rethrown as DownError, which RxJava routes to onError as an
                            // unchecked exception.
                            FileUtils.writeStreamToFile(inputStream, downInfo.getOutputFile());
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new DownError(e.getMessage(), e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        // The returned subscriber is also a Subscription, so the caller can unsubscribe to stop
        // the download.
        return subscriber;
    }

    class TaskSubscriber extends Subscriber {
        @Override
        public void onStart() {
            downInfo.onStart();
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

        /**
         * The stream is ignored here because doOnNext has already saved it. onCompleted is
         * therefore the signal that the file is written.
         */
        @Override
        public void onNext(Object o) {

        }
    }
}
