package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * One picture (task) as the server lists it: ids, preview images, type, price and the theme or
 * event it belongs to. The app fills executeStatus, collect, realFrom and enable on its own side;
 * they are not read from the JSON.
 */
@JsonObject
public class PaintingTaskBrief implements Serializable {
    /** A square picture. */
    public static final int TYPE_SQUARE = 0;
    /** A wallpaper (tall) picture. */
    public static final int TYPE_WALLPAPER = 1;
    /** A jigsaw picture. */
    public static final int TYPE_JIGSAW = 2;
    @JsonField(name = "id")
    String id = "";
    @JsonField(name = "title")
    String title;
    @JsonField(name = "preview")
    String preview;
    @JsonField(name = "previewClean")
    String previewClean;
    @JsonField(name = "previewSquare")
    String previewSquare;
    @JsonField(name = "previewFinish")
    String previewFinish;
    @JsonField(name = "preview_animation")
    String gifPreview;
    @JsonField(name = "finish")
    String finish;
    @JsonField(name = "finish_video")
    String finishVideoUrl;
    @JsonField(name = "anim_url")
    String animUrl;
    @JsonField(name = "task_type")
    int taskType;
    @JsonField(name = "sub_script")
    int subScript;
    @JsonField(name = "unit_price")
    int diamondPrice;
    @JsonField(name = "designer_name")
    String designerName;
    @JsonField(name = "created_at")
    long createdAt;
    @JsonField(name = "likes")
    int likes;
    @JsonField(name = "date")
    String date;
    @JsonField(name = "date_day")
    String dateDay;
    @JsonField(name = "daily_time")
    long dailyTime;
    @JsonField(name = "daily_tag")
    int dailyTag;
    @JsonField(name = "ugc")
    boolean ugc;
    @JsonField(name = "jigsaw_landscape")
    boolean jigsawIsLandscape;
    @JsonField(name = "daily_badge")
    boolean dailyBadgeTask;
    @JsonField(name = "light_badge")
    boolean lightBadge;
    @JsonField(name = "unlock_daily_badge")
    boolean unlockDailyBadge;
    @JsonField(name = "theme_key")
    String themeKey;
    @JsonField(name = "theme_name")
    String themeName;
    @JsonField(name = "theme_brief")
    String themeBrief;
    @JsonField(name = "theme_preview")
    String themePreview;
    @JsonField(name = "module_key")
    String moduleKey;
    @JsonField(name = "pic1")
    String pic1;
    @JsonField(name = "pic1_gif")
    String pic1Gif;
    @JsonField(name = "pic2")
    String pic2;
    @JsonField(name = "pic3")
    String pic3;
    @JsonField(name = "pic4")
    String pic4;
    @JsonField(name = "color_num1")
    String colorNum1;
    @JsonField(name = "color_num2")
    String colorNum2;
    @JsonField(name = "color_num3")
    String colorNum3;
    @JsonField(name = "color_num4")
    String colorNum4;

    ExecuteStatus executeStatus = ExecuteStatus.None;
    /** 1 when the user collected this task, else 0. */
    int collect;
    /** Where the user came to this task from (list name, category), for the logs. */
    String realFrom;
    boolean enable = true;

    public PaintingTaskBrief() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPreviewFinish() {
        return previewFinish;
    }

    public String getGifPreview() {
        return gifPreview;
    }

    public String getFinishVideoUrl() {
        return finishVideoUrl;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getSubScript() {
        return subScript;
    }

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public String getDesignerName() {
        return designerName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getLikes() {
        return likes;
    }

    public String getDate() {
        return date;
    }

    public String getDateDay() {
        return dateDay;
    }

    public long getDailyTime() {
        return dailyTime;
    }

    public int getDailyTag() {
        return dailyTag;
    }

    public void setDailyTag(int dailyTag) {
        this.dailyTag = dailyTag;
    }

    public boolean isUgc() {
        return ugc;
    }

    public boolean getJigsawIsLandscape() {
        return jigsawIsLandscape;
    }

    public boolean isDailyBadgeTask() {
        return dailyBadgeTask;
    }

    public boolean isLightBadge() {
        return lightBadge;
    }

    public boolean isUnlockDailyBadge() {
        return unlockDailyBadge;
    }

    public String getThemeKey() {
        return themeKey;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeBrief() {
        return themeBrief;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic1Gif() {
        return pic1Gif;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getColorNum1() {
        return colorNum1;
    }

    public String getColorNum2() {
        return colorNum2;
    }

    public String getColorNum3() {
        return colorNum3;
    }

    public String getColorNum4() {
        return colorNum4;
    }

    public ExecuteStatus getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(ExecuteStatus executeStatus) {
        this.executeStatus = executeStatus;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getRealFrom() {
        return realFrom;
    }

    public void setRealFrom(String realFrom) {
        this.realFrom = realFrom;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Whether the task may be opened; a badge whose task is not yet reached turns it off. */
    public boolean isOpened() {
        return enable;
    }

    public boolean isAnimTask() {
        return animUrl != null && !animUrl.isEmpty();
    }

    public boolean isJigsaw() {
        return taskType == TYPE_JIGSAW;
    }

    /** The finished picture comes from its own URL instead of the task server. */
    public boolean isUsingFinishFromUrl() {
        return finish != null && !finish.isEmpty();
    }

    /** Whether this task belongs to the named holiday or theme. */
    public boolean isCertainTask(String name) {
        return name != null && (name.equalsIgnoreCase(themeName) || name.equalsIgnoreCase(themeKey));
    }

    /**
     * The preview image: the clean one (no numbers) or the square crop when asked for and present,
     * else the plain preview.
     */
    public String getPreview(boolean clean, boolean square) {
        if (clean && previewClean != null && !previewClean.isEmpty()) {
            return previewClean;
        }
        if (square && previewSquare != null && !previewSquare.isEmpty()) {
            return previewSquare;
        }
        return preview;
    }
}
