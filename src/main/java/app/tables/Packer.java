/*
 * Combines two numbers into a seed that derive mixes with a third, by plain arithmetic.
 */
package app.tables;

public final class Packer {
	private final long seed;

	private Packer(final long seed) {
		this.seed = seed;
	}

	public static Packer create(final long high, final long low, final Object salt) {
		return new Packer(high ^ low);
	}

	public long derive(final long value) {
		return seed ^ value;
	}
}
