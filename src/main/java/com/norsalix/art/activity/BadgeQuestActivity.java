package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BadgeQuestAdapter;
import com.ixvonix.lib.ContentRepository;
import com.ixvonix.lib.ItemRank;
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog;

/**
 * The badge quests, ranked; a quest's "collect more" finishes this screen once the picture list opens.
 * Opened on a badge ("badgeKey", a push), it shows that badge's detail once the quests arrive.
 */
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
        ContentRepository.getBadgeList().observe(this, badges -> {
            adapter.items = badges;
            adapter.notifyDataSetChanged();
            String badgeKey = getIntent().getStringExtra("badgeKey");
            for (ItemRank badge : badges) {
                if (badge.badgeKey != null && badge.badgeKey.equals(badgeKey)) {
                    getIntent().removeExtra("badgeKey");
                    BadgeQuestDetailDialog.newInstance(badge, false).show(getSupportFragmentManager(), "badge_quest_detail");
                }
            }
        });
    }
}
