// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.scores;

import java.util.EnumMap;
import java.util.Map;

public class Scoreboard {
    private final Map<DisplaySlot, Objective> displayObjectives = new EnumMap<>(DisplaySlot.class);

    public void setDisplayObjective(DisplaySlot slot, Objective objective) { displayObjectives.put(slot, objective); }
    public Objective getDisplayObjective(DisplaySlot slot) { return displayObjectives.get(slot); }
}
