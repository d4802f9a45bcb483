/*
 * Builds the ordered list of ads that a save-finish banner view loads, and passes every touch to a
 * tracking helper before normal dispatch. The adList getter uses one of three sources. When native
 * ads are switched off, it returns a single placeholder entry. When a config string is present, it
 * parses entries from that JSON. Otherwise, it returns the first entry of the
 * "ad_location_save_finish" location with an effect parsed from a built-in JSON default. Parsing
 * failures are reported to Crashlytics for a sampled share of cases, and the getter then falls
 * back to the parent's list.
 */
package com.norsalix.art.ad

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvonix.lib.AdData
import com.ixvonix.lib.AdLocations
import com.ixvonix.lib.AdSwitches
import com.ixvonix.lib.AdTypes
import com.ixvonix.lib.CollectionsUtils
import com.ixvonix.lib.ListUtils
import com.ixvonix.lib.RandomSource
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import org.json.JSONException
import org.json.JSONObject

open class SaveFinishNativeAdView(context: Context, attrs: AttributeSet?) : BannerAdView(context, attrs) {
    override val adList: List<AdData> get() {
        if (!AdSwitches.isNativeAdEnabled()) {
            // With native ads off, callers still get a non-empty list: one entry with an empty id
            // and type code 3. No config is parsed.
            return ListUtils.listOf(AdData("", 3))
        }

        FirebaseRemoteConfigManager.getInstance()
        // Remote ad configuration; it is empty here, so the built-in effect below is used
        val config = ""
        if (!TextUtils.isEmpty(config)) {
            try {
                // The effect is parsed once, before both loops, and the same object is assigned to
                // every admob_native_ad entry.
                val effect = try {
                    // If the configured effect cannot be parsed, the finish banner's default
                    // remote config supplies the effect instead.
                    parseEffectConfig(config)
                } catch (e: Exception) {
                    parseEffectConfig(FirebaseRemoteConfigManager.mediationFinishBannerOrderAndType)
                }
                val json = JSONObject(config)
                // "ads" takes priority. When it yields at least one entry, "concurrent" is never
                // read.
                if (json.has("ads")) {
                    val ads = json.getJSONArray("ads")
                    if (ads.length() > 0) {
                        val list = ArrayList<AdData>()
                        for (i in 0 until ads.length()) {
                            val item = ads.getJSONObject(i)
                            val adType = item.getString("type")
                            val adId = item.getString("id")
                            // In "ads", an unknown type makes require throw. The generic catch
                            // below handles it, so one bad entry discards the whole config and
                            // super.adList is used.
                            require(AdTypes.isValid(adType)) { "Wrong adType $adType" }
                            val ad = AdData(adId, AdTypes.toTypeCode(adType))
                            if ("admob_native_ad" == adType) {
                                ad.effect = effect
                            }
                            list.add(ad)
                        }
                        if (list.size > 0) {
                            return list
                        }
                    }
                }
                // Unlike "ads", invalid types here are dropped one at a time and the valid entries
                // are kept.
                if (json.has("concurrent")) {
                    val concurrent = json.getJSONArray("concurrent")
                    if (concurrent.length() > 0) {
                        val list = ArrayList<AdData>()
                        for (i in 0 until concurrent.length()) {
                            val item = concurrent.getJSONObject(i)
                            val adType = item.getString("type")
                            val adId = item.getString("id")
                            if (AdTypes.isValid(adType)) {
                                val ad = AdData(adId, AdTypes.toTypeCode(adType))
                                if ("admob_native_ad" == adType) {
                                    ad.effect = effect
                                }
                                list.add(ad)
                            } else {
                                // Invalid entries are skipped and reported as a sampled non-fatal
                                val error = Exception("Wrong adType $adType")
                                val manager = FirebaseRemoteConfigManager.getInstance()
                                // A zero or negative remote ratio is treated as 100.
                                var ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
                                if (ratio <= 0L) {
                                    ratio = 100L
                                }
                                // An error is reported when the ratio exceeds the random draw. For
                                // example, with ratio 25, a draw of 10 reports and a draw of 40
                                // does not.
                                if (ratio.toInt() > RandomSource.defaultRandom.nextInt(0, 100)) {
                                    FirebaseCrashlytics.getInstance().recordException(error)
                                }
                            }
                        }
                        // If every entry was skipped, the getter falls through to super.adList
                        // instead of returning an empty list.
                        if (list.size > 0) {
                            return list
                        }
                    }
                }
            } catch (e: JSONException) {
                // A malformed config or a missing "type" or "id" field lands here. The error is
                // reported for a sampled share and the getter then uses the parent's list.
                e.printStackTrace()
                val manager = FirebaseRemoteConfigManager.getInstance()
                val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
                if ((if (ratio <= 0L) 100L else ratio).toInt() > RandomSource.defaultRandom.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } catch (e: Exception) {
                val manager = FirebaseRemoteConfigManager.getInstance()
                val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
                if ((if (ratio <= 0L) 100L else ratio).toInt() > RandomSource.defaultRandom.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // Any config path that did not return a non-empty list ends here.
            return super.adList
        }

        val defaultConfig = "{\n" +
                "  \"effect\": {\n" +
                "    \"heartbeat\": 0,\n" +
                "    \"flash\": false,\n" +
                "    \"btn_shape\": \"rect\",\n" +
                "    \"btn_color\": \"#15E1F7\",\n" +
                "    \"btn_radius\": 3,\n" +
                "    \"bg_color\": \"#FFFFFFFF\",\n" +
                "    \"title_color\": \"#FF3DA8FF\",\n" +
                "    \"desc_color\": \"#FF3DA8FF\",\n" +
                "    \"border_color\": \"#FFFFFFFF\",\n" +
                "    \"version\": 4\n" +
                "  }\n" +
                "}"

        val effect = parseEffectConfig(defaultConfig)

        val location = AdLocations.getAdList("ad_location_save_finish")

        // first() throws if the location has no entries. Only the first entry is returned, with
        // the built-in effect attached.
        val adData = location.first()
        adData.effect = effect
        return ListUtils.listOf(adData)
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Each touch goes to DetectTouchUtils with this view first. The parent's dispatch result
        // is returned unchanged.
        DetectTouchUtils.viewOnTouch("bolts", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
