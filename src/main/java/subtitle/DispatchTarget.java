package subtitle;

/** A subtitle output that timed cues are dispatched to. */
public interface DispatchTarget {
}
