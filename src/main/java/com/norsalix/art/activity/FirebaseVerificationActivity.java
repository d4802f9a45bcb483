/*
 * Shows the Firebase values held by FirebaseDataStore in a one-column list and reports whether and
 * when data arrived. onCreate fills the adapter's configMap and key list from the store's dataMap,
 * sorts the keys and notifies the adapter. It then fills two text views from the store's
 * receivedTime.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.FirebaseConfigAdapter;
import com.ixvonix.lib.FirebaseDataStore;
import com.ixvonix.lib.IndexedComparator;
import com.ixvonix.lib.LayoutIds;
import com.ixvonix.lib.ViewIds;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class FirebaseVerificationActivity extends BaseActivity {
    public static final int REQUEST_CODE;
    public RecyclerView rvList;
    public FirebaseConfigAdapter firebaseAdapter;
    public AppCompatTextView tvReceived;
    public AppCompatTextView tvReceivedTime;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_firebase_verification);
        rvList = findViewById(ViewIds.rv_firebase_list);
        firebaseAdapter = new FirebaseConfigAdapter(this);
        rvList.setAdapter(firebaseAdapter);
        // A GridLayoutManager with span count 1, oriented with 1 (the VERTICAL constant), lays
        // items out as a plain vertical list.
        LinearLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(1);
        rvList.setLayoutManager(manager);

        // 用已接收的数据刷新列表，键按顺序排列
        HashMap dataMap = FirebaseDataStore.provider.getInstance(this).dataMap;
        LinkedHashMap configMap = firebaseAdapter.configMap;
        // The map and key list are cleared before being refilled, so a repeated onCreate does not
        // leave stale entries behind.
        configMap.clear();
        configMap.putAll(dataMap);
        ArrayList keys = firebaseAdapter.keys;
        keys.clear();
        Set keySet = dataMap.keySet();
        // Keys are copied out of the map's key set and sorted with IndexedComparator, so the row
        // order no longer depends on HashMap iteration.
        keys.addAll((Collection) CollectionUtils.sortedWith(new IndexedComparator(9), keySet));
        firebaseAdapter.notifyDataSetChanged();

        tvReceived = findViewById(ViewIds.tv_received_value);
        tvReceivedTime = findViewById(ViewIds.tv_received_time_value);
        long value = FirebaseDataStore.provider.getInstance(this).receivedTime;
        // Prints "true" for any non-zero receivedTime and "false" for 0. With 0, the line below
        // shows the epoch start in local time.
        tvReceived.setText(String.valueOf(value != 0L));
        tvReceivedTime.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss",
                new Date(value)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch is passed to DetectTouchUtils before normal dispatch, as on the store
        // screen.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }
}
