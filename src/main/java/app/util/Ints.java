/*
 * Helpers for int values.
 */
package app.util;

public final class Ints {
	private Ints() {
	}

	/**
	 * Negative, zero or positive as a is less than, equal to or greater than b.
	 */
	public static int compare(final int a, final int b) {
		return a < b ? -1 : (a == b ? 0 : 1);
	}
}
