/*
 * ConfigRegistry component type that configures an element once a configuration is bound to it.
 */
package app.tables;

public interface ElementConfigurator {
	void configure(ConfigurableElement element);
}
