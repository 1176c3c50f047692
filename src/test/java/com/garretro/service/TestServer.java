package com.garretro.service;

import stubs.server.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The replacement server for the tests, with fresh seed data for each test class: the first call starts it
 * on a free port and points the app's base URLs at it; later calls restart it on the same port.
 * Call get() from @BeforeClass, before Robolectric creates App.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        try {
            if (server == null) {
                server = StubServer.start(0);
                System.setProperty("environment.release", server.baseUrl());
                System.setProperty("environment.study", server.baseUrl() + "study/");
            } else {
                int port = server.port();
                server.stop();
                server = StubServer.start(port);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }
}
