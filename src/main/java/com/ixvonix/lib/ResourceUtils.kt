package com.ixvonix.lib

import android.content.res.Resources

/** Resources looked up by name. */
object ResourceUtils {
    /** The id of resource [name] of [type] in [packageName]; 0 when there is none. */
    @JvmStatic
    fun getIdentifier(resources: Resources, name: String, type: String, packageName: String): Int =
        resources.getIdentifier(name, type, packageName)
}
