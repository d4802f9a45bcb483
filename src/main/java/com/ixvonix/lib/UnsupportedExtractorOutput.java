/*
 * ExoPlayer ExtractorOutput whose three methods all throw UnsupportedOperationException, so any
 * extractor that asks it for a track, reports a seek map or ends its tracks fails at once.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class UnsupportedExtractorOutput
  implements ExtractorOutput
{
  @Override
  public final void endTracks()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void seekMap(SeekMap paramSeekMap)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final TrackOutput track(int paramInt1, int paramInt2)
  {
    throw new UnsupportedOperationException();
  }
}
