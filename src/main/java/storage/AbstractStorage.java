package storage;

import java.util.List;

import model.DetailInfo;
import model.StorageInfo;

/** The container's store of web-package entries and their download details. */
public abstract class AbstractStorage {

    public abstract List<StorageInfo> getInfos();

    public abstract List<DetailInfo> getDetails();

    public abstract void clearInfos();

    public abstract void clearDetails();

    public abstract void deleteByMd5(String md5);

    public abstract void saveInfos(List<StorageInfo> infos);

    public abstract void saveDetails(List<DetailInfo> details);

    public abstract void saveDetail(DetailInfo info);
}
