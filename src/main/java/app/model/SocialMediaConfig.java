package app.model;

import model.ItemGroup;
import models.SocialSettings;

/**
 * The social media config built from the backend's initial data; it is translated and cached, and
 * the drawer reads it back as {@link SocialSettings}.
 */
public class SocialMediaConfig extends SocialSettings implements ContentItem, ItemGroup {
    public String content;

    @Override
    public String getContent() {
        // Returns the stored content text as it is, and this is the text the translation step
        // works on.
        return content;
    }
}
