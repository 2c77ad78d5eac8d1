/*
 * Forwards each document to the loader's readDocument method, so the loader does the reading and
 * any HandlerException reaches the caller.
 */
package app.markup.core;

import app.markup.core.handlers.DeserializationCallback;
import app.markup.core.handlers.DocumentData;
import app.markup.core.handlers.HandlerException;

class DocumentCallback implements DeserializationCallback {

    private final MarkupLoader loader;

    DocumentCallback(MarkupLoader loader) throws HandlerException {
        super();
        this.loader = loader;
    }

    public void deserialize(DocumentData document) throws HandlerException {
        this.loader.readDocument(document);
    }

}
