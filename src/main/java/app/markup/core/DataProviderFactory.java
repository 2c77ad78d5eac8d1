package app.markup.core;

import app.markup.core.model.ModelContext;
import app.reflect.DataProvider;

/**
 * Creates instances of data providers.
 */
interface DataProviderFactory {

    /**
     * Supplies the data provider for the given model context.
     */
    DataProvider getDataProvider(ModelContext ctx);

}
