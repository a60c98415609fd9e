package com.pi.pilot.go.host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import server.StandInServer;

/**
 * The host's part before any test starts the app (surefire runs this listener in every test JVM): the
 * maker's update, account and tour servers stand in on this machine and the app's settings point at them,
 * so that no run reaches an outside host. A test that needs a server in a state of its own starts its own.
 */
public class StandInServers extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        String url = new StandInServer().start(0).url();
        for (String name : new String[]{"pilot.update.url", "pilot.account.url", "pilot.tour.url"}) {
            System.setProperty(name, url);
        }
    }
}
