/*
 * Declares an Iterable subtype that restates iterator() but adds no members of its own.
 */
package com.jetbrains.collections;

import java.util.Iterator;

public interface ItemIterable<T> extends Iterable<T> {
    Iterator<T> iterator();
}
