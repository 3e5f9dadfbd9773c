package com.ralnenix.ogkit.web;

/**
 * Supplies the page title shown for a given URL.
 */
public interface UrlToTitleMapping {

    /**
     * Maps a given url to a title
     * @param url the url to map
     * @return the title
     */
    public String mapUrlToTitle(String url);
}
