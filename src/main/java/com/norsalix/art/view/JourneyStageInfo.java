package com.norsalix.art.view;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One stage of the colour journey: its number (1 to 5, the range of the stage icons), the task
 * category whose pictures make up the stage, the texts and images the journey screens show, and
 * the date it opens. A stage holds {@link #maxProgress} pictures; the number finished is kept in
 * the "misc_prefs" preferences per stage.
 */
public final class JourneyStageInfo {
    /** Pictures in one stage; the progress icons run from 0 to 6. */
    public static final int STAGE_SIZE = 6;

    private static final String PREFS_NAME = "misc_prefs";
    private static final String PROGRESS_KEY = "prefJourneyStageProgress_";

    public static final JourneyStageInfoSource Companion = new JourneyStageInfoSource();

    public final int stage;
    /** Category of the stage's task list; the journey screens load the list by this key. */
    public final String categoryKey;
    /** Theme name reported to analytics and used as the task-list key by the stage's list dialog. */
    public final String name;
    public final String title;
    public final String description;
    /** Banner image of the stage's task list dialog. */
    public final String image;
    /** Preview shown in the stage's pop-up. */
    public final String previewUrl;
    /** Pop-up title; a stage without one shows no pop-up. */
    public final String popTitle;
    /** Opening day, "yyyy-MM-dd". */
    public final String startTime;
    public final int maxProgress;

    /** True until the opening day; worked out on first read. */
    public final Lazy<Boolean> locked = LazyKt.lazy(this::isBeforeStart);

    public JourneyStageInfo(int stage, String categoryKey, String title, String description, String image,
                            String previewUrl, String popTitle, String startTime) {
        this.stage = stage;
        this.categoryKey = categoryKey;
        this.name = categoryKey;
        this.title = title;
        this.description = description;
        this.image = image;
        this.previewUrl = previewUrl;
        this.popTitle = popTitle;
        this.startTime = startTime;
        this.maxProgress = STAGE_SIZE;
    }

    public String getTitle(Context context) {
        return title;
    }

    /** Pictures of this stage finished so far, at most {@link #maxProgress}. */
    public int getProgress(Context context) {
        int progress = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(PROGRESS_KEY + stage, 0);
        return Math.min(Math.max(progress, 0), maxProgress);
    }

    /** Stores the number of this stage's pictures finished. */
    public void saveProgress(Context context, int finished) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(PROGRESS_KEY + stage, finished).apply();
    }

    /** Every picture of the stage is finished. */
    public boolean isCompleted(Context context) {
        return getProgress(context) >= maxProgress;
    }

    /**
     * The stage is behind the player: open and finished. The journey view marks the first stage
     * that is not yet so as the current one.
     */
    public boolean isAvailable(Context context) {
        return !locked.getValue() && isCompleted(context);
    }

    private boolean isBeforeStart() {
        if (startTime == null || startTime.isEmpty()) {
            return false;
        }
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(startTime);
            return start != null && System.currentTimeMillis() < start.getTime();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The journey's stages, looked up by number. Until a list is set the journey is the app's own
     * five stages (stage icons 1 to 5), one a week from the journey's first day; each stage's
     * pictures are the task list named by its category key.
     */
    public static final class JourneyStageInfoSource {
        private final List<JourneyStageInfo> stages = new ArrayList<>(defaultStages());

        private static List<JourneyStageInfo> defaultStages() {
            String[] startDays = {"2022-10-01", "2022-10-08", "2022-10-15", "2022-10-22", "2022-10-29"};
            List<JourneyStageInfo> list = new ArrayList<>();
            for (int i = 0; i < startDays.length; i++) {
                int stage = i + 1;
                String title = "Stage " + stage;
                list.add(new JourneyStageInfo(stage, "journey_stage_" + stage, title, null, null, null, title,
                        startDays[i]));
            }
            return list;
        }

        /** Replaces the stage list (from the journey configuration). */
        public synchronized void setStages(List<JourneyStageInfo> list) {
            stages.clear();
            stages.addAll(list);
        }

        public synchronized JourneyStageInfo findByStage(int stage) {
            for (JourneyStageInfo info : stages) {
                if (info.stage == stage) {
                    return info;
                }
            }
            return null;
        }
    }
}
