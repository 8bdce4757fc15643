package socialparams;

import java.util.List;

/** The parameters of social.getGroupInfoList: the groups, the IM business (none: the main one) and whether only the stored rows are read. */
public class GroupInfoListParams {
    public List<String> groupIds;
    public String subBiz;
    public boolean onlyLocal;
}
