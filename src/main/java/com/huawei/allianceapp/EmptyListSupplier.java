/*
 * A single enum constant that serves as both a supplier and a function, each returning a new,
 * empty ArrayList. The typed accessors hand that same constant out under any element type.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.List;

public enum EmptyListSupplier implements ThrowingSupplier<List<Object>>, ThrowingFunction<Object, List<Object>> {
	INSTANCE;

	@Override
	public List<Object> get() {
		return new ArrayList<>();
	}

	@Override
	public List<Object> apply(Object o) {
		return new ArrayList<>();
	}

	public static <T> ThrowingSupplier<List<T>> asSupplier() {
		// The cast through the raw type is unchecked. Each call returns a fresh empty list, so no
		// element of a wrong type is ever in it.
		return (ThrowingSupplier<List<T>>) (ThrowingSupplier) INSTANCE;
	}

	public static <T, O> ThrowingFunction<O, List<T>> asFunction() {
		return (ThrowingFunction<O, List<T>>) (ThrowingFunction) INSTANCE;
	}


}
