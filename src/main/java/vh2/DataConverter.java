package vh2;

import org.jetbrains.annotations.Nullable;

/**
 * Column converter for BizInfo.data in yoda_biz_info. BizInfoDaoImpl writes a string as is and
 * any other value as its JSON text, so the column always holds text: reading hands that text back.
 */
public final class DataConverter {

    @Nullable
    public Object toData(@Nullable String text) {
        return text;
    }
}
