/*
 * Client entry point that registers one end-of-client-tick listener, which returns at once when
 * client.field_1724 is null.
 */
package net.evdelor.kofo.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class KofoClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
        });
    }
}
