// Stand-in for Fabric API (stubs/), not the real one.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
    public static final Identifier MOB_EFFECTS = Identifier.withDefaultNamespace("mob_effects");
    public static final Identifier SCOREBOARD = Identifier.withDefaultNamespace("scoreboard");
}
