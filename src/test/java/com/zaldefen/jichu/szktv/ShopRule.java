package com.zaldefen.jichu.szktv;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import stubs.ShopServer;

/** Runs the shop server stand-in around each test, with the data of stubs/shop. */
public class ShopRule extends ExternalResource {

    private HttpServer server;

    @Override
    protected void before() throws IOException {
        server = ShopServer.start(Paths.get("stubs/shop"));
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /** Serves a shop without phones, article categories or pictures from now on. */
    public void empty() throws IOException {
        server.stop(0);
        server = ShopServer.start(Files.createTempDirectory("shop"));
    }
}
