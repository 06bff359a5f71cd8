package app.model;

/**
 * A countdown shown by a showcase for a category: end date, colour and whether it is visible.
 */
public class CountdownTimer {
    public String endDate;
    public String color;
    public String categoryId;
    /**
     * A boxed Boolean: null means unset, and unboxing it directly throws a NullPointerException.
     */
    public Boolean visible;

    public CountdownTimer(String endDate, String color, String categoryId, Boolean visible) {
        this.endDate = endDate;
        this.color = color;
        this.categoryId = categoryId;
        this.visible = visible;
    }
}
