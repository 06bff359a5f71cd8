package app.model;

import io.realm.c1_2;
import io.realm.x0_2;

/**
 * A blog article (or blog): id, title, content, image, date, author and tags; name is the title and
 * description the content.
 */
public class ApiResponse extends c1_2 {
    public String id;
    public String title;
    public String content;
    public String imageUrl;
    public String publishedDate;
    public model.Author author;
    public x0_2<model.Tag> tags;

    public String getId() {
        return id;
    }

    /**
     * Name and description read title and content, so the setters change what these getters
     * return.
     */
    public String getName() {
        return title;
    }

    public String getDescription() {
        return content;
    }

    /**
     * This changes what getName returns.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String content) {
        this.content = content;
    }

    /** The article's id, handed on once it is stored (the article screen reads it from the cache). */
    public String getResult() {
        // Returns the same value as getId.
        return id;
    }
}
