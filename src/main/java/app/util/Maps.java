/*
 * Helpers for maps.
 */
package app.util;

import app.reflect.DataAcceptor;

import java.util.Map;

public final class Maps {
	private Maps() {
	}

	/**
	 * A data acceptor over the map: set puts the value under the item, the getters read it back.
	 * The map is used as given, not copied.
	 */
	public static DataAcceptor wrap(final Map map) {
		return new DataAcceptor() {
			public void set(final Object item, final Object value) {
				map.put(item, value);
			}

			public Object get(final Object item) {
				return map.get(item);
			}

			public int getInt(final Object item) {
				return ((Number) map.get(item)).intValue();
			}

			public double getDouble(final Object item) {
				return ((Number) map.get(item)).doubleValue();
			}

			public boolean getBool(final Object item) {
				return ((Boolean) map.get(item)).booleanValue();
			}
		};
	}
}
