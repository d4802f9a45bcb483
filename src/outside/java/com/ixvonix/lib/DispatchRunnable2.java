/*
 * Packs one deferred call into a Runnable. taskType picks which call run() makes, target is the
 * object it acts on, and intArg and objArg are its arguments, cast to whatever types that branch
 * expects. Several branches load a preview image with Glide into an event task view. The rest
 * forward the two arguments to helpers on activity-result, DRM, listener-set and ad objects. The
 * fields are final and set once, so a runnable repeats the same call each time it runs.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Pair;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.util.ListenerSet;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.CardEventTaskView;
import com.norsalix.art.view.ConstellationsTaskView;
import com.norsalix.art.view.FuriousRacingTaskView;
import com.norsalix.art.view.PrincessEventTaskView;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate;
import com.zmaticoo.sdk.flow.api.ApiResultCallback;
import com.zmaticoo.sdk.flow.api.DatabaseApiProvider;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

import java.io.Serializable;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 22 each have their own case, and any other value,
     * negative or above 22, takes the default branch.
     */
    public final int taskType;
    public final Object target;
    /**
     * Passed on as the int argument; in the image branches, 1 selects a tall 16:9 target size and
     * any other value a square one.
     */
    public final int intArg;
    /**
     * Cast per branch to an image URL string, a result wrapper, an exception, a listener, an
     * event, a pair or a collection; a mismatched type throws ClassCastException when run()
     * executes.
     */
    public final Object objArg;

    public DispatchRunnable2(Object target, int intArg, Object objArg, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.intArg = intArg;
        this.objArg = objArg;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                BadgeEventTaskView badgeView = (BadgeEventTaskView) this.target;
                AppCompatImageView appCompatImageView = badgeView.previewImage;
        
                // The load is skipped when the view's context is no longer alive, so a runnable
                // posted before the screen closed does nothing.
                if (ContextUtil.isContextAlive(appCompatImageView.getContext())) {
                    AppCompatImageView iv = badgeView.previewImage;
        
                    // Width is capped at 512 pixels; a view that is not laid out yet reports width
                    // 0 and keeps 512.
                    int maxWidth = 512;
                    if (iv.getWidth() > 0) {
                        maxWidth = Math.min(iv.getWidth(), 512);
                    }
                    // For width 300 and intArg 1 the height is (int)(1.777… × 300) = 533; for an
                    // unmeasured view with intArg 1 it is 512 × 16/9 truncated to 910; with any
                    // other intArg the height equals the width.
                    int maxHeight = (int) ((this.intArg == 1 ? 16f / 9f : 1f) * maxWidth);
                    Context context = iv.getContext();
                    ((RequestBuilder)Glide.with(context).load((String) this.objArg)
                            .addListener(new BadgeRequestListener(badgeView, 1))
                            .override(maxWidth, maxHeight)
                    ).into(iv);
                }
                break;
            }
            case 1: {
                CardEventTaskView cardView = (CardEventTaskView) this.target;
                AppCompatImageView appCompatImageView2 = cardView.previewImage;
        
                if (ContextUtil.isContextAlive(appCompatImageView2.getContext())) {
                    AppCompatImageView iv2 = cardView.previewImage;
        
                    // Unlike the badge branch, this one ignores the view's current width, so the
                    // requested size is always 512 wide and either 512 or 910 tall.
                    int maxWidth = 512;
                    int maxHeight = (int) ((this.intArg == 1 ? 16f / 9f : 1f) * maxWidth);
                    Context context2 = iv2.getContext();
                    ((RequestBuilder)Glide.with(context2).load((String) this.objArg)
                            .addListener(new CardRequestListener(cardView, 1))
                            .override(maxWidth, maxHeight)
                    ).into(iv2);
                }
                break;
            }
            case 2: {
                // Unwraps the value held by the synchronous result and hands it, together with
                // intArg, to the registry's a method; the value must be Serializable or the cast
                // throws.
                Object resultObj = ((ActivityResultContract.SynchronousResult) this.objArg).a;
                ((ComponentActivity$activityResultRegistry$1) this.target).a(this.intArg, (Serializable) resultObj);
                break;
            }
            case 3: {
                // The send exception travels as an extra on a result intent with the intent-sender
                // request action, instead of being thrown.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.objArg);
                ((ComponentActivity$activityResultRegistry$1) this.target).b(this.intArg, 0, intent);
                break;
            }
            case 4: {
                ConstellationsTaskView constellationsView = (ConstellationsTaskView) this.target;
                AppCompatImageView appCompatImageView4 = constellationsView.previewImage;
        
                // Same sizing as the badge branch: width capped by the laid-out width, height
                // scaled by intArg.
                if (ContextUtil.isContextAlive(appCompatImageView4.getContext())) {
                    AppCompatImageView iv4 = constellationsView.previewImage;
        
                    int maxWidth = 512;
                    if (iv4.getWidth() > 0) {
                        maxWidth = Math.min(iv4.getWidth(), 512);
                    }
                    int maxHeight = (int) ((this.intArg == 1 ? 16f / 9f : 1f) * maxWidth);
                    Context context4 = iv4.getContext();
                    ((RequestBuilder)Glide.with(context4).load((String) this.objArg)
                            .addListener(new ConstellationsRequestListener(constellationsView, 1))
                            .override(maxWidth, maxHeight)
                    ).into(iv4);
                }
                break;
            }
            case 5: {
                // Forwards the int and the callback to the provider's a method unchanged.
                int tag = this.intArg;
                ApiResultCallback callback = (ApiResultCallback) this.objArg;
                ((DatabaseApiProvider) this.target).a(tag, callback);
                break;
            }
            // The writer's b field receives intArg and objArg; objArg must be Serializable or the
            // cast throws.
            case 6:
                ((DeviceProfileWriter) this.target).b.a(this.intArg, (Serializable) this.objArg);
                break;
            case 7: {
                int eventId = this.intArg;
                // Passes the dispatcher itself, the listener and intArg to the static f helper of
                // the bidmachine media3 dispatcher.
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.objArg, eventId);
                break;
            }
            case 8: {
                int eventId2 = this.intArg;
                // Same shape as the previous branch but for the ExoPlayer 2 classes, through the
                // static helper d.
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.d((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher)
                        this.target, (com.google.android.exoplayer2.drm.DrmSessionEventListener) this.objArg, eventId2);
                break;
            }
            case 9: {
                FuriousRacingTaskView racingView = (FuriousRacingTaskView) this.target;
                AppCompatImageView appCompatImageView3 = racingView.previewImage;
        
                // Racing view branch, with the same sizing as the badge branch.
                if (ContextUtil.isContextAlive(appCompatImageView3.getContext())) {
                    AppCompatImageView iv3 = racingView.previewImage;
        
                    int maxWidth = 512;
                    if (iv3.getWidth() > 0) {
                        maxWidth = Math.min(iv3.getWidth(), 512);
                    }
                    int maxHeight = (int) ((this.intArg == 1 ? 16f / 9f : 1f) * maxWidth);
                    Context context3 = iv3.getContext();
                    ((RequestBuilder)Glide.with(context3).load((String) this.objArg)
                            .addListener(new RacingRequestListener(racingView, 1))
                            .override(maxWidth, maxHeight)
                    ).into(iv3);
                }
                break;
            }
            case 10: {
                int delegateId = this.intArg;
                // Hands the delegate, the activity and intArg to the delegate's static n helper.
                InterstitialAdDelegate.n((InterstitialAdDelegate) this.target, (Activity) this.objArg, delegateId);
                break;
            }
            case 11: {
                int id11 = this.intArg;
                // Passes the listener set, intArg and the event to ExoPlayer 2's static
                // ListenerSet.a helper; target must be a CopyOnWriteArraySet.
                ListenerSet.a((CopyOnWriteArraySet) this.target, id11, (ListenerSet.Event) this.objArg);
                break;
            }
            case 12: {
                int id12 = this.intArg;
                // Same call as the previous branch, through the bidmachine media3 copy of
                // ListenerSet.
                io.bidmachine.media3.common.util.ListenerSet.a((CopyOnWriteArraySet) this.target, id12, (io.bidmachine.media3.common.util.ListenerSet.Event) this.objArg);
                break;
            }
            case 13: {
                int id13 = this.intArg;
                Collection collection = (Collection) this.objArg;
                // Passes the placer, intArg and the collection to MaxAdPlacer's static b helper.
                MaxAdPlacer.b((MaxAdPlacer) this.target, id13, collection);
                break;
            }
            case 14: {
                PrincessEventTaskView princessView = (PrincessEventTaskView) this.target;
                AppCompatImageView appCompatImageView5 = princessView.previewImage;
        
                if (ContextUtil.isContextAlive(appCompatImageView5.getContext())) {
                    AppCompatImageView iv5 = princessView.previewImage;
        
                    int maxWidth = 512;
                    // Like the card branch, this fixed-width load ignores the measured width.
                    int maxHeight = (int) ((this.intArg == 1 ? 16f / 9f : 1f) * maxWidth);
                    Context context5 = iv5.getContext();
                    ((RequestBuilder)Glide.with(context5).load((String) this.objArg)
                            .addListener(new PrincessRequestListener(princessView, 1))
                            .override(maxWidth, maxHeight)
                    ).into(iv5);
                }
                break;
            }
            case 15: {
                PuzzleEventTaskView puzzleView = (PuzzleEventTaskView) this.target;
                AppCompatImageView appCompatImageView6 = puzzleView.previewImage;
        
                // Puzzle branch, with the same sizing as the badge branch.
                if (ContextUtil.isContextAlive(appCompatImageView6.getContext())) {
                    AppCompatImageView iv6 = puzzleView.previewImage;
        
                    int maxWidth = 512;
                    if (iv6.getWidth() > 0) {
                        maxWidth = Math.min(iv6.getWidth(), 512);
                    }
                    int maxHeight = (int) ((this.intArg == 1 ? 16f / 9f : 1f) * maxWidth);
                    Context context6 = iv6.getContext();
                    ((RequestBuilder)Glide.with(context6).load((String) this.objArg)
                            .addListener(new PuzzleRequestListener(puzzleView, 1))
                            .override(maxWidth, maxHeight)
                    ).into(iv6);
                }
                break;
            }
            case 16: {
                com.ironsource.id adapter16 = (com.ironsource.id) this.target;
                int id16 = this.intArg;
                // Forwards the target, intArg and the string to the static J helper of the same
                // class.
                com.ironsource.id.J(adapter16, id16, (String) this.objArg);
                break;
            }
            case 17: {
                com.zmaticoo.sdk.video.guava.k9 msg = (com.zmaticoo.sdk.video.guava.k9) this.target;
                com.zmaticoo.sdk.video.guava.l9 data17 = (com.zmaticoo.sdk.video.guava.l9) this.objArg;
                int id17 = this.intArg;
                // Here the data object is passed first and intArg second.
                msg.a(data17, id17);
                break;
            }
            case 18: {
                AppLovinAd ad18 = (AppLovinAd) this.objArg;
                int id18 = this.intArg;
                AppLovinAdRewardListener listener = (AppLovinAdRewardListener) this.target;
                // The listener and ad go to the static G helper of l2, with intArg last.
                com.applovin.impl.l2.G(listener, ad18, id18);
                break;
            }
            case 19: {
                String url19 = (String) this.objArg;
                int id19 = this.intArg;
                AppLovinPostbackListener listener2 = (AppLovinPostbackListener) this.target;
                // Same helper class, through static s, for a postback listener and a URL string.
                com.applovin.impl.l2.s(listener2, url19, id19);
                break;
            }
            case 20: {
                Pair pair = (Pair) this.objArg;
                // The pair and intArg are passed to the target's a method.
                int id20 = this.intArg;
                ((com.zmaticoo.sdk.video.exo.n1) this.target).a(pair, id20);
                break;
            }
            case 21: {
                com.inmobi.media.Ba event21 = (com.inmobi.media.Ba) this.objArg;
                int id21 = this.intArg;
                // The target itself is the first argument of the static a helper, followed by the
                // event and intArg.
                com.inmobi.media.w1.a((com.inmobi.media.w1) this.target, event21, id21);
                break;
            }
            case 22: {
                com.ironsource.z adapter22 = (com.ironsource.z) this.target;
                int id22 = this.intArg;
                // Follows the same pattern as the branch for code 16, through the static helper i.
                com.ironsource.z.i(adapter22, id22, (String) this.objArg);
                break;
            }
            default: {
                // Reached for code 23 and for any unlisted value; a target that is not a
                // CopyOnWriteArraySet makes the cast throw ClassCastException.
                int id23 = this.intArg;
                com.zmaticoo.sdk.video.guava.we msg23 = (com.zmaticoo.sdk.video.guava.we) this.objArg;
                com.zmaticoo.sdk.video.guava.ze.a((CopyOnWriteArraySet) this.target, id23, msg23);
                break;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor, with objArg and intArg swapped in the
     * parameter list; run() behaves the same whichever constructor was used.
     */
    public DispatchRunnable2(Object target, Object objArg, int intArg, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.objArg = objArg;
        this.intArg = intArg;
    }
}
