package app.tables;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps named configurations in a map, plus one default configuration held apart from it, so the
 * default is never listed by name and cannot be removed.
 */
public final class NodeRealizerRegistry
{
    public static final NodeRealizerRegistry INSTANCE = new NodeRealizerRegistry();
    private final Configuration defaultConfiguration;
    
    Map configurations;
    
    Set configurationNames;
    
    private NodeRealizerRegistry()
    {
        // The default is not put into the map, so getConfiguration("DEFAULT") still throws unless
        // a configuration is registered under that name.
        this.defaultConfiguration = new Configuration("DEFAULT");
        this.configurations = new HashMap();
        // This is a read-only view backed by the map's key set, so later additions and removals
        // appear in it without rebuilding it.
        this.configurationNames = Collections.unmodifiableSet( this.configurations.keySet() );
    }
    
    /**
     * Creates an empty map that should be used with
     * {@link #addConfiguration(String, java.util.Map)}
     *
     * @see #addConfiguration(String, java.util.Map)
     */
    public Map createMap()
    {
        return new HashMap();
    }
    
    /**
     * Registers a configuration with the given name, replacing any
     * configuration previously registered under that name.
     *
     * @param configurationName the symbolic name of the configuration which is also
     * used by {@link #getConfigurationNames} and {@link #getConfigurationByType}.
     * @param configurationFactories A map (use {@link #createMap} to create such a
     * map) with the configuration classes as keys and the corresponding
     * implementations as values.
     * The keys read are:
     * <ul>
     *   <li>{@link Painter}</li>
     *   <li>{@link iJ}</li>
     *   <li>{@link ep}</li>
     *   <li>{@link kE}</li>
     *   <li>{@link ContainsTest}</li>
     *   <li>{@link IntersectionTest}</li>
     *   <li>{@link fn}</li>
     *   <li>{@link ab}</li>
     *   <li>{@link gc}</li>
     *   <li>{@link bg}</li>
     *   <li>{@link cm}</li>
     *   <li>{@link b.k.b.n}</li>
     *   <li>{@link b_}</li>
     *   <li>{@link j6}</li>
     *   <li>{@link gf}</li>
     *   <li>{@link dV}</li>
     *   <li>{@link hs}</li>
     * </ul>
     * 
     * @see #getConfigurationNames
     * @see #getConfigurationByType
     */
    public void addConfiguration( String configurationName, Map configurationFactories )
    {
        // The factory map is read only once, here. Later changes to it do not reach the stored
        // configuration. A value of the wrong type for its key fails here with a
        // ClassCastException.
        Configuration configuration = createConfiguration( configurationName, configurationFactories );
        // Replacing or removing a name does not change realizers that already hold the old
        // configuration object. They keep using it until another configuration is applied.
        this.configurations.put( configurationName, configuration );
    }
    
    /**
     * Returns the implementation of the given type held by the configuration
     * with the given name.
     *
     * @param configurationName the symbolic name of the configuration whose
     * implementation should be returned.
     * @param type the configuration type whose implementation must be returned
     * (one of the keys listed in {@link #addConfiguration}).
     *
     * @return the implementation of the given type, or null if no such configuration
     * exists or the type is not one of the known keys.
     */
    public Object getConfigurationByType( final String configurationName, final Class type )
    {
        // Keys are matched by class identity, so the exact key class must be passed. A subclass or
        // implementing class falls through to null.
        Configuration configuration = ( Configuration ) this.configurations.get( configurationName );
        if( configuration == null )
        {
            return null;
        }
        else if( type == Painter.class )
        {
            return configuration.painter;
        }
        else if( type == iJ.class )
        {
            return configuration.iJImpl;
        }
        else if( type == ep.class )
        {
            return configuration.epImpl;
        }
        else if( type == kE.class )
        {
            return configuration.kEImpl;
        }
        else if( type == ContainsTest.class )
        {
            return configuration.containsTest;
        }
        else if( type == IntersectionTest.class )
        {
            return configuration.intersectionTest;
        }
        else if( type == fn.class )
        {
            return configuration.fnImpl;
        }
        else if( type == ab.class )
        {
            return configuration.abImpl;
        }
        else if( type == gc.class )
        {
            return configuration.gcImpl;
        }
        else if( type == bg.class )
        {
            return configuration.bgImpl;
        }
        else if( type == cm.class )
        {
            return configuration.cmImpl;
        }
        else if( type == b.k.b.n.class )
        {
            return configuration.nImpl;
        }
        else if( type == b_.class )
        {
            return configuration.b_Impl;
        }
        else if( type == j6.class )
        {
            return configuration.j6Impl;
        }
        else if( type == gf.class )
        {
            return configuration.gfImpl;
        }
        else if( type == dV.class )
        {
            return configuration.dVImpl;
        }
        else if( type == hs.class )
        {
            return configuration.hsImpl;
        }
        else
        {
            // Null here cannot be told apart from a missing configuration name or an
            // implementation that was never supplied.
            return null;
        }
    }
    
    Configuration getDefaultConfiguration()
    {
        return this.defaultConfiguration;
    }
    
    /**
     * Unlike getConfigurationByType, an unknown name raises IllegalArgumentException instead of
     * returning null.
     */
    Configuration getConfiguration( final String configurationName )
    {
        Configuration configuration = ( Configuration ) this.configurations.get( configurationName );
        if( configuration == null )
        {
            throw new IllegalArgumentException( "Given configuration for " + "GenericNodeRealizer" + " does not exist: \"" + configurationName + "\"" );
        }
        return configuration;
    }
    
    /**
     * Sets the configuration with the given name on the given node realizer.
     *
     * @param configurationName the symbolic name of the configuration
     * to be applied. This corresponds to one of the names registered with
     * {@link #addConfiguration}.
     */
    public void applyConfiguration( final NodeRealizer nodeRealizer, final String configurationName )
    {
        Configuration newConfiguration = getConfiguration( configurationName );
        // Reapplying the same configuration object skips the refresh and repaint. Re-registering a
        // name creates a new object, so applying it again does refresh.
        if( nodeRealizer.configuration != newConfiguration )
        {
            nodeRealizer.configuration = newConfiguration;
            updateRealizer( nodeRealizer );
        }
    }
    
    /**
     * Returns an unmodifiable set of the names of all currently registered configurations.
     *
     * @return an unmodifiable set of the names of all currently registered configurations.
     * @see #addConfiguration
     * @see #removeConfiguration
     */
    public Set getConfigurationNames()
    {
        return this.configurationNames;
    }
    
    /**
     * Removes the configuration with the given name if present.
     *
     * @param configurationName the name of the configuration to be removed.
     * @see #addConfiguration
     */
    public void removeConfiguration( final String configurationName )
    {
        this.configurations.remove( configurationName );
    }
    
    static void updateRealizer( final NodeRealizer nodeRealizer )
    {
        
        // The j6 implementation is optional. When present it runs before the realizer refreshes
        // and repaints.
        j6 labelImpl = nodeRealizer.configuration.j6Impl;
        if( labelImpl != null )
        {
            labelImpl.apply( nodeRealizer );
        }
        
        nodeRealizer.refreshConfiguration();
        nodeRealizer.repaint();
    }
    
    static void applyNewConfiguration( final NodeRealizer nodeRealizer, final String id, Map configurationFactories )
    {
        // The configuration built here is never put into the map. It stays private to this
        // realizer and is absent from getConfigurationNames.
        nodeRealizer.configuration = createConfiguration( id, configurationFactories );
        updateRealizer( nodeRealizer );
    }
    
    private static Configuration createConfiguration( final String name, Map configurationFactories )
    {
        // Every key missing from the map leaves its field null. Keys other than the listed classes
        // are ignored.
        Configuration cfg = new Configuration( name );
        
        // install the implementation registered for each key type
        cfg.painter = ( Painter ) configurationFactories.get( Painter.class );
        cfg.iJImpl = ( iJ ) configurationFactories.get( iJ.class );
        cfg.epImpl = ( ep ) configurationFactories.get( ep.class );
        cfg.kEImpl = ( kE ) configurationFactories.get( kE.class );
        cfg.containsTest = ( ContainsTest ) configurationFactories.get( ContainsTest.class );
        cfg.intersectionTest = ( IntersectionTest ) configurationFactories.get( IntersectionTest.class );
        cfg.fnImpl = ( fn ) configurationFactories.get( fn.class );
        cfg.abImpl = ( ab ) configurationFactories.get( ab.class );
        cfg.gcImpl = ( gc ) configurationFactories.get( gc.class );
        cfg.bgImpl = ( bg ) configurationFactories.get( bg.class );
        cfg.cmImpl = ( cm ) configurationFactories.get( cm.class );
        cfg.nImpl = ( b.k.b.n ) configurationFactories.get( b.k.b.n.class );
        cfg.b_Impl = ( b_ ) configurationFactories.get( b_.class );
        cfg.j6Impl = ( j6 ) configurationFactories.get( j6.class );
        cfg.gfImpl = ( gf ) configurationFactories.get( gf.class );
        cfg.dVImpl = ( dV ) configurationFactories.get( dV.class );
        
        cfg.hsImpl = ( hs ) configurationFactories.get( hs.class );
        
        return cfg;
    }
}
