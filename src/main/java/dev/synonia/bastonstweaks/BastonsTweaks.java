package dev.synonia.bastonstweaks;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BastonsTweaks implements ModInitializer {
    /**
     * Also namespaces the client's HUD element identifiers and the logger name.
     */
    public static final String MOD_ID = "bastons_tweaks";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Common side: nothing to do. All functionality is client-only.
    }
}
