/*
 * String-valued parameter map whose toString prints "Parameters " followed by its entries; storage
 * and lookup come from StringValuesMap.
 */
package com.ixvonix.lib;

import java.util.Map;

public final class ParameterMap extends StringValuesMap implements ParameterValues {
    @Override
    public final String toString() {
        return "Parameters " + entries();
    }

    public ParameterMap(Map map) {
        super(map);
    }
}
