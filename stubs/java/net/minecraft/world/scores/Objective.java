// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.scores;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class Objective {
    private final Component displayName;
    /** Each score holder's score, in the order they were set. */
    public final Map<String, Integer> scores = new LinkedHashMap<>();

    public Objective(Component displayName) { this.displayName = displayName; }

    public Component getDisplayName() { return displayName; }
}
