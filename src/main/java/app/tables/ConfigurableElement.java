/*
 * An element that a ConfigRegistry configuration can be bound to. It holds the current
 * Configuration, and its static fields cache the component Classes that ConfigRegistry loads by
 * name, so every lookup uses the same Class object.
 */
package app.tables;

public abstract class ConfigurableElement {
	static Class jGClass, hZClass, jxClass, ikClass, qClass, jwClass, bIClass, e3Class, gNClass, aRClass, cUClass, gnClass, gmClass, a8Class, kBClass, g2Class;

	/**
	 * Written by both registries.
	 */
	Configuration configuration;

	/**
	 * Like PortStyle.loadClass, a missing class becomes NoClassDefFoundError.
	 */
	static Class lookupClass(final String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static Configuration getConfiguration(final ConfigurableElement element) {
		return element.configuration;
	}

	static void setConfiguration(final ConfigurableElement element, final Configuration configuration) {
		element.configuration = configuration;
	}

	/**
	 * Called after a new configuration was bound, once its a8 component has configured this element.
	 */
	public abstract void configurationChanged();
}
