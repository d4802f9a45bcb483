package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The module event's "colour next" screen: the preview of the next task (taskBrief) in ivPreview.
 */
public final class ModuleEventColorNextActivity extends BaseActivity {
    public PaintingTaskBrief taskBrief;
    public AppCompatImageView ivPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_event_color_next);
        ivPreview = findViewById(R.id.iv_preview);
    }
}
