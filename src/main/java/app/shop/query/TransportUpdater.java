package app.shop.query;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.uxcam.internals.ej;
import com.uxcam.internals.gz;

import app.shop.query.s_2;

/**
 * target holds whatever type its constructor received. Each method casts it to one type, so
 * calling a method on an instance built by another constructor throws ClassCastException.
 */
public final class TransportUpdater implements
        s_2.b_2,
        w4.n_2.a_2,
        ej
{
    public final long timeMs;
    public final Object target;


    public TransportUpdater(long timeMs, z2.i_2 target) {
        this.timeMs = timeMs;
        this.target = target;
    }

    public TransportUpdater(AnalyticsListener.a_2 target, long timeMs) {
        this.target = target;
        this.timeMs = timeMs;
    }

    public TransportUpdater(gz.ad_2 target, long timeMs) {
        this.target = target;
        this.timeMs = timeMs;
    }

    /* Stores the next request time, inserting the context row when none was updated. */
    @Override
    public Object apply(Object obj) {
        long nextRequestMs = this.timeMs;
        z2.i_2 transportContext = (z2.i_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(nextRequestMs));
        // The update and the insert both key on backend_name and priority, with priority mapped by
        // j3.a_2.a. When no row matched, the insert adds those key columns, so next_request_ms is
        // stored either way.
        if (database.update("transport_contexts", values, "backend_name = ? and priority = ?",
                new String[]{transportContext.b(), String.valueOf(j3.a_2.a(transportContext.d()))}) < 1) {
            values.put("backend_name", transportContext.b());
            values.put("priority", Integer.valueOf(j3.a_2.a(transportContext.d())));
            database.insert("transport_contexts", null, values);
        }
        return null;
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener.a_2 eventTime = (AnalyticsListener.a_2) target;
        ((AnalyticsListener) obj).j();
    }

    @Override
    public void a(Bitmap bitmap) {
        gz.ad_2.a((gz.ad_2) target, timeMs, bitmap);
    }

}
