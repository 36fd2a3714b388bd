// Stand-in for PRDownloader (com.downloader): PRDownloaderConfig, the connection and read time limits of downloads and
// whether their state is to be kept in a database across restarts.
package com.downloader;

public class PRDownloaderConfig {

    public static final int DEFAULT_READ_TIMEOUT_IN_MILLS = 20_000;
    public static final int DEFAULT_CONNECT_TIMEOUT_IN_MILLS = 20_000;

    private final int readTimeout;
    private final int connectTimeout;
    private final boolean databaseEnabled;

    private PRDownloaderConfig(Builder builder) {
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
        databaseEnabled = builder.databaseEnabled;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        int readTimeout = DEFAULT_READ_TIMEOUT_IN_MILLS;
        int connectTimeout = DEFAULT_CONNECT_TIMEOUT_IN_MILLS;
        boolean databaseEnabled = false;

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /** Kept only: the stand-in holds download state in memory, so it does not outlive the process. */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
