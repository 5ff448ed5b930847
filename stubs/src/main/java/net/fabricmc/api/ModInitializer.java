// Stand-in for Fabric's ModInitializer: the main entrypoint that the loader calls when a mod loads.
package net.fabricmc.api;

public interface ModInitializer {

    void onInitialize();
}
