package com.garretro.service;

import stubs.server.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The replacement server for the tests, with fresh seed data for each test class: the first call starts it
 * on a free port and points the app's base URLs at it; later calls restart it on the same port.
 * Each call also gives the app a fresh default EventBus, as a new process has, so that screens left by
 * earlier test classes receive no events. Call get() from @BeforeClass, before Robolectric creates App.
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
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }
}
