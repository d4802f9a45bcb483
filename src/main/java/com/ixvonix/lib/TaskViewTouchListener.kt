package com.ixvonix.lib

/** The painting view's tap listener: it takes over painting the tapped section. */
interface TaskViewTouchListener : PaintTouchListener
