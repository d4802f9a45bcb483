package com.norsalix.art.model;

/** One post of the news page: its id ("invalid_id" for a placeholder), its like count and whether this user liked it. */
public class NewsInfo {
    private String id;
    private int like;
    private boolean heart;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public boolean getHeart() {
        return heart;
    }

    public void setHeart(boolean heart) {
        this.heart = heart;
    }
}
