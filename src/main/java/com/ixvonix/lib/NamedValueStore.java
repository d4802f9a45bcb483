/*
 * Contract for a store of value lists kept under string names.
 */
package com.ixvonix.lib;

import java.util.List;
import java.util.Set;

public interface NamedValueStore {
   Set getKeys();

   List getValues(String name);

   void putAll(Iterable values, String name);

   Set names();
}
