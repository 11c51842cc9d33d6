// Stand-in for Fabric API (stubs/), not the real one.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    /** The mappings the mods added to the controls. */
    public static final List<KeyMapping> MOD_MAPPINGS = new ArrayList<>();

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        MOD_MAPPINGS.add(mapping);
        return mapping;
    }
}
