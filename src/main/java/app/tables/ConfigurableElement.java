/*
 * An element that a ConfigRegistry configuration can be bound to. It holds the current
 * Configuration.
 */
package app.tables;

public abstract class ConfigurableElement {
	/**
	 * Written by both registries.
	 */
	Configuration configuration;

	static Configuration getConfiguration(final ConfigurableElement element) {
		return element.configuration;
	}

	static void setConfiguration(final ConfigurableElement element, final Configuration configuration) {
		element.configuration = configuration;
	}

	/**
	 * Called after a new configuration was bound, once its configurator has configured this element.
	 */
	public abstract void configurationChanged();
}
