package com.norsalix.art.database.entity;

/**
 * A stored gift; gifts are listed by sortValue, highest first.
 */
public class Gift {
    public long sortValue;
}
