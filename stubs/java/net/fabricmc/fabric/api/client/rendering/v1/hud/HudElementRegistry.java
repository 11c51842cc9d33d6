// Stand-in for Fabric API (stubs/), not the real one.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /** The HUD's elements, vanilla ones first, in the order the Gui draws them. */
    public static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        ELEMENTS.put(VanillaHudElements.MOB_EFFECTS, (g, delta) -> Minecraft.getInstance().gui.extractEffects(g, delta));
        ELEMENTS.put(VanillaHudElements.SCOREBOARD, (g, delta) -> Minecraft.getInstance().gui.extractScoreboardSidebar(g, delta));
    }

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /** Puts {@code replacer}'s element, given the one there, in the place of {@code id}. */
    public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
        ELEMENTS.put(id, replacer.apply(ELEMENTS.get(id)));
    }
}
