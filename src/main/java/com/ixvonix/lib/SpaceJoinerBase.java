/*
 * Serializable base that holds a shared joiner, which separates parts with one space.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public abstract class SpaceJoinerBase implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final TextJoiner SPACE_JOINER = new TextJoiner(" ");
}
