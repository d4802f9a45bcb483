/*
 * Handles the push dialog's button clicks: mode 0 acts on the dialog's content and then dismisses
 * it, and any other mode only dismisses. The action depends on the content's open type: type 1
 * opens a store listing, type 2 opens a web page, and any other type shows a toast. Types 1 and 2
 * report the open through PushDialog.trackOpen, and every launch goes through startActivitySafely.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PushDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final PushDialog dialog;

    public PushDialogClickListener(PushDialog pushDialog, int i) {
        this.mode = i;
        this.dialog = pushDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PushDialog dialog = this.dialog;
                dialog.getClass();
                Context context = AppContext.get();
                PushMsgContentSmartCrossList pushMsgContentSmartCrossList = dialog.content;
                // When content is null every action is skipped, but the dialog is still dismissed
                // below.
                if (pushMsgContentSmartCrossList != null) {
                    int open_type = pushMsgContentSmartCrossList.getOpen_type();
                    if (open_type == 1) {
                        Log.i("PushDialog", "OPEN_TYPE_MARKET");
                        String pkgname = pushMsgContentSmartCrossList.getPkgname();
                        String referrer = pushMsgContentSmartCrossList.getReferrer();
                        Intent intent = new Intent();
                        // An empty package name or referrer falls back to a fixed default before
                        // the URL is built.
                        if (TextUtils.isEmpty(pkgname)) {
                            pkgname = "com.emoji.ikeyboard";
                        }
                        if (TextUtils.isEmpty(referrer)) {
                            referrer = "smartcross";
                        }
                        String utmContent = TextUtils.isEmpty("") ? "smartcross" : "";
                        // The referrer value carries its own query string percent-encoded (%3D for
                        // = and %26 for &), so utm_source, utm_medium and utm_term all travel
                        // inside one referrer parameter.
                        Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + pkgname + "&referrer=utm_source%3D" + referrer + "%26utm_medium%3Dcpc%26utm_term%3D" + utmContent);
                        try {
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(parse);
                            // The first attempt targets the store app's package. If starting it
                            // throws, the catch retries the same URI as a browsable view with no
                            // package, and a toast reports when both attempts fail.
                            intent.setPackage("com.android.vending");
                            intent.setFlags(268435456);
                            startActivitySafely(context, intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                intent.setData(parse);
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.addCategory("android.intent.category.BROWSABLE");
                                intent.setFlags(268468224);
                                intent.setPackage(null);
                                startActivitySafely(context, intent);
                            } catch (Exception unused) {
                                Toast.makeText(context, "No Market", 0).show();
                            }
                        }
                        PushDialog.trackOpen(pushMsgContentSmartCrossList);
                    } else if (open_type != 2) {
                        Toast.makeText(context, "OPEN_TYPE_DEFAULT", 1).show();
                    } else {
                        Log.e("PushDialog", pushMsgContentSmartCrossList.getH5_url());
                        // Matches an "&jump=1" marker, allowing spaces around the name and the
                        // equals sign; for example "page?a=1&jump=1&b=2" becomes "page?a=1&b=2"
                        // once the match is removed.
                        Matcher matcher = Pattern.compile("\\& *jump *= *1").matcher(pushMsgContentSmartCrossList.getH5_url());
                        if (matcher.find()) {
                            String replace = pushMsgContentSmartCrossList.getH5_url().replace(matcher.group(), "");
                            // A marked page goes to another app's webpage action with source and
                            // title extras; if that launch throws, the stripped URL opens through
                            // LinkOpener instead.
                            Intent intent2 = new Intent("com.qisi.launch.webpage.from.external");
                            intent2.putExtra("key_source", "theme");
                            intent2.putExtra("page_title", "activity");
                            intent2.putExtra("page_url", replace);
                            intent2.setPackage("com.qisiemoji.inputmethod");
                            try {
                                startActivitySafely(context, intent2);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                LinkOpener.openUrl(context, replace);
                            }
                        } else {
                            // An unmarked URL opens unchanged through LinkOpener.
                            LinkOpener.openUrl(context, pushMsgContentSmartCrossList.getH5_url());
                        }
                        PushDialog.trackOpen(pushMsgContentSmartCrossList);
                    }
                }
                dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * Logs a marker line and does nothing for a null intent; otherwise it passes the intent to
     * BrandSafetyUtils.detectAdClick and then starts it, so exceptions from startActivity reach
     * the callers' catch blocks.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        context.startActivity(intent);
    }
}
