/*
 * Defers one EventDispatcher notification with the given decoder counters to whichever thread runs
 * it: eventType 0 calls the static helper e, any other value calls i, and both receive the
 * dispatcher and counters unchanged.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioEventRunnable implements Runnable {
   public final int eventType;
   public final DecoderCounters counters;
   public final EventDispatcher dispatcher;

   public AudioEventRunnable(EventDispatcher dispatcher, DecoderCounters counters, int eventType){
      this.eventType = eventType;
      this.dispatcher = dispatcher;
      this.counters = counters;
   }

   @Override
   public final void run() {
      switch(this.eventType){
         case 0:
            EventDispatcher.e(this.dispatcher, this.counters);
            break;
         default:
            EventDispatcher.i(this.dispatcher, this.counters);
            break;
      }

   }
}
