package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The views of the exhibition page: the picture strip, hidden until its pictures arrive. */
public final class ExhibitionBinding {
    public final View root;
    public final View rvExhibition;

    private ExhibitionBinding(View root) {
        this.root = root;
        this.rvExhibition = root.findViewById(R.id.rv_exhibition);
    }

    public static ExhibitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ExhibitionBinding(inflater.inflate(R.layout.fragment_exhibition, parent, attachToParent));
    }
}
