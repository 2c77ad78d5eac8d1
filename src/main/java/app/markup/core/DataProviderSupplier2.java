/*
 * Holds one DataProvider given at construction and hands it back from getDataProvider, so every
 * caller of this factory shares that single provider object.
 */
package app.markup.core;

import app.markup.core.model.ModelContext;
import app.reflect.DataProvider;

/**
 * Returns the same provider for every model context, including null.
 */
class DataProviderSupplier2 implements DataProviderFactory
{
   private final DataProvider dataProvider;
   private final MarkupLoader loader;

   DataProviderSupplier2(MarkupLoader loader, DataProvider provider)
   {
      this.loader = loader;
      this.dataProvider = provider;
   }

   public DataProvider getDataProvider(ModelContext context)
   {
      return this.dataProvider;
   }

}
