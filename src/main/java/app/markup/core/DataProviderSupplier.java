/*
 * Returns the same data provider, given at construction, for every model context, so all contexts
 * share one provider instance.
 */
package app.markup.core;

import app.markup.core.model.ModelContext;
import app.reflect.DataProvider;

class DataProviderSupplier implements DataProviderFactory {

    private final DataProvider dataProvider;
    private final MarkupLoader loader;

    DataProviderSupplier(MarkupLoader loader, DataProvider dp) {
        super();
        this.loader = loader;
        this.dataProvider = dp;
    }

    public DataProvider getDataProvider(ModelContext context) {
        return this.dataProvider;
    }

}
