/*
 * Plain holder for one season: its numeric id and the name shown in its list row.
 */
package com.zaldedex.eralash.model;

public class Season {
    private int id;
    private String seasonName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }
}
