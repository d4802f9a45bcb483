/*
 * Supplies ExoMediaDrm instances by passing each scheme UUID unchanged to the default provider of
 * FrameworkMediaDrm and returning its result.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.UUID;

public final class FrameworkDrmProvider implements ExoMediaDrm.Provider
{
    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid)
    {
        return FrameworkMediaDrm.DEFAULT_PROVIDER.acquireExoMediaDrm(uuid);
    }
}
