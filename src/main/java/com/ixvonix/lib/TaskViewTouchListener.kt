package com.ixvonix.lib

/** The painting view's tap listener (the painting screen's PaintTouchHandler): it takes over painting the tapped section. */
typealias TaskViewTouchListener = PaintTouchListener
