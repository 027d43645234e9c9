package camera.translate.lang.models;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO's session over the app's database; it holds the one DAO, for {@link HistoryRecord}.
 */
public class DaoSession extends AbstractDaoSession {

    public final HistoryRecordDao historyRecordDao;

    public DaoSession(Database db) {
        super(db);
        historyRecordDao = new HistoryRecordDao(new DaoConfig(db, HistoryRecordDao.class), this);
        registerDao(HistoryRecord.class, historyRecordDao);
    }

    public HistoryRecordDao getHistoryRecordDao() {
        return historyRecordDao;
    }
}
