/*
 * Thrown when a GraphML stream cannot be read; the cause tells why.
 */
package app.markup.core.input;

import app.markup.core.handlers.HandlerException;

public class ParseException extends HandlerException {

    public ParseException(Throwable cause) {
        super(String.valueOf(cause.getMessage()));
        initCause(cause);
    }

}
