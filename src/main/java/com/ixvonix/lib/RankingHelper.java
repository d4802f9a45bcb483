package com.ixvonix.lib;

/**
 * The type of RankingFragment's rankingHelper field; the fragment keeps no helper in it.
 */
public final class RankingHelper {
}
