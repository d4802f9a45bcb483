/*
 * Shows a search field seeded from the "search_key" extra above a list backed by a ConfigAdapter.
 * Each search copies the field's text into searchText and then launches a SearchConfigTask in this
 * activity's lifecycle scope, so the text is stored before the task starts. A search runs once at
 * creation and again on each search, done or Enter action from the keyboard.
 */
package com.common.firebase.remoteconfig.validation.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdmConfigBinding;
import com.ixvonix.lib.ConfigAdapter;
import com.ixvonix.lib.FuriousRacingEventFragmentFactory;
import com.ixvonix.lib.SearchConfigTask;

/**
 * Searches the received remote-config entries: the field starts with the "search_key" it was
 * opened with; the entries whose key contains {@link #searchText} are listed.
 */
public class AdmConfigSearchActivity extends AppCompatActivity {
    public static int defaultFlag;
    public AdmConfigBinding binding;
    /**
     * Starts as "" and is overwritten by search() before every task launch.
     */
    public String searchText = "";
    public final ConfigAdapter adapter = new ConfigAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdmConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText input = (EditText) binding.searchInput;
        String key = getIntent().getStringExtra("search_key");
        // A missing extra leaves the field empty, so the first search reads "" rather than null.
        input.setText(key == null ? "" : key);
        input.setOnEditorActionListener((v, actionId, event) -> {
            // event is null for soft-keyboard actions, hence the check before reading its key
            // code; returning true consumes the action, false lets the field handle it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
        search();
    }

    private void search() {
        // Copied before the launch so searchText holds this search's query, not the previous one.
        searchText = ((EditText) binding.searchInput).getText().toString();
        FuriousRacingEventFragmentFactory.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SearchConfigTask(this, null), 3);
    }
}
