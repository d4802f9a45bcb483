package com.ixvonix.lib;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.norsalix.art.model.Owner;

/**
 * Room converters of the resource table: a picture's owner is kept as JSON text.
 */
public final class ResourceConverters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static Owner toOwner(String json) {
        return json == null ? null : GSON.fromJson(json, Owner.class);
    }

    @TypeConverter
    public static String fromOwner(Owner owner) {
        return owner == null ? null : GSON.toJson(owner);
    }
}
