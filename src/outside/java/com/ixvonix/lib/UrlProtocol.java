/*
 * Represents a URL scheme with its default port and keeps a static lookup from scheme name to five
 * built-in protocols. Instances are value objects: equality and hash depend on both name and port.
 * The constructor rejects names that contain upper-case characters.
 */
package com.ixvonix.lib;

import java.util.LinkedHashMap;

public final class UrlProtocol {
    public static final UrlProtocol HTTP;

    public static final LinkedHashMap secure;
    public final int defaultPort;
    public final String name;

    static {
        // HTTP is assigned before the array is built, so the array holds the instance rather than
        // null.
        HTTP = new UrlProtocol("http", 80);
        UrlProtocol https = new UrlProtocol("https", 443);
        UrlProtocol ws = new UrlProtocol("ws", 80);
        UrlProtocol wss = new UrlProtocol("wss", 443);
        UrlProtocol socks = new UrlProtocol("socks", 1080);
        UrlProtocol[] arr = {HTTP, https, ws, wss, socks};
        Iterable protocols = (Iterable) CollectionUtils.asList(arr);
        // The map capacity is derived from the list size, with a floor of 16.
        int capacity = MapUtils.mapCapacity(CollectionMapper.sizeOrDefault(protocols, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        for (Object element : protocols) {
            // Keys are the names, in insertion order http, https, ws, wss, socks; a duplicate name
            // would replace the earlier entry.
            map.put(((UrlProtocol) element).name, element);
        }
        secure = map;
    }

    public UrlProtocol(String name, int defaultPort) {
        this.name = name;
        this.defaultPort = defaultPort;
        int index = 0;
        int length = name.length();
        while (index < length) {
            char c = name.charAt(index);
            index++;
            // A character passes when lower-casing leaves it unchanged, so digits and symbols
            // pass, "Http" throws on 'H', and an empty name passes.
            if (!(Character.toLowerCase(c) == c)) {
                throw new IllegalArgumentException("All characters should be lower case");
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlProtocol)) {
            return false;
        }
        UrlProtocol protocol = (UrlProtocol) other;
        if (!KotlinChecks.areEqual(this.name, protocol.name)) {
            return false;
        }
        if (this.defaultPort == protocol.defaultPort) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal protocols get equal hashes.
        return (this.name.hashCode() * 31) + Integer.hashCode(this.defaultPort);
    }

    @Override
    public String toString() {
        // For HTTP this reads URLProtocol(name=http, defaultPort=80).
        return KotlinHelpers.appendAndBuild(new StringBuilder("URLProtocol(name=").append(this.name).append(", defaultPort="), this.defaultPort, ')');
    }
}
