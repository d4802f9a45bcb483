package com.ixvonix.lib;

/** Milestones reported to the second event sink (TokenTracker): gallery clicks 3 to 8, first finish, unlock ad shown. */
public enum TrackToken {
    TokenGalleryImageClick3,
    TokenGalleryImageClick4,
    TokenGalleryImageClick5,
    TokenGalleryImageClick6,
    TokenGalleryImageClick7,
    TokenGalleryImageClick8,
    TokenFinishCreate,
    TokenUnlockAdShow
}
