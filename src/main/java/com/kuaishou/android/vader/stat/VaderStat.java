package com.kuaishou.android.vader.stat;

import app.stats.ControlConfigStat;
import app.stats.DatabaseStat;
import app.stats.SequenceIdStat;
import app.stats.UploadStat;

/** The Vader log SDK's stats: its config, sequence ids, database and uploads. */
public abstract class VaderStat {
    public abstract ControlConfigStat controlConfigStat();

    public abstract DatabaseStat databaseStat();

    public abstract SequenceIdStat sequenceIdStat();

    public abstract UploadStat uploadStat();
}
