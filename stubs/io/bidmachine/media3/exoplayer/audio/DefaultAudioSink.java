// Stand-in for BidMachine's bundled media3 default audio sink (io.bidmachine.media3.exoplayer.audio.DefaultAudioSink).
package io.bidmachine.media3.exoplayer.audio;

public class DefaultAudioSink implements AudioSink {
    /** Tells the listener the audio track was set up with the config. */
    public static void b(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) {
        listener.onAudioTrackInitialized(config);
    }
}
