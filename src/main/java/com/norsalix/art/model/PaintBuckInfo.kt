package com.norsalix.art.model

/** The paint bucket's state on the painting screen: whether it is painting sections by itself. */
class PaintBuckInfo {
    var autoPainting: Boolean = false
    var alreadyUseBucket: Boolean = false
}
