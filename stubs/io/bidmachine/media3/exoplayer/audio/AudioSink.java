// Stand-in for BidMachine's bundled media3 audio sink (io.bidmachine.media3.exoplayer.audio.AudioSink).
package io.bidmachine.media3.exoplayer.audio;

public interface AudioSink {
    interface Listener {
        void onAudioTrackInitialized(AudioTrackConfig config);
    }

    class AudioTrackConfig {
        public int sampleRate;
        public int channelConfig;
    }
}
