/*
 * Stores a list of strings as one comma-joined text value and splits it back, without Gson or any
 * escaping.
 */
package app.converter;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util.StringUtils;

public class StringListConverter implements PropertyConverter<List<String>, String> {
    @Override 
    public List<String> convertToEntityProperty(String stringList) {
        Object applyOneRefs = PatchProxy.applyOneRefs(stringList, this, StringListConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        if (StringUtils.isEmpty(stringList)) {
            return null;
        }
        // String.split drops trailing empty strings, so the written "a,b," reads back as [a, b];
        // an element holding a comma splits into several, and Arrays.asList returns a fixed-size
        // list.
        return Arrays.asList(stringList.split(","));
    }

    @Override 
    public String convertToDatabaseValue(List<String> list) {
        Object applyOneRefs = PatchProxy.applyOneRefs(list, this, StringListConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (list == null) {
            return null;
        }
        // Each element is followed by a comma, so an empty list produces an empty string.
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            sb.append(str);
            sb.append(",");
        }
        return sb.toString();
    }
}
