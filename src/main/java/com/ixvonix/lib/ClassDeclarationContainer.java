/*
 * Kotlin declaration container that also exposes its Java class.
 */
package com.ixvonix.lib;

import kotlin.reflect.KDeclarationContainer;

public interface ClassDeclarationContainer extends KDeclarationContainer {
    Class getJavaClass();
}
