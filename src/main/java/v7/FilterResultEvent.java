package v7;

import java.util.ArrayList;

/** Posted when the integration search screen has its filters: the filter list and the search key. */
public class FilterResultEvent {
    /**
     * A raw list: the element type is whatever the filter screen posts.
     */
    public ArrayList results;
    public String searchKey;
}
