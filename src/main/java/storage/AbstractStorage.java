package storage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import model.DetailInfo;
import model.StorageInfo;

/** The container's store of web-package entries and their download details. */
public abstract class AbstractStorage {

    /** Storage work runs here, one task at a time, in the order given. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "yoda_storage"));

    public void submit(Function0<?> task) {
        executor.execute(task::invoke);
    }

    public abstract List<StorageInfo> getInfos();

    public abstract List<DetailInfo> getDetails();

    public abstract void clearInfos();

    public abstract void clearDetails();

    public abstract void deleteByMd5(String md5);

    public abstract void saveInfos(List<StorageInfo> infos);

    public abstract void saveDetails(List<DetailInfo> details);

    public abstract void saveDetail(DetailInfo info);
}
