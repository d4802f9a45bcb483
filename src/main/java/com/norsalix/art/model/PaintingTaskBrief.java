package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One picture in a task list, as the server sends it (daily lists, ranking resources, event
 * task lists). realFrom is not part of the JSON: it records where the user opened the task.
 */
@JsonObject
public class PaintingTaskBrief {
    @JsonField(name = "id")
    private String id = "";
    @JsonField(name = "taskType")
    private int taskType;
    @JsonField(name = "designerName")
    private String designerName;
    @JsonField(name = "preview")
    private String preview;
    @JsonField(name = "previewFinish")
    private String previewFinish;
    @JsonField(name = "gifPreview")
    private String gifPreview;
    @JsonField(name = "finishVideoUrl")
    private String finishVideoUrl;
    @JsonField(name = "themeKey")
    private String themeKey;
    @JsonField(name = "themeName")
    private String themeName;
    @JsonField(name = "themeBrief")
    private String themeBrief;
    @JsonField(name = "themePreview")
    private String themePreview;
    @JsonField(name = "moduleKey")
    private String moduleKey;
    @JsonField(name = "date")
    private String date;
    @JsonField(name = "dateDay")
    private String dateDay;
    @JsonField(name = "diamondPrice")
    private int diamondPrice;
    @JsonField(name = "subScript")
    private String subScript;
    @JsonField(name = "isJigsaw")
    private boolean isJigsaw;
    @JsonField(name = "jigsawIsLandscape")
    private boolean jigsawIsLandscape;
    @JsonField(name = "isUgc")
    private boolean isUgc;
    private String realFrom;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getPreviewFinish() {
        return previewFinish;
    }

    public void setPreviewFinish(String previewFinish) {
        this.previewFinish = previewFinish;
    }

    public String getGifPreview() {
        return gifPreview;
    }

    public void setGifPreview(String gifPreview) {
        this.gifPreview = gifPreview;
    }

    public String getFinishVideoUrl() {
        return finishVideoUrl;
    }

    public void setFinishVideoUrl(String finishVideoUrl) {
        this.finishVideoUrl = finishVideoUrl;
    }

    public String getThemeKey() {
        return themeKey;
    }

    public void setThemeKey(String themeKey) {
        this.themeKey = themeKey;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeBrief() {
        return themeBrief;
    }

    public void setThemeBrief(String themeBrief) {
        this.themeBrief = themeBrief;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateDay() {
        return dateDay;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public void setDiamondPrice(int diamondPrice) {
        this.diamondPrice = diamondPrice;
    }

    public String getSubScript() {
        return subScript;
    }

    public void setSubScript(String subScript) {
        this.subScript = subScript;
    }

    public boolean isJigsaw() {
        return isJigsaw;
    }

    public void setJigsaw(boolean isJigsaw) {
        this.isJigsaw = isJigsaw;
    }

    public boolean getJigsawIsLandscape() {
        return jigsawIsLandscape;
    }

    public void setJigsawIsLandscape(boolean jigsawIsLandscape) {
        this.jigsawIsLandscape = jigsawIsLandscape;
    }

    public boolean isUgc() {
        return isUgc;
    }

    public void setUgc(boolean isUgc) {
        this.isUgc = isUgc;
    }

    public String getRealFrom() {
        return realFrom;
    }

    public void setRealFrom(String realFrom) {
        this.realFrom = realFrom;
    }
}
