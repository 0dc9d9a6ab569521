/*
 * Converts objects to and from JSON with Gson, building a configured Gson on each call. Every
 * toJson* overload funnels into toJsonFull, which sets options on a GsonBuilder and hands it to
 * toJsonWithBuilder; a null object yields EMPTY_OBJECT rather than "null". The fromJson* readers
 * return null for null or empty input and rethrow any Gson failure as a plain Exception. Date
 * handling differs by reader: the Class and TypeToken readers use either a caller pattern or
 * DateDeserializer, while fromJsonType uses a default Gson.
 */
package com.tortenor.applibrary.utils;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Json Utils
 */
public class JsonUtils {

	public final static String EMPTY_OBJECT = "{}";
	public final static String EMPTY_ARRAY  = "[]";
	/**
	 * Default serialization pattern when no format is given, so Date fields are written date-only
	 * and the time of day is dropped.
	 */
	public static final String DATE_PATTERN   = "yyyy-MM-dd";
	public static final  double SCALE_LOW      = 1.0;
	public static final  double SCALE_MID      = 1.1;
	public static final  double SCALE_HIGH     = 1.2;
	public static final  double SCALE_LOW_ALT  = 1.0;
	public static final  double SCALE_MID_ALT  = 1.1;
	public static final  double SCALE_HIGH_ALT = 1.2;

	public static String toJsonFull(Object objsource, Type type, boolean prettyPrinting, Double scale, String dateFormat, boolean includeNulls) throws Exception {
		String json = null;
		if (objsource == null) {
			json = EMPTY_OBJECT;
		} else {
			GsonBuilder gsonBuilder = new GsonBuilder();
			if (prettyPrinting) {
				gsonBuilder.setPrettyPrinting();
			}
			if (scale != null) {
				gsonBuilder.setVersion(scale.doubleValue());
			}
			if (TextUtils.isEmpty(dateFormat)) {
				dateFormat = DATE_PATTERN;
			}
			gsonBuilder.setDateFormat(dateFormat);
			if (includeNulls) {
				gsonBuilder.serializeNulls();
			}
			json = toJsonWithBuilder(objsource, type, gsonBuilder);
		}
		return json;
	}

	/**
	 * The overloads below differ only in the arguments they pass. All of them turn off pretty
	 * printing, and those that do not take includeNulls set it to true, so toJson(obj) emits
	 * "field":null for unset fields.
	 */
	public static String toJson(Object objsource) throws Exception {
		return JsonUtils.toJsonFull(objsource, (Type) null, false, null, null, true);
	}

	public static String toJsonWithDatePattern(Object objsource, String dateFormat) throws Exception {
		return JsonUtils.toJsonFull(objsource, (Type) null, false, null, dateFormat, true);
	}

	public static String toJsonWithScale(Object objsource, Double scale) throws Exception {
		return JsonUtils.toJsonFull(objsource, (Type) null, false, scale, null, true);
	}

	public static String toJsonSerializeNulls(Object objsource, boolean includeNulls) throws Exception {
		return JsonUtils.toJsonFull(objsource, (Type) null, false, null, null, includeNulls);
	}

	public static String toJsonWithScaleSerializeNulls(Object objsource, Double scale, boolean includeNulls) throws Exception {
		return JsonUtils.toJsonFull(objsource, (Type) null, false, scale, null, includeNulls);
	}

	public static String toJsonAsType(Object objsource, Type type) throws Exception {
		return JsonUtils.toJsonFull(objsource, type, false, null, null, true);
	}

	public static String toJsonAsTypeWithScale(Object objsource, Type type, Double scale) throws Exception {
		return JsonUtils.toJsonFull(objsource, type, false, scale, null, true);
	}

	public static String toJsonAsTypeSerializeNulls(Object objsource, Type type, boolean includeNulls) throws Exception {
		return JsonUtils.toJsonFull(objsource, type, false, null, null, includeNulls);
	}

	public static String toJsonAsTypeWithScaleSerializeNulls(Object objsource, Type type, Double scale, boolean includeNulls) throws Exception {
		return JsonUtils.toJsonFull(objsource, type, false, scale, null, includeNulls);
	}

	/**
	 * Passing a null date pattern makes the reader install DateDeserializer for Date fields.
	 */
	public static <T> T fromJsonToken(String jsonsource, com.google.gson.reflect.TypeToken<T> token) throws Exception {
		return fromJsonTokenWithDatePattern(jsonsource, token, null);
	}

	/**
	 * GSON Deserializer that can deserialize dates in JSON format /Date(1277109600000)/
	 * into Date().
	 */
	public static class DateDeserializer implements com.google.gson.JsonDeserializer {

		@Override
		public java.lang.Object deserialize (com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context) throws JsonParseException {
			return parseDate(json, typeOfT, context);
		}

		/**
		 * Implements the parsing of dates in JSON format, e.g. /Date(1277109600000)/
		 *
		 * @param json    The json date to parse.
		 * @param typeOfT The type of the element to parse to.
		 * @param context The deserialization context.
		 * @return The parsed Date.
		 * @throws JsonParseException If a parsing exception occurred.
		 */
		public Date parseDate(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context) throws JsonParseException {
			// Group 2 lazily captures the millisecond value, and group 3 absorbs an optional
			// +offset, which is discarded rather than applied.
			Pattern pattern = Pattern.compile("\\/(Date\\((.*?)(\\+.*)?\\))\\/");
			Matcher matcher = pattern.matcher(json.getAsJsonPrimitive().getAsString());
			// For "/Date(1277109600000+0200)/" the whole match is replaced by "1277109600000".
			// Text that does not match stays unchanged and goes straight to the Long parse, so a
			// bare "1277109600000" also works while other text throws NumberFormatException.
			String replacedJson = matcher.replaceAll("$2");
			return new Date(new Long(replacedJson));
		}
	}

	/**
	 * Uses a default Gson with no date handling, unlike the Class and TypeToken readers. Because
	 * of the unchecked cast, a wrong T fails at the caller's assignment with ClassCastException.
	 */
	public static <T> T fromJsonType(String jsonsource, Type token) throws Exception {

		Object instance = null;
		if (TextUtils.isEmpty(jsonsource)) {
			instance = null;
		} else {
			Gson gson = new Gson();

			try {
				instance = gson.fromJson(jsonsource, token);
			} catch (Exception ex) {
				throw new Exception(ex.getMessage());
			}
		}
		return (T) instance;
	}

	public static <T> T fromJsonClass(String jsonsource, Class<T> clas) throws Exception {
		return JsonUtils.<T>fromJsonClassWithDatePattern(jsonsource, clas, null);
	}

	public static <T> T fromJsonTokenWithDatePattern(String jsonsource, com.google.gson.reflect.TypeToken<T> token, String datePattern) throws Exception {

		Object instance = null;
		if (TextUtils.isEmpty(jsonsource)) {
			instance = null;
		} else {
			GsonBuilder builder = new GsonBuilder();
			if (TextUtils.isEmpty(datePattern)) {
				// With no pattern, Date values are expected in the /Date(ms)/ form; a pattern
				// switches to Gson's text date parsing instead.
				builder.registerTypeAdapter((Type) Date.class, (Object) new DateDeserializer());
			} else {
				builder.setDateFormat(datePattern);
			}
			Gson gson = builder.create();
			try {
				instance = gson.fromJson(jsonsource, token.getType());
			} catch (Exception ex) {
				// Only the message is kept; the original exception and its stack trace are lost.
				throw new Exception(ex.getMessage());
			}
		}
		return (T) instance;
	}

	/**
	 * Same flow as fromJsonTokenWithDatePattern, but it targets a plain Class, so generic element
	 * types are not preserved.
	 */
	public static <T> T fromJsonClassWithDatePattern(String jsonsource, Class<T> clas, String datePattern) throws Exception {

		Object instance = null;
		if (TextUtils.isEmpty(jsonsource)) {
			instance = null;
		} else {
			GsonBuilder builder = new GsonBuilder();
			if (TextUtils.isEmpty(datePattern)) {
				builder.registerTypeAdapter((Type) Date.class, (Object) new DateDeserializer());
			} else {
				builder.setDateFormat(datePattern);
			}
			Gson gson = builder.create();
			try {
				instance = gson.fromJson(jsonsource, clas);
			} catch (Exception ex) {
				throw new Exception(ex.getMessage());
			}
		}
		return (T) instance;
	}

	public static String toJsonWithBuilder(Object objsource, Type type, GsonBuilder gsonBuilder) throws Exception {
		String json = null;
		if (objsource == null) {
			json = EMPTY_OBJECT;
		} else {
			Gson gson;
			if (gsonBuilder == null) {
				gson = new Gson();
			} else {
				gson = gsonBuilder.create();
			}
			try {
				// When a type is given, Gson serializes by that declared type rather than the
				// runtime class, which keeps generic parameters such as a List's element type.
				if (type == null) {
					json = gson.toJson(objsource);
				} else {
					json = gson.toJson(objsource, type);
				}
			} catch (Exception ex) {
				if (!(objsource instanceof Collection<?>) && !(objsource instanceof Iterator<?>)
						&& !(objsource instanceof Enumeration<?>)
						&& objsource.getClass().isArray()) {
				}
				throw new Exception(ex.getMessage());
			}
		}
		return json;
	}
}
