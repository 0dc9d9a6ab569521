/*
 * Serializes with one shared static Gson. fromJson builds a fresh Gson on each call and returns
 * null, after printing the stack trace, when parsing fails.
 */
package com.tortenor.applibrary.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson helper
 */
public class GsonHelper {
	private static Gson gson;
	static {
		gson = new Gson();
	}
	public static String toJson(Object obj){
		return gson.toJson(obj);
	}

	public static <T> T fromJson(String json, Type typeOfT){
		Gson gson = new Gson();
		Object instance = null;
		try {
			instance = gson.fromJson(json, typeOfT);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return (T) instance;
	}
}
