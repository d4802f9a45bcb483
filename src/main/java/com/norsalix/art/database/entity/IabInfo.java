package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A recorded in-app purchase: product id, purchase token and time.
 */
@Entity(tableName = "iab_info")
public class IabInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String sku = "";

    @ColumnInfo(name = "purchase_token")
    public String purchaseToken;

    @ColumnInfo(name = "purchase_time")
    public long purchaseTime;
}
