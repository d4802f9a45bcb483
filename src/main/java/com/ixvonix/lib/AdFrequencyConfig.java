package com.ixvonix.lib;

/**
 * How often a placement's ad may show: once every {@code freq} chances, the chances since the last
 * show counted in the preference "AdSystemShowFrequency" + name. A config without a name keeps no
 * counter and allows every chance.
 */
public final class AdFrequencyConfig {
    public static final String COUNTER_PREFIX = "AdSystemShowFrequency";

    public final String name;
    public final long freq;

    public AdFrequencyConfig(String name, long freq) {
        this.name = name;
        this.freq = freq;
    }

    /** The preference key of the counter, or null without a name. */
    public String counterKey() {
        return name != null ? COUNTER_PREFIX + name : null;
    }

    /**
     * Whether this chance may show the ad: with {@code countChance} the chance is counted first;
     * the ad may show once {@code freq} chances have passed since the last show (a show resets the
     * counter to 0). Without a name or an installed ad system nothing is counted and every chance
     * may show.
     */
    public boolean allowsShow(boolean countChance) {
        String key = counterKey();
        AdSystemRecord record = AdSystemRegistry.current;
        if (key == null || record == null) {
            return true;
        }
        int chances = EventTracker.getInt(record.target, key);
        if (countChance) {
            chances++;
            EventTracker.putInt(record.target, chances, key);
        }
        return chances >= freq;
    }
}
