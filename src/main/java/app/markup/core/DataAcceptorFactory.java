package app.markup.core;

import app.markup.core.handlers.ElementContext;
import app.reflect.DataAcceptor;

/**
 * Creates instances of data accumulators.
 */
interface DataAcceptorFactory {

    /**
     * If this returns null, ConditionalHandler installs no handler for the element.
     */
    DataAcceptor getDataAcceptor(ElementContext context);

}
