/*
 * A data provider that holds nothing; subclasses override get.
 */
package app.algo;

import app.base.DataProvider;

public class DataProviderAdapter implements DataProvider {
   public Object get(Object item) {
      return null;
   }
}
