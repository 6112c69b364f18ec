package com.huawei.agconnect.apms;

import com.google.gson.JsonPrimitive;

public final class ValueFactory {
	public static final Boolean DEFAULT_FALSE = Boolean.FALSE;
	public static final Float DEFAULT_NAN = Float.NaN;

	/**
	 * Nulls are replaced, so JsonPrimitive never receives null from here: strings become the
	 * literal "null", booleans false, and numbers NaN.
	 */
	public static JsonPrimitive ofString(String str) {
		if (str == null) {
			str = "null";
		}
		return new JsonPrimitive(str);
	}

	public static JsonPrimitive ofBoolean(Boolean bool) {
		if (bool == null) {
			bool = DEFAULT_FALSE;
		}
		return new JsonPrimitive(bool);
	}

	public static JsonPrimitive ofNumber(Number number) {
		if (number == null) {
			number = DEFAULT_NAN;
		}
		return new JsonPrimitive(number);
	}
}
