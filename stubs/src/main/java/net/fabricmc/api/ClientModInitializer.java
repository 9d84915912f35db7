// Stand-in for Fabric Loader's ClientModInitializer, written for KoFO.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
