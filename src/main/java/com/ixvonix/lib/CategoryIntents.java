package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

/**
 * Intents for the category screen.
 */
public final class CategoryIntents {
    private CategoryIntents() {
    }

    /** Opens the gallery of the category `key` under the title `title`. */
    public static Intent createCategoryIntent(Context context, String key, String title) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.norsalix.art.activity.CategoryDetailActivity");
        intent.putExtra("extra_key", key);
        intent.putExtra("extra_title", title);
        return intent;
    }
}
