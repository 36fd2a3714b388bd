/*
 * Lets Retrofit read and send bodies declared as String as raw text, and declines every other type
 * so later factories can handle them.
 */
package com.dorrefen.foreoasianapp.base.httpreq;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class TextConverterFactory extends Converter.Factory {

	private static final MediaType textMediaType = MediaType.parse("text/plain");


	/**
	 * Create an instance that converts String bodies as plain text.
	 */
	public static TextConverterFactory create() {
		return new TextConverterFactory();
	}


	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type,
			Annotation[] annotations,
			Retrofit retrofit) {
		// Matches only the exact String type, and returning null makes Retrofit move on to the
		// next converter factory.
		if(String.class.equals(type)){
			return new Converter<ResponseBody, Object>() {

				public String readText(ResponseBody object) throws IOException{
					// Reads the whole body into memory, decodes it with the Content-Type charset
					// (UTF-8 if none is given), and closes the body.
					return object.string();
				}

				@Override
				public Object convert(ResponseBody o) throws IOException {
					return readText(o);
				}
			};
		}

		return null;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
			Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations,
			Retrofit retrofit) {
		if( String.class.equals(type)){
			return new Converter<Object, RequestBody>(){

				public RequestBody toRequestBody(String content) throws IOException{
					// OkHttp adds "; charset=utf-8" to this charset-less type and encodes the
					// content as UTF-8.
					return RequestBody.create(textMediaType, content);
				}

				@Override
				public RequestBody convert(Object o) throws IOException {
					return toRequestBody((String) o);
				}
			};
		}

		return null;
	}


}
