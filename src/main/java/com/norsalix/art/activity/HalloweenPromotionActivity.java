package com.norsalix.art.activity;

/** The subscription promotion under its Halloween entry: the same screen as the Christmas one. */
public class HalloweenPromotionActivity extends ChristmasPromotionActivity {
}
