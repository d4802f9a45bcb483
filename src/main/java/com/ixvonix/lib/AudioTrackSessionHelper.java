/*
 * Copies a player's log session id onto an AudioTrack, and leaves the track untouched when the
 * player has none.
 */
package com.ixvonix.lib;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;

import com.google.android.exoplayer2.analytics.PlayerId;

public abstract class AudioTrackSessionHelper {
   @DoNotInline
   public static void applyLogSessionId(AudioTrack track, PlayerId playerId) {
      LogSessionId logSessionId = playerId.getLogSessionId();
      // The NONE id means there is no session, so nothing is set.
      if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
         track.setLogSessionId(logSessionId);
      }

   }
}
