package com.norsalix.art.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Lays out the colour groups in one row (portrait) or one column (landscape). */
class GroupIdLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
