package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** A library page made of modules (rows of pictures under a title); a title tap opens the module. */
public class ModuleFragment extends Fragment {
}
