/*
 * Records calls instead of acting on them: each lifecycle call overwrites the one state string,
 * and configure keys its value by option and network type, so configure("x", 2, 5) stores "x/2" →
 * 5. addHost stores an empty IP list that a later setHosts or prepare for the same host replaces,
 * and probed keeps hosts in first-probe order without duplicates.
 */
package com.kuaishou.aegon.engine;

import aegon.chrome.net.NetInfo;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import vk.NetEngine;

/**
 * Stand-in for the native network stack's engine (its native library is not available): keeps
 * the state, options and hosts that it is given; nothing is sent.
 */
public class EngineImpl implements NetEngine {
    public final Context context;
    public final int networkType;
    public String state = "created";
    public final Map<String, Boolean> options = new HashMap<>();
    public final Map<String, Integer> configs = new HashMap<>();
    public final Map<String, String[]> hosts = new HashMap<>();
    public final Set<String> probed = new LinkedHashSet<>();

    public EngineImpl(Context context, int networkType) {
        this.context = context;
        this.networkType = networkType;
    }

    @Override
    public void start() {
        state = "started";
    }

    @Override
    public void pause() {
        state = "paused";
    }

    @Override
    public void stop() {
        state = "stopped";
    }

    @Override
    public void shutdown() {
        state = "shutdown";
    }

    @Override
    public void configure(String option, int netType, int config) {
        configs.put(option + "/" + netType, config);
    }

    @Override
    public void setOption(String option, boolean isOn) {
        options.put(option, isOn);
    }

    @Override
    public long getCheckInterval() {
        return 0;
    }

    @Override
    public NetInfo getNetInfo() {
        return new NetInfo(networkType);
    }

    @Override
    public String getDescription() {
        return "engine " + networkType + " " + state;
    }

    @Override
    public void setHosts(String hostName, String[] ips) {
        hosts.put(hostName, ips);
    }

    @Override
    public void addHost(String hostName) {
        hosts.put(hostName, new String[0]);
    }

    @Override
    public void probe(String host, String[] ips, String[] nqs, boolean forceProbe) {
        probed.add(host);
    }

    @Override
    public void prepare(String host, String[] ips, boolean forceProbe) {
        hosts.put(host, ips);
    }
}
