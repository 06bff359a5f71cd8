package app.model;

import io.realm.c1_2;

/**
 * A drawer menu row; type selects what it opens (GROUP, SHOWCASE, URL, MY_ORDER, ...), targetId
 * names it (collection, page, blog); menuId is the row's id, which parentId links sub-rows to.
 */
public class MenuItem extends c1_2 {
    public String id;
    public String menuId;
    public String targetId;
    /**
     * Holds the parent row's menuId, not its id, so sub-rows must be matched on menuId.
     */
    public String parentId;
    public String title;
    public String type;
    public String color;
    public String link;
    public String icon;

    public String getId() {
        return id;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

    /**
     * Only the title has a setter here; every other field is assigned directly.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
