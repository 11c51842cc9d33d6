// Stand-in for Fabric Loader (stubs/), not the real one.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
