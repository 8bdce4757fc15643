/*
 * Groups a default download rule, a list of rules and lists of backup rules keyed by integer, as
 * filled by Gson from defaultRule, rules and backupRules.
 */
package app.cdn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DownloadRuleSet implements Serializable {

    public static final long serialVersionUID = -6267864872447638596L;

    @SerializedName("defaultRule")
    public DownloadUrlRule mDefaultRule;

    @SerializedName("rules")
    public List<DownloadUrlRule> mRules;

    @SerializedName("backupRules")
    public Map<Integer, List<DownloadUrlRule>> mBackupRules;
}
