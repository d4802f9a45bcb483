/*
 * One class implementing many single-method factory, predicate and callback interfaces, where the
 * int type fixed at construction selects which branch each method runs. No state is shared between
 * calls beyond that type, so an instance only makes sense for the interface and type it was built
 * for. A type that matches no case in a method falls to that method's default branch. Several
 * methods ignore type altogether and always delegate to the same call.
 */
package com.ixvonix.lib;

import android.graphics.ColorFilter;
import android.os.Bundle;

import androidx.room.util.DBUtil;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.view.PaintingTaskView;
import com.zmaticoo.sdk.base.network.Networking;

import io.bidmachine.Function;
import io.bidmachine.ads.networks.nast.NastParams;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MediaSourceDispatcher implements Bundleable.Creator, MediaBundleMarker, ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory, io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, BundleFactory, Id3Decoder.FramePredicate, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, Function, com.zmaticoo.sdk.okhttp3.o, ExecutorMarker, AppLovinSdk.SdkInitializationListener, LogCallback {
    /**
     * Branch selector read by apply, subscribe, evaluate and fromBundle; it is never changed after
     * construction.
     */
    public final int type;

    public MediaSourceDispatcher(int i) {
        this.type = i;
    }

    @Override // com.zmaticoo.sdk.okhttp3.o
    public final com.zmaticoo.sdk.okhttp3.p a(com.zmaticoo.sdk.okhttp3.d request) {
        return Networking.a(request);
    }

    @Override // io.bidmachine.Function
    public final Object apply(Object obj) {
        // Types 3 and 4 build a StreamKey or SubtitleConfiguration from a Bundle, and types 5 and
        // 6 turn those same objects back into Bundles, so 3 and 5, and 4 and 6, form matching
        // pairs.
        switch (this.type) {
            case 3:
                return StreamKey.fromBundle((Bundle) obj);
            case 4:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            case 5:
                return ((StreamKey) obj).toBundle();
            case 6:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
            case 12:
                // Type 12 encodes the message with the shared encoder into an in-memory buffer. If
                // encode throws an IOException, the bytes written up to that point are returned,
                // which may be an empty array.
                ProtoMessage toMessage = (ProtoMessage) obj;
                ProtoMessageEncoder protoEncoder = ProtoCodecHolder.encoder;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    protoEncoder.encode(toMessage, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 15:
                return Mp4Extractor.c((Track) obj);
            case 16:
                // Type 16 returns the same object, only cast. Any argument that is not an
                // exoplayer Track throws ClassCastException.
                return (com.google.android.exoplayer2.extractor.mp4.Track) obj;
            case 17:
                return NastParams.b(obj);
            default:
                return NastParams.a(obj);
        }
    }

    @Override // io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public final io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(io.bidmachine.media3.exoplayer.analytics.PlayerId playerId) {
        // Ignores type and builds the extractor through MediaParserExtractorAdapter.a for the
        // given PlayerId.
        return io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter.a(playerId);
    }

    @Override // com.ixvonix.lib.BundleFactory
    public final void subscribe(ResourceEmitter resourceEmitter) {
        // Each branch emits one list of ids through the emitter, synchronously, before returning.
        switch (this.type) {
            case 22:
                ArrayList arrayList = new ArrayList();
                // Type 22 runs the unlock-task query through DBUtil.performBlocking, so the
                // calling thread waits for the database, and it collects the id of each returned
                // row in query order.
                UnlockTaskDao unlockTaskDao = AppDatabaseHolder.INSTANCE.getDatabase().unlockTaskDao();
                QueryFunction query = new QueryFunction(2);
                for (UnlockTaskInfo info : (List<UnlockTaskInfo>) DBUtil.performBlocking(unlockTaskDao.database, true, true, query)) {
                    arrayList.add(info.id);
                }
                resourceEmitter.emit(arrayList);
                return;
            case 23:
                // Type 23 emits the repository's task ids, converted to a List.
                resourceEmitter.emit(ListUtils.toList(PaintingTaskRepository.getTaskIds()));
                return;
            default:
                List list = java.util.Collections.EMPTY_LIST;
                Iterable states = (Iterable) PaintingTaskRepository.getExecuteStates();
                // The collectionSizeOrDefault call only sets the starting capacity; the emitted
                // list still holds exactly one id per execute state, and it is empty when there
                // are none.
                ArrayList ids = new ArrayList(CollectionUtils.collectionSizeOrDefault(states, 10));
                for (ExecuteState state : (Iterable<ExecuteState>) states) {
                    ids.add(state.id);
                }
                resourceEmitter.emit(ids);
                return;
        }
    }

    @Override // io.bidmachine.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Both branches forward the five ints unchanged; type 13 uses Mp3Extractor.b, and every
        // other type uses the required-frame check.
        switch (this.type) {
            case 13:
                return Mp3Extractor.b(i, i2, i3, i4, i5);
            default:
                return ExoPlayerLambdas.mp3RequiredId3Frame(i, i2, i3, i4, i5);
        }
    }

    @Override // com.ixvonix.lib.ExecutorMarker
    public final void handle(AdEvent adEvent) {
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Picks the CREATOR of the ExoPlayer type matching the type value and decodes the Bundle
        // with it. Any value not listed, including types meant for other interfaces, decodes
        // Player.Commands.
        switch (this.type) {
            case 8:
                return MediaMetadata.CREATOR.fromBundle(bundle);
            case 28:
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            case 0:
                return com.google.android.exoplayer2.MediaItem.CREATOR.fromBundle(bundle);
            case 2:
                return com.google.android.exoplayer2.MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            case 1:
                return com.google.android.exoplayer2.MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle);
            case 7:
                return com.google.android.exoplayer2.MediaItem.RequestMetadata.CREATOR.fromBundle(bundle);
            case 27:
                return PlaybackException.CREATOR.fromBundle(bundle);
            case 26:
                return PercentageRating.CREATOR.fromBundle(bundle);
            default:
                return Player.Commands.CREATOR.fromBundle(bundle);
        }
    }

    @Override // com.ixvonix.lib.MediaBundleMarker
    public final Object getValue() {
        // Ignores type and returns the current value of PaintingTaskView.colorFilterState, cast to
        // ColorFilter.
        return (ColorFilter) PaintingTaskView.colorFilterState.getValue();
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        PaintingApplication companion = PaintingApplication.instance;
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List closedCaptionFormats, TrackOutput playerEmsgHandler, PlayerId playerId) {
        // Forwards all six arguments unchanged to MediaParserChunkExtractor.FACTORY. The method
        // name comes from the ExoPlayer interface, even though the method returns a
        // ChunkExtractor.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(i, format, z, closedCaptionFormats, playerEmsgHandler, playerId);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Ignores type and builds a new adapter on every call. The ExoPlayer PlayerId parameter
        // type is what separates this overload from the bidmachine one above.
        return new MediaParserExtractorAdapter(playerId);
    }
}
