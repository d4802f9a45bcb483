package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The gallery's model for one task list: its key ("" for the whole gallery), the page it serves
 * ("gallery") and a flag the page passes. The home screen creates it early so that its gallery
 * tab finds it ready.
 */
public final class GalleryViewModel extends AndroidViewModel {
    public final String key;
    public final String from;
    public final boolean flag;

    public GalleryViewModel(Application application, String key, String from, boolean flag) {
        super(application);
        this.key = key;
        this.from = from;
        this.flag = flag;
    }
}
