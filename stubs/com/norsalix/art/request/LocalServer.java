// Stand-in for the app's own server (the colorbook.example hosts): serves a given folder on this machine's loopback.
package com.norsalix.art.request;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the files of a folder by request path: a request for {@code /api-new/v1/event/list} (the
 * host's first label, then the path; see LocalServerInterceptor) is answered with the folder's file
 * {@code api-new/v1/event/list} or {@code api-new/v1/event/list.json}. A GET with no such file gets
 * 404; a POST, PUT or DELETE with no such file is answered {@code {"errorCode":0}}, the app's
 * ResultData shape for "kept". An upload's "value" (a form field, or a multipart part such as a gzip
 * file), as the account host's cloud save sends it, is kept under its path and query, and a later GET
 * of the same path and query is answered with it. Every request is kept in {@link #received()}.
 * Run: {@code java ... com.norsalix.art.request.LocalServer <folder>}; it prints the system property
 * that points the app at it.
 */
public final class LocalServer implements Closeable {
    /** One request as it arrived. */
    public static final class Received {
        public final String method;
        public final String uri;
        public final String body;

        Received(String method, String uri, String body) {
            this.method = method;
            this.uri = uri;
            this.body = body;
        }
    }

    private final File root;
    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> values = new ConcurrentHashMap<>();

    public LocalServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to name in the {@link LocalServerInterceptor#PROPERTY} system property. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        received.add(new Received(method, exchange.getRequestURI().toString(), new String(body, StandardCharsets.UTF_8)));

        File file = new File(root, path);
        if (!file.isFile()) {
            file = new File(root, path + ".json");
        }
        String uri = exchange.getRequestURI().toString();
        byte[] value = "GET".equals(method) ? null
                : uploadedValue(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        if (value != null) {
            values.put(uri, value);
        }
        byte[] answer;
        String type;
        int status = 200;
        if ("GET".equals(method) && values.containsKey(uri)) {
            answer = values.get(uri);
            type = "application/octet-stream";
        } else if (file.isFile()) {
            answer = Files.readAllBytes(file.toPath());
            type = file.getName().endsWith(".json") || !file.getName().contains(".") ? "application/json"
                    : Files.probeContentType(file.toPath());
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            answer = new byte[0];
            type = "text/plain";
            status = 404;
        } else {
            answer = "{\"errorCode\":0}".getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        }
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        boolean head = "HEAD".equals(method);
        exchange.sendResponseHeaders(status, head || answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(answer);
            }
        }
    }

    /** The "value" of a form or multipart upload, or null when it has none. */
    private static byte[] uploadedValue(byte[] body, String contentType) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String field : text.split("&")) {
                if (field.startsWith("value=")) {
                    return java.net.URLDecoder.decode(field.substring(6), StandardCharsets.UTF_8)
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
        } else if (contentType != null && contentType.contains("boundary=")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int start = part.indexOf("\r\n\r\n");
                if (start > 0 && part.substring(0, start).contains("name=\"value\"") && part.endsWith("\r\n")) {
                    return part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer(new File(args[0]));
        System.out.println("-D" + LocalServerInterceptor.PROPERTY + "=" + server.baseUrl());
    }
}
