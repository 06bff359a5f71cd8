package models;

/**
 * A drawer row that runs an action instead of opening a page; type selects it (LOGOUT_MENU).
 */
public class MenuAction {
    /**
     * type is plain text; nothing here checks that it is a known action.
     */
    public String type;
    public String title;
}
