package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * The "log in" button of My Works: opens the sign-in screen (request 9002) unless a cloud sync
 * is running.
 */
public final class LoginButtonHandler extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button login = new Button(requireContext());
        login.setText("Log in");
        login.setOnClickListener(new ActionClickListener(24, this, requireActivity()));
        return login;
    }
}
