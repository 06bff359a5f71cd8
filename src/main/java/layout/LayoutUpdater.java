package layout;

/** A view update that is not run at once but handed to its scheduler (which runs update() later). */
public abstract class LayoutUpdater {
    /**
     * Must be set before the update is handed on for scheduling.
     */
    public Scheduler scheduler;

    public abstract void update();

    public interface Scheduler {
        void schedule(Runnable task);
    }
}
