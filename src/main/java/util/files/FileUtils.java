/*
 * Static helpers that read streams and readers into strings or byte arrays, copy streams and
 * measure the size of a file or directory tree. readStreamToString without a charset uses the
 * platform default. toByteArray goes through copyStream, which relies on copyLarge to move bytes
 * in 4096-byte chunks. Only readAll closes what it is given; the stream methods leave their input
 * and output open.
 */
package util.files;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.output.StringBuilderWriter;

public class FileUtils {
    public static final char FILE_SEPARATOR = File.separatorChar;
    public static final String LINE_SEPARATOR;
    static{
        // Prints one empty line into a small buffer to capture the line separator that PrintWriter
        // emits on this platform.
        StringBuilderWriter buf=new StringBuilderWriter(4);
        PrintWriter out=new PrintWriter(buf);
        out.println();
        LINE_SEPARATOR=buf.toString();
        out.close();
    }
    public static byte[] byteBuffer;
    public static char[] charBuffer;
    public static String readStreamToString(InputStream in)throws IOException{
        return readStreamToString(in, Charset.defaultCharset());
    }
    /**
     * Adds the entry's own length, then recurses into each child if it is a directory. Empty paths
     * and missing files give 0, and a directory that cannot be listed counts only its own length.
     * If a child's recursion throws StackOverflowError or OutOfMemoryError, this call returns 0
     * and drops what it had summed, while its callers keep adding.
     */
    public static long sizeOf(String file){
        if (TextUtils.isEmpty(file))return 0;
        File target=new File(file);
        if (!target.exists())return 0;
        long size=0;
        size+=target.length();
        if (target.isDirectory()){
            File[] files=target.listFiles();
            if (files != null) {
                for (File child : files) {
                    try {
                        size += sizeOf(child.getAbsolutePath());
                    }catch (StackOverflowError e){
                        e.printStackTrace();
                        return 0;
                    }catch (OutOfMemoryError e){
                        e.printStackTrace();
                        return 0;
                    }
                }
            }
        }
        return size;
    }
    public static String readAll(Reader reader) throws IOException{
        // try-with-resources closes the reader even on failure, so the caller gives up ownership
        // of it.
        try (Reader r=reader;StringWriter w=new StringWriter()){
            char[] buf = new char[1024];
            int len;
            while(-1 != (len = r.read(buf)))w.write(buf,0,len);
            return w.toString();
        }
    }
    /**
     * Does not close input; the caller still owns it.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        org.apache.commons.io.output.ByteArrayOutputStream output = new  org.apache.commons.io.output.ByteArrayOutputStream();
        copyStream(input, output);
        return output.toByteArray();
    }
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // Totals above Integer.MAX_VALUE don't fit in an int, so -1 is returned, though all bytes
        // have already been copied.
        if (count > 2147483647L) {
            return -1;
        }
        return (int) count;
    }
    public static long copyLarge(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        long count = 0;
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            // Each chunk's size is added as a long, so totals over 2 GB don't overflow.
            count += (long) n;
        }
        return count;
    }
    public static String readStreamToString(InputStream in,Charset charset)throws IOException{
        char[] charBuffer = new char[4096];
        StringBuilderWriter builder=new StringBuilderWriter();
        int read;
        // Charsets.toCharset turns a null charset into the platform default. Neither this reader
        // nor in is closed.
        Reader reader=new InputStreamReader(in, Charsets.toCharset(charset));
        while (-1 != (read = reader.read(charBuffer))) {
            builder.write(charBuffer, 0, read);
        }
        return builder.toString();
    }
}
