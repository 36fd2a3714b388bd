// Stand-in for VideoCache (com.danikula.videocache): HttpProxyCacheServer, a local proxy that caches videos while they
// play. The stand-in runs no proxy: every URL is played from its source, uncached.
package com.danikula.videocache;

public class HttpProxyCacheServer {

    /** The URL to hand the player: the source URL itself, as no proxy is running. */
    public String getProxyUrl(String url) {
        return url;
    }
}
