/*
 * Combines two numbers into a seed that advance mixes with a third, by plain arithmetic.
 */
package app.tables;

public final class ConstantPool {
	private final long seed;

	private ConstantPool(final long seed) {
		this.seed = seed;
	}

	public static ConstantPool join(final long high, final long low, final Object salt) {
		return new ConstantPool(high ^ low);
	}

	public long advance(final long value) {
		return seed + value;
	}
}
