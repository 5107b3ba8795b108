/*
 * Plain holder for one episode: id, title, link and YouTube id can all be set, but only the title
 * shown in rows and the YouTube id can be read back.
 */
package com.zaldedex.eralash.model;

public class Video {
    private String id;
    private String title;
    private String link;
    private String youtubeId;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
