package com.huawei.allianceapp;

/** A function that accepts one argument and produces a result.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #apply(Object)}.
 *
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {

	/** Applies this function to the given argument.
	 *
	 * @param t the function argument
	 * @return the function result
	 * @throws Throwable if an error occurs
	 */
	public R apply(final T t) throws Throwable;

}
