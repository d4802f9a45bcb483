package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BadgeQuestAdapter;

/** The badge quests, ranked; a quest's "collect more" finishes this screen once the picture list opens. */
public final class BadgeQuestActivity extends BaseActivity {
    public BadgeQuestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BadgeQuestAdapter(this);
        list.setAdapter(adapter);
        setContentView(list);
    }
}
