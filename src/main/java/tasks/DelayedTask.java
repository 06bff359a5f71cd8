package tasks;

/** An action held back until its trigger fires: the trigger clears pending, then resume runs the action. */
public class DelayedTask {
    public final Runnable action;
    public boolean pending = true;

    public DelayedTask(Runnable action) {
        this.action = action;
    }

    /**
     * Runs the action on the calling thread and does not check pending. The trigger decides when
     * to call it.
     */
    public void resume() {
        action.run();
    }

    /** Fires its task (this$0) when run through the dispatcher. */
    public static final class Trigger {
        public final DelayedTask this$0;

        public Trigger(DelayedTask task) {
            this.this$0 = task;
        }
    }
}
