// Stand-in for Fabric Loader's ModInitializer, written for KoFO.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
