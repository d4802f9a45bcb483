package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The exhibition page: a strip of pictures, hidden until they arrive, then shown from the second one. */
public final class ExhibitionFragment extends Fragment {
    public ExhibitionBinding binding;
    private final ExhibitionAdapter adapter = new ExhibitionAdapter();

    public ExhibitionAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExhibitionBinding.inflate(inflater, container, false);
        RecyclerView list = (RecyclerView) binding.rvExhibition;
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        list.setVisibility(View.INVISIBLE);
        return binding.root;
    }

    /** Redraws the strip with the adapter's current pictures. */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
