/*
 * Keeps a tag taken from the given class's canonical name for use by its exception, message and
 * format methods.
 */
package logging;

/**
 * 日志的工具
 */
public class TagLogger {
    private String tag;

    public TagLogger(Class<?> clasz) {
        // For anonymous or local classes getCanonicalName returns null, so the tag is null then.
        this.tag = clasz.getCanonicalName();
    }

    public void logException(Exception e, String format, Object... params) {
    }

    public void logMessage(String message) {
    }

    public void logFormat(String format, Object... params) {
    }
}
