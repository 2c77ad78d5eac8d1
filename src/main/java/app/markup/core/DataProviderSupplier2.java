package app.markup.core;

import app.markup.core.output.Element;
import app.reflect.DataProvider;

/**
 * Returns the same provider for every target element, including null.
 */
class DataProviderSupplier2 implements DataProviderFactory
{
   private final DataProvider dataProvider;
   private final Serializer serializer;

   DataProviderSupplier2(Serializer serializer, DataProvider provider)
   {
      this.serializer = serializer;
      this.dataProvider = provider;
   }

   public DataProvider getDataProvider(Element target)
   {
      return this.dataProvider;
   }

}
