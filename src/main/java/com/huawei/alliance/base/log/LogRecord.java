package com.huawei.alliance.base.log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日志记录：头部（时间、级别、tag、domain、pid、线程名）与消息体
 */
public class LogRecord {
    /**
     * tag
     */
    public String tag = null;
    /**
     * Log domain
     * 默认 HA
     */
    public String domain = "HA";
    /**
     * Log level
     */
    public int level = 0;
    /**
     * Resource log. Creation time
     */
    public long timeMillis = 0;
    /**
     * Log thread name
     */
    public String threadName;
    /**
     * Log resource pid
     */
    public int pid;
    /**
     * Log records
     */
    public final StringBuilder message = new StringBuilder();

    /**
     * Instantiates a new Log record.
     *
     * @param aTag    the a tag
     * @param aLevel  the a level
     * @param aDomain the a domain
     */
    public LogRecord(String aTag, int aLevel, String aDomain) {
        // A null tag is kept and prints as "null" in the header.
        tag = aTag;
        level = aLevel;
        // A null domain keeps the default "HA".
        if (aDomain != null) {
            domain = aDomain;
        }
        // Time, thread name and pid come from the creating thread at construction, not from when
        // the record is written.
        captureContext();
    }

    /**
     * Append t.
     * 信息写入
     *
     * @param <T> the type parameter
     * @param t   the t
     * @return the t
     */
    public <T> LogRecord append(T t) {
        // StringBuilder.append(Object) uses String.valueOf, so a null argument appends "null".
        message.append(t);
        return this;
    }

    /**
     * Gets message.
     *
     * @return the message
     */
    public String getMessage() {
        StringBuilder body = new StringBuilder();
        appendMessage(body);
        return body.toString();
    }

    public final StringBuilder appendMessage(StringBuilder sb) {
        // The leading space separates the body from the header in toString, so getMessage also
        // starts with a space.
        sb.append(' ');
        sb.append(message);
        return sb;
    }

    public final LogRecord captureContext() {
        timeMillis = System.currentTimeMillis();
        threadName = Thread.currentThread().getName();
        pid = android.os.Process.myPid();
        return this;
    }

    /**
     * Gets header.
     *
     * @return the header
     */
    public String getHeader() {
        StringBuilder header = new StringBuilder();
        appendHeader(header);
        return header.toString();
    }

    public final StringBuilder appendHeader(StringBuilder sb) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. The ENGLISH
        // locale keeps digits ASCII. The header looks like "[yyyy-MM-dd HH:mm:ss.SSS L/tag/domain
        // pid:thread]".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        sb.append('[');
        sb.append(sdf.format(timeMillis));
        String logChar = LogLevel.getLevelChar(level);
        sb.append(' ');
        sb.append(logChar);
        sb.append('/');
        sb.append(tag);
        sb.append('/');
        sb.append(domain);
        sb.append(' ');
        sb.append(pid);
        sb.append(':');
        sb.append(threadName);
        sb.append(']');
        return sb;
    }

    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        appendHeader(sb);
        appendMessage(sb);
        return sb.toString();
    }
}
