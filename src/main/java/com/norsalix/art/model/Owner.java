package com.norsalix.art.model;

/**
 * The user who made a shared (UGC) picture, as kept with the picture's resource record.
 */
public class Owner {
    public String id;
    public String name;
    public String avatar;
}
