package app.lifecycle;

/** What the error-reporting client knows about memory: the last trim level and whether the app was in the foreground. */
public class MemoryState {
    public boolean foreground;
    public Integer trimLevel;
    public boolean lowMemory;

    /** The trim level as a breadcrumb value. */
    public String describe() {
        // No trim level has been reported yet.
        if (trimLevel == null) {
            return "None";
        }
        // The values are Android's ComponentCallbacks2 TRIM_MEMORY levels.
        switch (trimLevel) {
            case 80: return "Complete";
            case 60: return "Moderate";
            case 40: return "Background";
            case 20: return "UI hidden";
            case 15: return "Running critical";
            case 10: return "Running low";
            case 5: return "Running moderate";
            default: return "Unknown (" + trimLevel + ")";
        }
    }

    /** Recomputes the low-memory flag from the trim level. */
    public void update() {
        // Levels 15 and above count as low, so UI hidden (20) does too; 10 does not.
        lowMemory = trimLevel != null && trimLevel >= 15;
    }
}
