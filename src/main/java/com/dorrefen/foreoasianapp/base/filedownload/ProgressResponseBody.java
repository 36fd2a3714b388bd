/*
 * Wraps a response body, passing its content type, length and bytes through unchanged while
 * counting the bytes read. Each read pushes {bytesRead, contentLength} into a subject on the
 * reading thread. The constructor's subscription delivers those pairs to DownInfo.progress on the
 * main thread.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private BufferedSource bufferedSource;

    /**
     * BehaviorSubject separates the thread reading the stream from the main-thread callback.
     * onBackpressureBuffer queues every update instead of dropping any.
     */
    private rx.subjects.BehaviorSubject<long[]> progressSubject = rx.subjects.BehaviorSubject.create();

    private DownInfo downInfo;


    public ProgressResponseBody(ResponseBody responseBody, DownInfo downInfo) {
        this.responseBody = responseBody;
        this.downInfo = downInfo;
        progressSubject.onBackpressureBuffer()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<long[]>() {
                    @Override
                    public void call(long[] values) {
                        downInfo.progress(values[0], values[1]);
                    }
                });
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is created once and cached, so repeated calls share one stream and
        // one byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    // Counts the bytes read so far and publishes {read, total} as progress.
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream (-1) adds nothing and sends no update. Reads of 8192 and then 4096
                // bytes from a 12288-byte body send {8192,12288} and then {12288,12288}. An
                // unknown length arrives as -1 in the second slot.
                totalRead += read != -1 ? read : 0;

                if (downInfo != null && read != -1) {
                    progressSubject.onNext(new long[]{totalRead, contentLength()});
                }
                return read;
            }
        };
    }


}
