package app.shop.query;

import android.database.Cursor;

/** SQL helpers of the event store: the payload encoding in use and running a function over a cursor. */
public class s_2 {
    /** The encoding of stored event payloads. */
    public static w2.b_2 k;

    /** Applies the function to the cursor and closes it. */
    public static Object u(Cursor cursor, b_2 function) {
        // The finally closes the cursor even when apply throws.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A step of the event store run on a database or cursor. */
    public interface b_2 {
        /**
         * The input is a database or a cursor, and the function casts it as it needs.
         */
        Object apply(Object input);
    }
}
