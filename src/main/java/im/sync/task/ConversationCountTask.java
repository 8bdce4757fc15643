/*
 * Counts stored conversations of target type 5 in the user's IM database and reports the total as
 * the IMSDK_CASE_IM_CHANNEL case. On subscription it takes a parameter map from ImSyncManager,
 * runs the count through the user's database and adds it as totalChannelCount before calling
 * reportCase.
 */
package im.sync.task;

import android.database.Cursor;

import com.kwai.imsdk.KwaiConversationDao;

import io.reactivex.ObservableEmitter;

import storage.ImDatabase;

import logging.KwaiLogger;

import mitedex.UserImDatabase;

import java.util.Map;

public final class ConversationCountTask implements io.reactivex.ObservableOnSubscribe {
    public final ImSyncManager manager;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Map<String, Object> map = manager.createParams();
        ImDatabase imDatabase = ImDatabase.getInstance(manager.context);
        // Stays 0 when the query or the read throws, so the report still goes out with a zero
        // count.
        int result = 0;

        Cursor aCursor = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT COUNT(");
            builder.append(KwaiConversationDao.Properties.Target.columnName);
            builder.append(") FROM ");
            builder.append("kwai_conversation");
            builder.append(" WHERE ");
            builder.append(KwaiConversationDao.Properties.TargetType.columnName);
            builder.append(" = ");
            // Builds SELECT COUNT(<target column>) FROM kwai_conversation WHERE <target type
            // column> = 5, with column names taken from the DAO properties.
            builder.append(5);

            aCursor = UserImDatabase.getInstance(imDatabase.userId).rawQuery(builder.toString(), new String[0]);
            aCursor.moveToFirst();
            result = aCursor.getInt(0);
        } catch (Exception e) {
            KwaiLogger.error("KwaiConversationBiz", e);
        } finally {
            // Closed in finally, so the cursor is released even when reading fails.
            if (aCursor != null) {
                aCursor.close();
            }
        }

        map.put("totalChannelCount", result);
        manager.reportCase("IMSDK_CASE_IM_CHANNEL", map);
    }

    public ConversationCountTask(ImSyncManager manager) {
        this.manager = manager;
    }
}
