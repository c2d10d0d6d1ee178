package com.game.box;

import com.game.box.server.BoxServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;

/** Robolectric, with the server stand-in (and the Gson it shares with tests) loaded once for the JVM rather than once per sandbox. */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.game.box.server").doNotAcquirePackage("com.google.gson").build();
    }

    /**
     * Lets the requests that the test's app left running be answered while its environment is still
     * up: answered later, they would reach the next test (a "token gone" code clears its login) or a
     * torn-down environment.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        BoxServer server = BoxServer.get();
        for (int i = 0; server != null && i < 100 && !server.quietFor(300); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
