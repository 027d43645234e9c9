package unnamed;

import camera.translate.lang.models.HistoryRecord;

import io.reactivex.functions.Function;

/**
 * Turns a translation service response into the record it describes.
 */
public interface ResponseMapper extends Function<Object, HistoryRecord> {
}
