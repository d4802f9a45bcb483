/*
 * Turns an AudioTrack's 32-bit playback head position into a steadily growing 64-bit frame count.
 * configure must run first for each track; it stores the track and its format and resets the wrap,
 * pause-offset and stop state. getPlaybackHeadPosition reads the head, applies a stop
 * extrapolation, a passthrough pause offset and a workaround for readings that drop to 0, and
 * counts wraparounds. hasPendingData compares a written frame count against that position.
 */
package com.ixvonix.lib;

import android.media.AudioTrack;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioTrackPositionTracker$Listener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.lang.reflect.Method;

public final class AudioPositionTracker
{
  public long endPlaybackHeadPosition;
  public long lastPositionUs;
  public long lastSystemTimeUs;
  public boolean hasData;
  public long notifyPositionUs;
  public long resumeSystemTimeUs;
  public AudioTrack audioTrack;
  public int frameSize;
  public int bufferSize;
  public TimestampPoller timestampHelper;
  public int sampleRate;
  public boolean passthroughWorkarounds;
  public long bufferDurationUs;
  public float speed;
  public boolean hasTimestamp;
  public long lastLatencySampleTimeUs;
  public long lastPlayheadSampleTimeUs;
  public long lastSampleTimeUs;
  public boolean notifyingSupported;
  public boolean outputPcm;
  public long smoothedPlayheadOffsetUs;
  public long lastRawPlaybackHeadPosition;
  public long rawPlaybackHeadWrapCount;
  public long passthroughPauseOffset;
  public int channelCount;
  public int writtenPcmBytes;
  public long stopTimestampUs;
  public long forceResetTimeMs;
  public long stopPlaybackHeadPosition;
  public final AudioTrackPositionTracker$Listener listener;
  public Method getLatencyMethod;
  public final long[] playheadOffsetsUs;

  public AudioPositionTracker(com.google.android.exoplayer2.audio.d paramListener)
  {
    this.listener = Assertions.checkNotNull(paramListener);
    if (Util.SDK_INT >= 18) {
      try {
        // getLatency is looked up by reflection on API 18 and later, and the field stays null if
        // the method is absent.
        this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
      } catch (NoSuchMethodException localNoSuchMethodException) {}
    }
    this.playheadOffsetsUs = new long[10];
  }

  public final long getPlaybackHeadPosition()
  {
    AudioTrack localAudioTrack = Assertions.checkNotNull(this.audioTrack);
    if (this.stopTimestampUs != -9223372036854775807L)
    {
      // after a stop, extrapolate the position from the elapsed time
      long l1 = (SystemClock.elapsedRealtime() * 1000L - this.stopTimestampUs) * this.sampleRate / 1000000L;
      // stopTimestampUs must be in microseconds on the elapsedRealtime clock. Example: 0.5 s after
      // the stop at 48000 Hz adds 24000 frames, capped at endPlaybackHeadPosition.
      return Math.min(this.endPlaybackHeadPosition, this.stopPlaybackHeadPosition + l1);
    }
    int i = localAudioTrack.getPlayState();
    if (i == 1) {
      return 0L;
    }
    // The mask reads the signed int as an unsigned 32-bit count.
    long l2 = localAudioTrack.getPlaybackHeadPosition() & 0xffffffffL;
    if (this.passthroughWorkarounds)
    {
      // When a paused passthrough track reads 0, the last raw position is kept as an offset and
      // added to later readings, so the count does not go backwards.
      if (i == 2 && l2 == 0L) {
        this.passthroughPauseOffset = this.lastRawPlaybackHeadPosition;
      }
      l2 += this.passthroughPauseOffset;
    }
    if (Util.SDK_INT <= 29)
    {
      // On API 29 and below, a playing track that suddenly reads 0 keeps reporting the last
      // position. forceResetTimeMs records when this began and is cleared on any other reading.
      if (l2 == 0L && this.lastRawPlaybackHeadPosition > 0L && i == 3)
      {
        if (this.forceResetTimeMs == -9223372036854775807L) {
          this.forceResetTimeMs = SystemClock.elapsedRealtime();
        }
        return this.lastRawPlaybackHeadPosition;
      }
      this.forceResetTimeMs = -9223372036854775807L;
    }
    // the raw 32-bit head position wrapped around
    if (this.lastRawPlaybackHeadPosition > l2) {
      this.rawPlaybackHeadWrapCount += 1L;
    }
    this.lastRawPlaybackHeadPosition = l2;
    // Example: a last raw value of 4294967290 followed by a reading of 10 counts one wrap, giving
    // 10 + 2^32 = 4294967306.
    return l2 + (this.rawPlaybackHeadWrapCount << 32);
  }

  public final boolean hasPendingData(long paramLong)
  {
    // Each getPlaybackHeadPosition call can update the wrap count and the last raw value, so this
    // check also changes tracker state.
    return paramLong > getPlaybackHeadPosition() || this.passthroughWorkarounds && Assertions.checkNotNull(this.audioTrack).getPlayState() == 2 && getPlaybackHeadPosition() == 0L;
  }

  public final void configure(AudioTrack paramAudioTrack, boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3)
  {
    this.audioTrack = paramAudioTrack;
    this.frameSize = paramInt2;
    this.bufferSize = paramInt3;
    this.timestampHelper = new TimestampPoller(paramAudioTrack);
    this.sampleRate = paramAudioTrack.getSampleRate();
    this.passthroughWorkarounds = paramBoolean && Util.SDK_INT < 23 && (paramInt1 == 5 || paramInt1 == 6);
    // For linear PCM, the buffer duration is the frame count times one second divided by the
    // sample rate. For example, 19200 bytes at 4 bytes per frame and 48000 Hz gives 4800 frames,
    // or 100000 us. Other encodings get the unset sentinel.
    this.bufferDurationUs = (this.outputPcm = Util.isEncodingLinearPcm(paramInt1)) ? paramInt3 / paramInt2 * 1000000L / this.sampleRate : -9223372036854775807L;
    this.lastRawPlaybackHeadPosition = 0L;
    this.rawPlaybackHeadWrapCount = 0L;
    this.passthroughPauseOffset = 0L;
    this.notifyingSupported = false;
    this.stopTimestampUs = -9223372036854775807L;
    this.forceResetTimeMs = -9223372036854775807L;
    this.smoothedPlayheadOffsetUs = 0L;
    this.lastSampleTimeUs = 0L;
    this.speed = 1.0F;
  }
}
