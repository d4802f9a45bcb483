package com.norsalix.art.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the promotion and store screens.
 */
public abstract class BasePromotionActivity extends AppCompatActivity {
    /** Whether the promotion screens use the card style (the promotion flavour shows its hint plans as cards). */
    public static boolean isCardStyle;
}
