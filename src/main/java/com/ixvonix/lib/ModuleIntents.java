/*
 * Builds the intent that opens ModuleDetailActivity on a module, named by its type and key, and
 * optionally on one of its pictures by the brief's id.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/** Opens a module's detail page on one of its pictures. */
public final class ModuleIntents {
    private ModuleIntents() {
    }

    public static Intent createModuleIntent(Context context, int moduleType, String moduleKey, PaintingTaskBrief brief) {
        Intent intent = new Intent(context, ModuleDetailActivity.class);
        intent.putExtra("extra_module_type", moduleType);
        intent.putExtra("extra_module_key", moduleKey);
        // With a null brief the extra_id extra is left out, so the detail page receives no picture
        // id to open on.
        if (brief != null) {
            intent.putExtra("extra_id", brief.getId());
        }
        return intent;
    }
}
