package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The badge quests still open. It starts with the loading view showing; once quests arrive it
 * shows the list, or the empty view when there are none.
 */
public class BadgeListFragment extends Fragment {
    public View loadingView;
    public View rvList;
    public View noDataView;
    public BadgeListAdapter adapter;
    public ViewModelImpl badgeListViewModel;

    protected BadgeListAdapter createAdapter() {
        return new BadgeListAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_badge_list, container, false);
        loadingView = root.findViewById(R.id.loading_view);
        noDataView = root.findViewById(R.id.badge_no_data);
        RecyclerView list = root.findViewById(R.id.rv_badge_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = createAdapter();
        list.setAdapter(adapter);
        rvList = list;
        return root;
    }

    /** Shows the list and hides the empty view. */
    public void showList() {
        rvList.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }
}
