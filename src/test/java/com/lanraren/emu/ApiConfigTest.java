/*
 * Runs ConfigLoader against a local stub HTTP server, then again after the server is stopped. load
 * passes a callback that stores the loader's result, then drives the main looper until a result
 * arrives. Before the first load, the api.url system property is set to the stub's port.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.valranex.app.config.ConfigLoader;
import com.valranex.app.model.AppConfig;
import com.valranex.app.net.ApiRequestTask;
import com.valranex.app.util.ApiResult;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {

    private static Object load(FBAApp app) {
        AtomicReference<Object> result = new AtomicReference<>();
        new ConfigLoader(app, result::set).execute();
        // Waits up to 15 s; the test fails if the callback never delivers a result.
        assertTrue(GameHost.runUntil(() -> result.get() != null, 15000));
        return result.get();
    }

    @Test
    public void configLoaderAppliesTheStubServersConfigAndFailsWithoutServer() throws Exception {
        FBAApp app = (FBAApp) RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, which is read back for api.url on the next
        // line.
        HttpServer server = ApiStubServer.start(0, new File("stubs/api/config.json"));
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        assertEquals(200, ((ApiResult<?>) load(app)).code);
        assertEquals(AppConfig.FORUM_URL_PREFIX + "240101", app.gameConfig.helpUrl);
        assertEquals(AppConfig.FORUM_URL_PREFIX + "240102", app.gameConfig.archiveUrl);
        assertEquals("100200300", app.gameConfig.qqGroup);

        // stop(0) closes the server at once. The second load then gets the shared default error
        // result, which assertSame checks by identity.
        server.stop(0);
        assertSame(ApiRequestTask.DEFAULT_ERROR_RESULT, load(app));
    }
}
