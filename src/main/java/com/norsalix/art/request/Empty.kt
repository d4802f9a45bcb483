package com.norsalix.art.request

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Body of a response whose content is not read: any JSON object is accepted.
 */
@JsonObject
class Empty
