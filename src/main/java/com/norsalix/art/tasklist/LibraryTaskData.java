package com.norsalix.art.tasklist;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One section of the library: its id and key, its title per language, the tasks it lists, its
 * banner image and its section type.
 */
public class LibraryTaskData {
    /** The section a list opened without a section shows: everything, untitled. */
    public static final LibraryTaskData defaultData = new LibraryTaskData("default", "default", new HashMap<>(), new ArrayList<>(), null, 0);

    private final String id;
    private final String key;
    private final Map<String, String> titles;
    private final List<PaintingTaskBrief> tasks;
    private final String banner;
    private final Integer type;

    public LibraryTaskData(String id, String key, Map<String, String> titles, List<PaintingTaskBrief> tasks, String banner, Integer type) {
        this.id = id;
        this.key = key;
        this.titles = titles;
        this.tasks = tasks;
        this.banner = banner;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    /** The title in language (an ISO 639 code); the English one when there is none, else "". */
    public String getTitle(String language) {
        String title = titles.get(language);
        if (title == null) {
            title = titles.get("en");
        }
        return title != null ? title : "";
    }

    public List<PaintingTaskBrief> getTasks() {
        return tasks;
    }

    public String getBanner() {
        return banner;
    }

    public Integer getType() {
        return type;
    }
}
