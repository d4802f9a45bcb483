package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;

/** The views of the remote-config search screen: the search field and the list of matching config entries. */
public final class AdmConfigBinding {
    public final View root;
    public final View searchInput;
    public final View recyclerView;

    private AdmConfigBinding(View root) {
        this.root = root;
        this.searchInput = root.findViewById(R.id.adm_config_search_input);
        this.recyclerView = root.findViewById(R.id.adm_config_list);
    }

    public static AdmConfigBinding inflate(LayoutInflater inflater) {
        return new AdmConfigBinding(inflater.inflate(R.layout.activity_adm_config_search, null, false));
    }
}
