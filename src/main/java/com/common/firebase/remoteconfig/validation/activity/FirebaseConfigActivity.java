/*
 * Lists every entry of the FirebaseDataStore instance's dataMap as a FirebaseConfigItem in a plain
 * RecyclerView built in code. The list is filled once in onCreate and is not refreshed while the
 * screen stays open.
 */
package com.common.firebase.remoteconfig.validation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.firebase.remoteconfig.validation.model.FirebaseConfigItem;
import com.ixvonix.lib.ConfigAdapter;
import com.ixvonix.lib.FirebaseDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The remote-config check screen: every received entry by key, a tap opening the row in full.
 * Searching a key opens {@link AdmConfigSearchActivity} with it as "search_key".
 */
public class FirebaseConfigActivity extends AppCompatActivity {
    public static int defaultFlag;
    public ConfigAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfigAdapter();
        list.setAdapter(adapter);
        setContentView(list);
        List<FirebaseConfigItem> items = new ArrayList<>();
        // Copying into a TreeMap orders the rows by key, e.g. "a_flag" before "b_flag", whatever
        // order dataMap keeps; dataMap itself is only read.
        for (Map.Entry<String, String> entry : new TreeMap<>(FirebaseDataStore.provider.getInstance(this).dataMap).entrySet()) {
            items.add(new FirebaseConfigItem(entry.getKey(), entry.getValue()));
        }
        adapter.setItems(items);
    }
}
