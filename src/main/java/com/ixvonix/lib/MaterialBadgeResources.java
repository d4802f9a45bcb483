/*
 * Holds one mutable static resource id for a badge content description.
 */
package com.ixvonix.lib;

public abstract class MaterialBadgeResources {
    public static int mtrl_badge_content_description = 2131820553;
}
