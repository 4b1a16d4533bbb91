/*
 * Schedules an exact alarm for a work item under a per-work system id, which is stored so later
 * calls reuse it. scheduleAlarm looks the id up. A known id has its old alarm cancelled and
 * replaced; for a new item, an id is taken from a counter kept in the preference table and then
 * recorded. cancelAlarm and setExactAlarm build their PendingIntent from the same request code and
 * work id, so a cancel matches the earlier alarm.
 */
package app.work.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import workmodel.Preference;
import workmodel.PreferenceDao;
import workmodel.PreferenceDaoImpl;
import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoDao;

import workutils.SchedulerLock;

import logging.Logger;

import workimpl.WorkManagerImpl;

public final class AlarmScheduler {

    public static final String TAG = Logger.tagged("Alarms");

    public static void scheduleAlarm(@NonNull Context context, @NonNull WorkManagerImpl workManager, @NonNull String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.database;
        SystemIdInfoDao systemIdInfoDao = (SystemIdInfoDao) workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        
        // Reusing the stored id keeps one alarm per work item. Cancelling first removes any
        // pending alarm before the new trigger time is set.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
        } else {
            int nextAlarmManagerId;
            // The class lock plus the database transaction make the counter's read-and-increment
            // atomic within this process, so two new work items cannot draw the same id.
            synchronized (SchedulerLock.class) {
                workDatabase.beginTransaction();
                try {
                    PreferenceDaoImpl preferenceDaoImpl = (PreferenceDaoImpl) workDatabase.preferenceDao();
                    Long longValue = preferenceDaoImpl.getLongValue("next_alarm_manager_id");
                    if (longValue != null) {
                        nextAlarmManagerId = longValue.intValue();
                    } else {
                        // With no stored counter, the first id handed out is 0.
                        nextAlarmManagerId = 0;
                    }
                    
                    int i = 0;
                    // The stored value is the next id to hand out. Reading 5 uses 5 and stores 6;
                    // reading Integer.MAX_VALUE uses it and stores 0, so the counter wraps instead
                    // of overflowing to a negative value.
                    if (nextAlarmManagerId != Integer.MAX_VALUE) {
                        i = nextAlarmManagerId + 1;
                    }
                    
                    PreferenceDao preferenceDao = workDatabase.preferenceDao();
                    Preference preference = new Preference("next_alarm_manager_id", i);
                    ((PreferenceDaoImpl) preferenceDao).insertPreference(preference);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The id mapping is written only after the counter transaction has committed.
            systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, nextAlarmManagerId));
            setExactAlarm(context, workSpecId, nextAlarmManagerId, triggerAt);
        }
    }

    public static void cancelAlarm(@NonNull Context context, @NonNull String workSpecId, int alarmId) {
        // getSystemService can return null, and each method checks for that before using the
        // manager.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.a_2.c(context, workSpecId), 603979776);
        // Nothing is cancelled when there is no matching PendingIntent or no alarm service.
        if (pendingIntent != null && alarmManager != null) {
            Logger logger = Logger.getInstance();
            String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(alarmId));
            logger.log();
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(@NonNull Context context, @NonNull String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.a_2.c(context, workSpecId), 201326592);
        // Without an alarm service, the call returns without scheduling and without any error.
        if (alarmManager != null) {
            alarmManager.setExact(0, triggerAt, pendingIntent);
        }
    }
}
