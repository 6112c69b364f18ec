package com.huawei.agconnect.apms;

import com.huawei.allianceapp.PrimitiveValue;

public final class ValueFactory {
	public static final Boolean DEFAULT_FALSE = Boolean.FALSE;
	public static final Float DEFAULT_NAN = Float.NaN;

	/**
	 * Nulls are replaced, so PrimitiveValue never receives null from here: strings become the
	 * literal "null", booleans false, and numbers NaN.
	 */
	public static PrimitiveValue ofString(String str) {
		if (str == null) {
			str = "null";
		}
		return new PrimitiveValue(str);
	}

	public static PrimitiveValue ofBoolean(Boolean bool) {
		if (bool == null) {
			bool = DEFAULT_FALSE;
		}
		return new PrimitiveValue(bool);
	}

	public static PrimitiveValue ofNumber(Number number) {
		if (number == null) {
			number = DEFAULT_NAN;
		}
		return new PrimitiveValue(number);
	}
}
