/*
 * Base RxJava subscriber: completion does nothing, and an error prints its stack trace and logs
 * its message, while subclasses supply onNext.
 */
package com.dorrefen.foreoasianapp.base.httpreq;

import com.dorrefen.foreoasianapp.utils.LogUtils2;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable throwable) {
		throwable.printStackTrace();

		LogUtils2.log(throwable.getMessage());
	}

}
