package bundle;

import com.kwai.kop.model.KopSubDownloadMode;

import java.util.ArrayList;
import java.util.List;

/** A sub-asset as the server describes it for a download: name, urls, md5 and download mode. */
public class SubAssetInfo {
    public String name = "";
    public List<String> urls = new ArrayList<>();
    public String md5 = "";
    public KopSubDownloadMode type = KopSubDownloadMode.INSTALL;
}
