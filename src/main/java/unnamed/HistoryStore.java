package unnamed;

import camera.translate.lang.models.HistoryRecord;

/**
 * Stores translations: each new one is inserted, and a favourite change is written back.
 */
public class HistoryStore {

    public static void save(HistoryRecord record) {
        DbManager.getInstance();
        DbManager.daoSession.getHistoryRecordDao().insert(record);
    }

    public static void update(HistoryRecord record) {
        DbManager.getInstance();
        DbManager.daoSession.getHistoryRecordDao().update(record);
    }
}
