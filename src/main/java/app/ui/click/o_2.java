package app.ui.click;

/** A piece of SDK work run later on another thread ({@link #g} runs it). */
public final class o_2 {
    public final Runnable work;

    public o_2(Runnable work) {
        this.work = work;
    }

    public static void g(o_2 task) {
        // Runs the work at once on the calling thread; its exceptions reach the caller.
        task.work.run();
    }
}
