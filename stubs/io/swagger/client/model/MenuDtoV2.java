package io.swagger.client.model;

/**
 * Stand-in for the generated swagger model: a menu entry of the initial data. type (y) selects what
 * it opens; targetId names the page, blog, collection or product, link the URL; a GROUP's rows are
 * entries of their own that name it as parentId.
 */
public class MenuDtoV2 {
    /** What the entry opens. */
    public enum TypeEnum {
        SEARCH, NOTIFICATION, ALL_PRODUCT, URL, BLOG, PAGE, ABOUT, GROUP, RECENTLY_VIEWED, PRODUCT, SHOWCASE,
        MORE_TAB, CATEGORY, FAVORITES, LOYALTY, MY_ORDER, SHOPNEY_MESSAGE, ALL_COLLECTION, BASKET, MY_ACCOUNT;

        public String getValue() { return name(); }
    }

    private String id;
    private String parentId;
    private String title;
    private TypeEnum type;
    private String targetId;
    private String link;
    private String color;
    private ImageDto icon;
    private Integer sortOrder;

    public TypeEnum y() { return type; }
    public String getId() { return id; }
    public String getParentId() { return parentId; }
    public String getTitle() { return title; }
    public String getTargetId() { return targetId; }
    public String getLink() { return link; }
    public String getColor() { return color; }
    public ImageDto getIcon() { return icon; }
    public Integer getSortOrder() { return sortOrder; }
}
