/*
 * What cells belong to: a model that also stores data by key.
 */
package app.reflect;

import app.data.DataStore;

public interface Owner extends DataStore {
}
