package app.markup.core;

/**
 * Generic interface to resolve class references to object instances at
 * runtime.
 */
public interface ClassResolver {

    /**
     * Creates an instance for the specified reference.
     * @param clazz Class reference to resolve instance for.
     * @return Instance for the specified class.
     */
    Object instantiate(Class clazz);

}
