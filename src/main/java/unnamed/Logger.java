package unnamed;

import java.util.logging.Level;

public interface Logger {

    void log(final Level level, final String message);

    void log(final Level level, final String message, final Throwable t);

    static class LoggerFactory {

        /**
         * Returns the shared Android logger when one is available. Otherwise a new ConsoleLogger
         * is built on every call.
         */
        public static Logger get() {
            return AndroidComponentsHolder.areAvailable()
                    ? AndroidComponentsHolder.get().logger
                    : new ConsoleLogger();
        }

    }

    static class ConsoleLogger implements Logger {

        @Override
        public void log(final Level level, final String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override
        public void log(final Level level, final String message, final Throwable t) {
            // t must not be null. The stack trace goes to standard output right after the message.
            System.out.println("[" + level + "] " + message);
            t.printStackTrace(System.out);
        }

    }

}
