/*
 * Wraps the modules listed under the "module_list" JSON key, defaulting to empty.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ModuleList(
    @JsonField(name = ["module_list"])
    var modulesList: List<Module> = emptyList()
)
