package com.ixvonix.lib;

import androidx.activity.ComponentActivity;

/** A screen that owns a BillingViewModel (SwitchTask kind 17). */
public class ViewModelOwner extends ComponentActivity {
}
