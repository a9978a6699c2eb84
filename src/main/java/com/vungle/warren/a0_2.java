/*
 * A service-locator factory whose do__5 builds a new VungleApiClient on each call. It passes the
 * locator's do__5 field along with four dependencies fetched through if__4 by class.
 */
package com.vungle.warren;

import init.Initializer;

import json.JsonSerializer;

import network.NetworkMonitor;

public final class a0_2 extends o_2.for__2 {
    public final o_2 do__5;

    @Override
    public final Object do__5() {
        o_2 serviceLocator = this.do__5;
        return new VungleApiClient(serviceLocator.do__5, serviceLocator.if__4(NetworkMonitor.class), serviceLocator.if__4(com.vungle.warren.persistence.do__2.class), serviceLocator.if__4(Initializer.class), serviceLocator.if__4(JsonSerializer.class));
    }

    public a0_2(o_2 serviceLocator) {
        this.do__5 = serviceLocator;
    }
}
