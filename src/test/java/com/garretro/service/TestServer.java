package com.garretro.service;

import stubs.server.StubServer;

/**
 * The replacement server for the tests: started once on a free port, and the app's base URLs point at it.
 * Call get() from @BeforeClass, before Robolectric creates App.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            System.setProperty("environment.release", server.baseUrl());
            System.setProperty("environment.study", server.baseUrl() + "study/");
        }
        return server;
    }
}
