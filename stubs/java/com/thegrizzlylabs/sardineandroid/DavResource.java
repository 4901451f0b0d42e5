/*
 * Stand-in for sardine-android's DavResource (the library is served only by JitPack): one resource
 * of a WebDAV listing, by its address.
 */
package com.thegrizzlylabs.sardineandroid;

import java.net.URI;

public class DavResource {

    private final URI href;

    public DavResource(URI href) {
        this.href = href;
    }

    public URI getHref() {
        return href;
    }
}
