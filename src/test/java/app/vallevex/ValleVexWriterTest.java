/*
 * Checks ValleVexWriter end to end against a LogStorage in the app's files directory. Entries go
 * in through log and logWithListener, and the test then reads back the archive file, the mapped
 * buffer file and the day files around them. With flag G set, the listener has already fired when
 * logWithListener returns. With flag K set, the writer's tracer is an MmapTracer with its own
 * writer thread, and each such test stops that thread in a finally block.
 */
package app.vallevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logconfig.LogConfig;
import logging.LogEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValleVexWriterTest {

    /**
     * Each test passes its own folder name so their files never mix. The folder is created here
     * because LogStorage receives only its absolute path.
     */
    private static LogStorage storage(String folder) {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), folder);
        dir.mkdirs();
        LogConfig config = new LogConfig();
        config.logDir = dir.getAbsolutePath();
        return new LogStorage(config, "merchant");
    }

    /**
     * Builds an entry with fixed fields and the current time, so only the message differs between
     * entries and the tests can match on it.
     */
    private static LogEntry entry(String message) {
        LogEntry entry = new LogEntry();
        entry.level = 4;
        entry.timestamp = System.currentTimeMillis();
        entry.processName = "main";
        entry.threadName = "worker";
        entry.module = "feed";
        entry.tag = "Loader";
        entry.category = "feed";
        entry.message = message;
        return entry;
    }

    @Test
    public void flushedEntriesAreArchivedBehindTheHeaderAndWeekOldDayFilesDeleted() throws Exception {
        LogStorage storage = storage("obiwan");
        // Names a day file eight days old, 8 × 86,400,000 ms back, formatted yyyy-MM-dd in the US
        // locale, so it falls past a week and must be removed.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 8 * 86_400_000L));
        File expired = new File(storage.dir, day + ".log.zip");
        assertTrue(expired.createNewFile());

        ValleVexWriter writer = new ValleVexWriter(new TraceConfig.Builder().setFlagG(true).build(), storage);
        writer.log(entry("one"));
        writer.log(entry("two"));
        CountDownLatch flushed = new CountDownLatch(1);
        writer.logWithListener(entry("three"), flushed::countDown);

        // There is no await here: with flag G the count is already zero when logWithListener
        // returns, so a queued flush would fail this line.
        assertEquals(0, flushed.getCount());
        // The buffer file is checked at its full size, 512000 bytes, even though only three short
        // entries were written.
        assertEquals(512000, new File(storage.dir, "merchant.mmap").length());
        byte[] archive = Files.readAllBytes(storage.currentFile.toPath());
        // The archive starts with an eight-byte header: the ASCII magic "OBW1", then a big-endian
        // int (ByteBuffer's default order) giving the length of everything after it. For example,
        // a 108-byte file must hold 100.
        assertEquals("OBW1", new String(archive, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(archive.length - 8, ByteBuffer.wrap(archive, 4, 4).getInt());
        // The expired file's deletion is not awaited by the writer, so this polls every 100 ms for
        // at most 50 rounds, about five seconds, before asserting.
        for (int i = 0; i < 50 && expired.exists(); i++) {
            Thread.sleep(100);
        }
        assertFalse(expired.exists());
        assertTrue(storage.currentFile.exists());
    }

    @Test
    public void theQueuedTracerMasksTokensAndWritesPlainLinesOnFlush() throws Exception {
        LogStorage storage = storage("obiwan_queued");
        TraceConfig config = new TraceConfig.Builder().setFlagK(true).setFlagF(true)
                .setTokens(Arrays.asList("token=")).build();
        ValleVexWriter writer = new ValleVexWriter(config, storage);
        MmapTracer tracer = (MmapTracer) writer.tracer;
        try {
            // Everything after the "token=" prefix up to the space must become a single "*", and
            // no part of "secret" may reach the file.
            writer.log(entry("token=secret0123456789abcd sent"));
            CountDownLatch flushed = new CountDownLatch(1);
            writer.logWithListener(entry("done"), flushed::countDown);

            // Queued writes reach the file only on the writer thread, so the listener is awaited
            // for up to ten seconds before reading.
            assertTrue(flushed.await(10, TimeUnit.SECONDS));
            String text = new String(Files.readAllBytes(storage.currentFile.toPath()), StandardCharsets.UTF_8);
            // Each plain line ends in "|D:", the message and a newline. Passing the text as the
            // assertion message shows the whole file if the check fails.
            assertTrue(text, text.contains("|D:token=* sent\n") && text.endsWith("|D:done\n"));
            assertFalse(text.contains("secret"));
        } finally {
            // This runs in finally, so a failed assertion still sets stopped and quits the writer
            // thread.
            tracer.stopped = true;
            tracer.writerThread.quit();
        }
    }

    @Test
    public void pauseHoldsTheQueuedWriterAndFlushWakesIt() {
        ValleVexWriter writer = new ValleVexWriter(new TraceConfig.Builder().setFlagK(true).build(), storage("obiwan_paused"));
        MmapTracer tracer = (MmapTracer) writer.tracer;
        try {
            writer.pause();
            // pause marks the queued worker paused at once and flush clears it, so a flush never
            // stays waiting behind a pause.
            assertTrue(tracer.worker.isPaused());
            writer.flush();
            assertFalse(tracer.worker.isPaused());
        } finally {
            tracer.stopped = true;
            tracer.writerThread.quit();
        }
    }
}
