/*
 * Plain holder for one news entry's id, headline, timestamp and image URL, all strings.
 */
package app.cricket.splash.model;

public class NewsItem {

    public String id, headline, timestamp, imageUrl;
}
