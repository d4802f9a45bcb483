/*
 * Writes the value passed to invoke into a ConstellationsFragment, with kind choosing the target.
 * Kind 0 stores the given list as unlockedTasks, and any other kind replaces the contents of
 * selectedItems with the given set. Both branches return UnitValue.INSTANCE.
 */
package com.ixvonix.lib;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CollectionFieldSetter implements Callback2 {
    public final int kind;
    public final ConstellationsFragment fragment;

    public CollectionFieldSetter(ConstellationsFragment constellationsFragment, int i) {
        this.kind = i;
        this.fragment = constellationsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue result = UnitValue.INSTANCE;
        ConstellationsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    List constellationData = (List) obj;
                    KotlinChecks.checkNotNull(constellationData);
                    // The list reference itself is stored, so the fragment shares it with the
                    // caller.
                    fragment.unlockedTasks = constellationData;
                    return result;
                }
            default:
                {
                    Set selected = (Set) obj;
                    // selectedItems is cleared before the null check, so a null set still empties
                    // it before the check fails.
                    fragment.selectedItems.clear();
                    Set items = fragment.selectedItems;
                    KotlinChecks.checkNotNull(selected);
                    items.addAll((Collection) selected);
                    return result;
                }
        }
    }
}
