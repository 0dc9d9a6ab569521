package com.tortenor.applibrary.utils;

import com.google.gson.e;

import java.lang.reflect.Type;

/**
 * Gson helper
 */
public class GsonHelper {
	private static e gson;
	static {
		gson = new e();
	}
	public static String toJson(Object obj){
		return gson.b(obj);
	}

	public static <T> T fromJson(String json, Type typeOfT){
		e gson = new e();
		Object instance = null;
		try {
			instance = gson.a(json, typeOfT);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return (T) instance;
	}
}
