/*
 * The first call to getInstance opens history.db and builds the shared DaoSession; every call
 * returns the same singleton.
 */
package unnamed;

import camera.translate.lang.CamApplication;
import camera.translate.lang.models.DaoSession;
import camera.translate.lang.models.HistoryRecordDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the app's history database once and publishes its greenDAO session.
 */
public class DbManager {

    public static final DbManager instance = new DbManager();

    public static DaoSession daoSession;

    /**
     * synchronized stops two threads from opening the database twice. CamApplication.holder must
     * already be set by the application's onCreate.
     */
    public static synchronized DbManager getInstance() {
        if (daoSession == null) {
            DatabaseOpenHelper helper = new DatabaseOpenHelper(CamApplication.holder.getContext(), "history.db", 1) {
                @Override
                public void onCreate(Database db) {
                    // Runs only when the database file is new, and creates the table without IF
                    // NOT EXISTS.
                    HistoryRecordDao.createTable(db, false);
                }
            };
            daoSession = new DaoSession(helper.getWritableDb());
        }
        return instance;
    }
}
