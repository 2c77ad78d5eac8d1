package app.markup.core;

import app.util.Ints;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Type of a node's attribute value.
 */
public final class AttributeType implements Comparable {

    /**
     * The constructor fills this map. It is declared before the static block, so it exists when
     * the constants register. fromName and allTypes read it.
     */
    private static final Map BY_NAME = new HashMap();

    /**
     * Singular instance for int data type.
     */
    public static final AttributeType INT;

    /**
     * Singular instance for long data type.
     */
    public static final AttributeType LONG;

    /**
     * Singular instance for float data type.
     */
    public static final AttributeType FLOAT;

    /**
     * Singular instance for double data type.
     */
    public static final AttributeType DOUBLE;

    /**
     * Singular instance for string data type.
     */
    public static final AttributeType STRING;

    /**
     * Singular instance for boolean data type.
     */
    public static final AttributeType BOOLEAN;

    /**
     * Singular instance for complex data type.
     */
    public static final AttributeType COMPLEX;

    private final String name;
    private final int index;

    private AttributeType(String name, int index) {
        super();
        this.index = index;
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String toString() {
        return this.name;
    }

    /**
     * Returns all attribute types.
     */
    public static Collection allTypes() {
        // Returns the map's live value view, in hash order rather than index order.
        return BY_NAME.values();
    }

    /**
     * Returns name of this attribute type.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Compares this instance with another object using numeric order of
     * their indexes.
     */
    public int compareTo(Object o) {
        // Ordering follows index, not declaration order: COMPLEX has index 0 and sorts before INT
        // at 1.
        return Ints.compare(this.index, ((AttributeType) o).index);
    }

    /**
     * Returns the type constant with the given symbolic name.
     */
    public static AttributeType fromName(String name) {
        // Null and unknown names are rejected. Names are case-sensitive, so "INT" resolves and
        // "int" throws.
        if (name == null) {
            throw new NullPointerException("String value must not be null");
        }
        if (BY_NAME.containsKey(name)) {
            return (AttributeType) BY_NAME.get(name);
        } else {
            throw new IllegalArgumentException("Unknown String value "
                + name + " for enumeration");
        }
    }

    static {
        INT = new AttributeType("INT", 1);
        LONG = new AttributeType("LONG", 2);
        FLOAT = new AttributeType("FLOAT", 3);
        DOUBLE = new AttributeType("DOUBLE", 4);
        STRING = new AttributeType("STRING", 5);
        BOOLEAN = new AttributeType("BOOLEAN", 6);
        COMPLEX = new AttributeType("COMPLEX", 0);
    }

}
