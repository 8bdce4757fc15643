/*
 * ZipOutputStream that renames repeated entry names so duplicates do not collide. entryCounts
 * tracks how often each original name has been added.
 */
package app.zip;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UniqueNameZipOutputStream extends ZipOutputStream {

    public Map<String, Integer> entryCounts = new HashMap<>();

    public UniqueNameZipOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void putNextEntry(ZipEntry e) throws IOException {
        ZipEntry entry;
        Integer counts;
        String name = e.getName();
        Integer count = entryCounts.get(name);
        // Counts are keyed on the original name, so a third a.txt sees count 2 and becomes
        // a(2).txt. The renamed names are not counted themselves.
        if (count == null || count <= 0) {
            counts = 1;
            entry = e;
        } else {
            //文件重复添加时在第一个 "." 前插入序号防止重名，例如 a.txt 变为 a(1).txt
            String newName = name.replaceFirst("\\.", "(" + count + ").");
            if (newName.equals(name)) {
                // A name with no dot gets the number appended instead, e.g. README becomes
                // README(1).
                newName = name + "(" + count + ")";
            }
            entry = new ZipEntry(newName);
            counts = count + 1;
        }
        entryCounts.put(name, counts);
        super.putNextEntry(entry);
    }
}
