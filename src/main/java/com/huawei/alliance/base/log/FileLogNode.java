package com.huawei.alliance.base.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Appends each record, header and message, as one line to log/alliance.log under java.io.tmpdir
 * (the app's cache directory on Android). The file starts over once it passes MAX_SIZE. create()
 * puts the node behind a LogExecutor, so the writing runs on the log thread.
 */
public class FileLogNode extends BaseLogNode {
    static final long MAX_SIZE = 1024L * 1024L;

    private final File file;

    FileLogNode(File file) {
        this.file = file;
    }

    public static LogNode create() {
        File dir = new File(System.getProperty("java.io.tmpdir", "."), "log");
        return new LogExecutor(new FileLogNode(new File(dir, "alliance.log")));
    }

    @Override
    public void println(LogRecord record, int level, String tag) {
        if (record != null) {
            write(record.toString());
        }
        if (next != null) {
            next.println(record, level, tag);
        }
    }

    @Override
    public LogNode printMessage(String level, String msg) {
        write(level + " " + msg);
        if (next != null) {
            next.printMessage(level, msg);
        }
        return this;
    }

    private void write(String line) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        boolean append = file.length() < MAX_SIZE;
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            // A log line that cannot be written is dropped; logcat still has it.
        }
    }
}
