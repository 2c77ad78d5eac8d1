/*
 * Keeps named configurations, each holding one optional instance per component type plus a
 * required PathCalculator and BendHandler. A caller fills a map keyed by component
 * Class, usually starting from createDefaults, and passes it to register. getEntry reads one
 * component back by name and exact Class, and bind attaches a registered configuration to a
 * ConfigurableElement and notifies it. A separate default configuration lives outside the named
 * map and is never returned by name.
 */
package app.tables;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
	public static final ConfigRegistry INSTANCE = new ConfigRegistry();
	/**
	 * Gets its own bend handler and path calculator in the constructor. It is not put in configs,
	 * so getNames, getEntry and bind never see it.
	 */
	private final Configuration defaultConfig = new Configuration("DEFAULT");	
	/**
	 * Maps a configuration name to its Configuration, one entry per name; a later register with
	 * the same name replaces the earlier entry.
	 */
	Map configs = new HashMap();	
	/**
	 * Read-only view over the keys of configs, created once, so it follows later register and
	 * unregister calls instead of holding a snapshot.
	 */
	Set names;
	
	private ConfigRegistry() {
		this.defaultConfig.bendHandler = new DefaultBendHandler();
		this.defaultConfig.pathCalculator = new DefaultPathCalculator();
		// Wrapping keySet rather than copying it keeps the view live, and callers cannot add or
		// remove names through it.
		this.names = Collections.unmodifiableSet(this.configs.keySet());		
	}

	/**
	 * Returns a fresh mutable map holding just the two components register insists on. A caller
	 * can add more entries and pass it straight to register without failing its checks.
	 */
	public Map createDefaults() {
		final Map map = new HashMap();		
		map.put(BendHandler.class, new DefaultBendHandler());
		map.put(PathCalculator.class, new DefaultPathCalculator());				
		return map;
	}
	
	/**
	 * Copies each known component out of the map by its Class key. Keys the map lacks leave the
	 * field null, and any other keys are ignored. A value whose type does not match its key fails
	 * the cast with ClassCastException.
	 */
	public void register(final String name, final Map map) {
		final Configuration config = new Configuration(name);		
		config.jxInstance = (jx) map.get(jx.class);
		config.ikInstance = (ik) map.get(ik.class);
		config.qInstance = (q) map.get(q.class);
		config.jwInstance = (jw) map.get(jw.class);
		config.bIInstance = (bI) map.get(bI.class);
		config.pathCalculator = (PathCalculator) map.get(PathCalculator.class);
		config.e3Instance = (e3) map.get(e3.class);
		config.gNInstance = (gN) map.get(gN.class);
		config.aRInstance = (aR) map.get(aR.class);
		config.cUInstance = (cU) map.get(cU.class);
		config.bendHandler = (BendHandler) map.get(BendHandler.class);
		config.gnInstance = (gn) map.get(gn.class);
		config.gmInstance = (gm) map.get(gm.class);
		config.configurator = (ElementConfigurator) map.get(ElementConfigurator.class);
		config.kBInstance = (kB) map.get(kB.class);
		config.g2Instance = (g2) map.get(g2.class);
		// Both checks run after every field is read but before the put. A map without a path
		// calculator or bend handler therefore throws and leaves any configuration already stored
		// under this name in place.
		if(config.pathCalculator == null){
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if(config.bendHandler == null){
			throw new IllegalArgumentException("Need BendHandler instance!");
		}
		// Stores a new Configuration object even when the name was used before. bind compares
		// references, so binding an element to the replaced name again counts as a change.
		configs.put(name, config);
	}
	
	/**
	 * Returns null when the name is unknown or the type is none of the component Classes below.
	 * Matching uses == on Class objects, so a subclass or interface of a component type never
	 * matches; only the exact key type used in register does. Example: passing the PathCalculator Class
	 * returns the path calculator stored for that name.
	 */
	public Object getEntry(final String name, final Class type) {
		final Configuration config = (Configuration) configs.get(name);
		if(config == null){
			return null;
		}
		if(type == jx.class) {
			return config.jxInstance;
		}
		if(type == ik.class) {
			return config.ikInstance;
		}
		if(type == q.class) {
			return config.qInstance;
		}  
		if(type == jw.class) {
			return config.jwInstance;
		}
		if(type == bI.class) {
			return config.bIInstance;
		}
		if(type == PathCalculator.class) {
			return config.pathCalculator;
		}
		if(type == e3.class) {
			return config.e3Instance;
		}
		if(type == gN.class) {
			return config.gNInstance;
		}
		if(type == aR.class) {
			return config.aRInstance;
		}
		if(type == cU.class) {
			return config.cUInstance;
		}
		if(type == BendHandler.class) {
			return config.bendHandler;
		}
		if(type == gn.class) {
			return config.gnInstance;
		}
		if(type == gm.class) {
			return config.gmInstance;
		}
		if(type == ElementConfigurator.class) {
			return config.configurator;
		}
		if(type == kB.class) {
			return config.kBInstance;
		}
		if(type == g2.class) {
			return config.g2Instance;
		}
		return null;
	}
	
	/**
	 * Package-private access to the unnamed default configuration.
	 */
	Configuration getDefaultConfig() {
		return this.defaultConfig;
	}
	
	/**
	 * Throws IllegalArgumentException when no configuration has this name. If the element already
	 * holds this exact Configuration nothing happens, so a repeated bind does not re-run the configurator
	 * step or the change notification.
	 */
	public void bind(final ConfigurableElement object, final String name) {
		final Configuration config = (Configuration) configs.get(name);
		if(config == null){
			throw new IllegalArgumentException();
		}
		if(ConfigurableElement.getConfiguration(object) != config) {
			ConfigurableElement.setConfiguration(object, config);
			// The new configuration is set first, so the configurator's configure already sees the
			// element holding it. configurationChanged runs last, after that configure.
			if(ConfigurableElement.getConfiguration(object).configurator != null){
				ConfigurableElement.getConfiguration(object).configurator.configure(object);
			}
			object.configurationChanged();
		}
	}
	
	/**
	 * Returns the same live, read-only set on every call.
	 */
	public Set getNames() {
		return this.names;
	}
	
	/**
	 * Only drops the map entry, and removing an unknown name does nothing. No bound element is
	 * changed here, and the name leaves getNames at once.
	 */
	public void unregister(final String name) {
		this.configs.remove(name);
	}
}
