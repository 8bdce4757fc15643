package app.cdn;

import gi.c_2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DownloadRuleSet implements Serializable {

    public static final long serialVersionUID = -6267864872447638596L;

    @c_2("defaultRule")
    public DownloadUrlRule mDefaultRule;

    @c_2("rules")
    public List<DownloadUrlRule> mRules;

    /**
     * Backup rule lists are grouped under integer keys, kept apart from the default rule and the
     * main rules.
     */
    @c_2("backupRules")
    public Map<Integer, List<DownloadUrlRule>> mBackupRules;
}
