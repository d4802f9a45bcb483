package com.ixvonix.lib;

/** Makes a fresh instance each time it is asked (a no-argument constructor handed around as a value). */
public interface InstanceConstructor {
    Object construct();
}
