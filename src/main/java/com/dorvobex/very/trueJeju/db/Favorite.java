package com.dorvobex.very.trueJeju.db;

import androidx.room.Entity;

/**
 * A saved favourite place, keyed by its content id and content type id; regDate is the time it
 * was saved as "yyyy-MM-dd HH:mm:ss".
 */
@Entity(tableName = "favorite", primaryKeys = {"contentid", "contenttypeid"})
public class Favorite {
    private String contentid;
    private String contenttypeid;
    private String regDate;

    public Favorite(String contentid, String contenttypeid, String regDate) {
        this.contentid = contentid;
        this.contenttypeid = contenttypeid;
        this.regDate = regDate;
    }

    public String getContentid() {
        return contentid;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }

    public String getRegDate() {
        return regDate;
    }
}
