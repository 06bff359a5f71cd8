package reporting;

/** Receiver of the push SDK's download and report outcomes. */
public interface LogSink {
}
