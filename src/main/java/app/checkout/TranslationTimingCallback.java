/*
 * Handles a translation response by parsing values for sourceList, applying them to targetList,
 * and then copying each value onto every resultList item with an equal id. Items in resultList
 * without a match keep their value. When two target items share an id, the later one wins. Each
 * target is compared with each result item, so 10 targets and 50 results make 500 comparisons. On
 * failure, only false is passed on.
 */
package app.checkout;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.model.TranslatableItem;
import app.shopify.api.ResultCallback;

/**
 * Translates a list of items, then copies the values onto a second list
 * matched by item identifier. Logs how long this took.
 */
public final class TranslationTimingCallback implements ResultCallback {

    public final ArrayList sourceList;
    public final ArrayList targetList;
    public final List resultList;
    /**
     * A System.currentTimeMillis value supplied by the caller, used for the total duration log.
     */
    public final long startTime;
    public final ResultCallback callback;

    public TranslationTimingCallback(ArrayList sourceList, ArrayList targetList, List resultList, long startTime, ResultCallback callback) {
        this.sourceList = sourceList;
        this.targetList = targetList;
        this.resultList = resultList;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, Object[] params) {
        if (success) {
            JSONObject object = (JSONObject) params[0];
            long midStart = System.currentTimeMillis();
            JsonFieldParser.applyTranslations(targetList, JsonFieldParser.parseTranslations(object, sourceList));
            for (TranslatableItem first : (List<TranslatableItem>) targetList) {
                for (TranslatableItem second : (List<TranslatableItem>) resultList) {
                    if (first.getId().equals(second.getId())) {
                        second.setValue(first.getValue());
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            // The first log covers only parsing and matching, and the second covers everything
            // since startTime. With startTime 1000, midStart 1500 and endTime 1520, they log 20
            // and 520.
            Log.i("translateTimeMid", "" + (endTime - midStart));
            Log.i("translateTime", "" + (endTime - startTime));
            callback.onResult(true, resultList);
        } else {
            callback.onResult(false);
        }
    }
}
