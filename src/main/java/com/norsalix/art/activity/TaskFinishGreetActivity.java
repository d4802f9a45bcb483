package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ModelFactory;
import com.ixvonix.lib.RewardViewModel;

/**
 * The greeting shown when a picture is finished ({@code extra_task_id}); leaving it releases its
 * reward model first.
 */
public final class TaskFinishGreetActivity extends BaseActivity {
    public static int defaultFlag;
    public RewardViewModel modelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String taskId = getIntent().getStringExtra("extra_task_id");
        modelView = new ViewModelProvider(this, new ModelFactory(getApplication(), taskId == null ? "" : taskId)).get(RewardViewModel.class);
    }
}
