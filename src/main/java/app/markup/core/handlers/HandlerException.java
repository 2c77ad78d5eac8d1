/*
 * Thrown when a GraphML document cannot be read.
 */
package app.markup.core.handlers;

public class HandlerException extends Exception {

    public HandlerException(String message) {
        super(message);
    }

}
