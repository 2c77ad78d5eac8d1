/*
 * Keeps named configurations, each holding one optional instance per component type plus a
 * required path calculator (hZ) and bend handler (jG). A caller fills a map keyed by component
 * Class, usually starting from createDefaults, and passes it to register. getEntry reads one
 * component back by name and exact Class, and bind attaches a registered configuration to a
 * ConfigurableElement and notifies it. Every Class key is loaded lazily and cached in
 * ConfigurableElement's static fields, so storing and lookup always use the same Class object. A
 * separate default configuration lives outside the named map and is never returned by name.
 */
package app.tables;

import app.tables.a8;
import app.tables.aR;
import app.tables.bI;
import app.tables.cU;
import app.tables.e3;
import app.tables.g2;
import app.tables.gN;
import app.tables.gm;
import app.tables.gn;
import app.tables.hZ;
import app.tables.ik;
import app.tables.jG;
import app.tables.jw;
import app.tables.jx;
import app.tables.kB;
import app.tables.q;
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
		// The ternary loads the Class on first use and caches it in ConfigurableElement; later
		// calls reuse that Class, which keeps map keys identical across methods.
		map.put(ConfigurableElement.jGClass == null ? (ConfigurableElement.jGClass = ConfigurableElement.lookupClass("app.tables.jG")) : ConfigurableElement.jGClass, new DefaultBendHandler());
		map.put(ConfigurableElement.hZClass == null ? (ConfigurableElement.hZClass = ConfigurableElement.lookupClass("app.tables.hZ")) : ConfigurableElement.hZClass, new DefaultPathCalculator());				
		return map;
	}
	
	/**
	 * Copies each known component out of the map by its Class key. Keys the map lacks leave the
	 * field null, and any other keys are ignored. A value whose type does not match its key fails
	 * the cast with ClassCastException.
	 */
	public void register(final String name, final Map map) {
		final Configuration config = new Configuration(name);		
		config.jxInstance = (jx) map.get(ConfigurableElement.jxClass == null ? (ConfigurableElement.jxClass = ConfigurableElement.lookupClass("app.tables.jx")) : ConfigurableElement.jxClass);
		config.ikInstance = (ik) map.get(ConfigurableElement.ikClass == null ? (ConfigurableElement.ikClass = ConfigurableElement.lookupClass("app.tables.ik")) : ConfigurableElement.ikClass);
		config.qInstance = (q) map.get(ConfigurableElement.qClass == null ? (ConfigurableElement.qClass = ConfigurableElement.lookupClass("app.tables.q")) : ConfigurableElement.qClass);
		config.jwInstance = (jw) map.get(ConfigurableElement.jwClass == null ? (ConfigurableElement.jwClass = ConfigurableElement.lookupClass("app.tables.jw")) : ConfigurableElement.jwClass);
		config.bIInstance = (bI) map.get(ConfigurableElement.bIClass == null ? (ConfigurableElement.bIClass = ConfigurableElement.lookupClass("app.tables.bI")) : ConfigurableElement.bIClass);
		config.pathCalculator = (hZ) map.get(ConfigurableElement.hZClass == null ? (ConfigurableElement.hZClass = ConfigurableElement.lookupClass("app.tables.hZ")) : ConfigurableElement.hZClass);
		config.e3Instance = (e3) map.get(ConfigurableElement.e3Class == null ? (ConfigurableElement.e3Class = ConfigurableElement.lookupClass("app.tables.e3")) : ConfigurableElement.e3Class);
		config.gNInstance = (gN) map.get(ConfigurableElement.gNClass == null ? (ConfigurableElement.gNClass = ConfigurableElement.lookupClass("app.tables.gN")) : ConfigurableElement.gNClass);
		config.aRInstance = (aR) map.get(ConfigurableElement.aRClass == null ? (ConfigurableElement.aRClass = ConfigurableElement.lookupClass("app.tables.aR")) : ConfigurableElement.aRClass);
		config.cUInstance = (cU) map.get(ConfigurableElement.cUClass == null ? (ConfigurableElement.cUClass = ConfigurableElement.lookupClass("app.tables.cU")) : ConfigurableElement.cUClass);
		config.bendHandler = (jG) map.get(ConfigurableElement.jGClass == null ? (ConfigurableElement.jGClass = ConfigurableElement.lookupClass("app.tables.jG")) : ConfigurableElement.jGClass);
		config.gnInstance = (gn) map.get(ConfigurableElement.gnClass == null ? (ConfigurableElement.gnClass = ConfigurableElement.lookupClass("app.tables.gn")) : ConfigurableElement.gnClass);
		config.gmInstance = (gm) map.get(ConfigurableElement.gmClass == null ? (ConfigurableElement.gmClass = ConfigurableElement.lookupClass("app.tables.gm")) : ConfigurableElement.gmClass);
		config.a8Instance = (a8) map.get(ConfigurableElement.a8Class == null ? (ConfigurableElement.a8Class = ConfigurableElement.lookupClass("app.tables.a8")) : ConfigurableElement.a8Class);
		config.kBInstance = (kB) map.get(ConfigurableElement.kBClass == null ? (ConfigurableElement.kBClass = ConfigurableElement.lookupClass("app.tables.kB")) : ConfigurableElement.kBClass);
		config.g2Instance = (g2) map.get(ConfigurableElement.g2Class == null ? (ConfigurableElement.g2Class = ConfigurableElement.lookupClass("app.tables.g2")) : ConfigurableElement.g2Class);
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
	 * matches; only the exact key type used in register does. Example: passing the hZ Class
	 * returns the path calculator stored for that name.
	 */
	public Object getEntry(final String name, final Class type) {
		final Configuration config = (Configuration) configs.get(name);
		if(config == null){
			return null;
		}
		if(type == (ConfigurableElement.jxClass == null ? (ConfigurableElement.jxClass = ConfigurableElement.lookupClass("app.tables.jx")) : ConfigurableElement.jxClass)) {
			return config.jxInstance;
		}
		if(type == (ConfigurableElement.ikClass == null ? (ConfigurableElement.ikClass = ConfigurableElement.lookupClass("app.tables.ik")) : ConfigurableElement.ikClass)) {
			return config.ikInstance;
		}
		if(type == (ConfigurableElement.qClass == null ? (ConfigurableElement.qClass = ConfigurableElement.lookupClass("app.tables.q")) : ConfigurableElement.qClass)) {
			return config.qInstance;
		}  
		if(type == (ConfigurableElement.jwClass == null ? (ConfigurableElement.jwClass = ConfigurableElement.lookupClass("app.tables.jw")) : ConfigurableElement.jwClass)) {
			return config.jwInstance;
		}
		if(type == (ConfigurableElement.bIClass == null ? (ConfigurableElement.bIClass = ConfigurableElement.lookupClass("app.tables.bI")) : ConfigurableElement.bIClass)) {
			return config.bIInstance;
		}
		if(type == (ConfigurableElement.hZClass == null ? (ConfigurableElement.hZClass = ConfigurableElement.lookupClass("app.tables.hZ")) : ConfigurableElement.hZClass)) {
			return config.pathCalculator;
		}
		if(type == (ConfigurableElement.e3Class == null ? (ConfigurableElement.e3Class = ConfigurableElement.lookupClass("app.tables.e3")) : ConfigurableElement.e3Class)) {
			return config.e3Instance;
		}
		if(type == (ConfigurableElement.gNClass == null ? (ConfigurableElement.gNClass = ConfigurableElement.lookupClass("app.tables.gN")) : ConfigurableElement.gNClass)) {
			return config.gNInstance;
		}
		if(type == (ConfigurableElement.aRClass == null ? (ConfigurableElement.aRClass = ConfigurableElement.lookupClass("app.tables.aR")) : ConfigurableElement.aRClass)) {
			return config.aRInstance;
		}
		if(type == (ConfigurableElement.cUClass == null ? (ConfigurableElement.cUClass = ConfigurableElement.lookupClass("app.tables.cU")) : ConfigurableElement.cUClass)) {
			return config.cUInstance;
		}
		if(type == (ConfigurableElement.jGClass == null ? (ConfigurableElement.jGClass = ConfigurableElement.lookupClass("app.tables.jG")) : ConfigurableElement.jGClass)) {
			return config.bendHandler;
		}
		if(type == (ConfigurableElement.gnClass == null ? (ConfigurableElement.gnClass = ConfigurableElement.lookupClass("app.tables.gn")) : ConfigurableElement.gnClass)) {
			return config.gnInstance;
		}
		if(type == (ConfigurableElement.gmClass == null ? (ConfigurableElement.gmClass = ConfigurableElement.lookupClass("app.tables.gm")) : ConfigurableElement.gmClass)) {
			return config.gmInstance;
		}
		if(type == (ConfigurableElement.a8Class == null ? (ConfigurableElement.a8Class = ConfigurableElement.lookupClass("app.tables.a8")) : ConfigurableElement.a8Class)) {
			return config.a8Instance;
		}
		if(type == (ConfigurableElement.kBClass == null ? (ConfigurableElement.kBClass = ConfigurableElement.lookupClass("app.tables.kB")) : ConfigurableElement.kBClass)) {
			return config.kBInstance;
		}
		if(type == (ConfigurableElement.g2Class == null ? (ConfigurableElement.g2Class = ConfigurableElement.lookupClass("app.tables.g2")) : ConfigurableElement.g2Class)) {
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
	 * holds this exact Configuration nothing happens, so a repeated bind does not re-run the a8
	 * step or the change notification.
	 */
	public void bind(final ConfigurableElement object, final String name) {
		final Configuration config = (Configuration) configs.get(name);
		if(config == null){
			throw new IllegalArgumentException();
		}
		if(ConfigurableElement.getConfiguration(object) != config) {
			ConfigurableElement.setConfiguration(object, config);
			// The new configuration is set first, so the a8 component's configure already sees the
			// element holding it. configurationChanged runs last, after that configure.
			if(ConfigurableElement.getConfiguration(object).a8Instance != null){
				ConfigurableElement.getConfiguration(object).a8Instance.configure(object);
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
