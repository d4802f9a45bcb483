package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvonix.lib.ValueBox;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The debug list of the events this run reported to the report server: each entry is the event
 * name with its parameters.
 */
public class EventReportActivity extends AppCompatActivity {
    public static final Lazy<List<ValueBox<Bundle>>> reportedEvents = LazyKt.lazy(ArrayList::new);
}
