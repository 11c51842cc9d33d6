// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Scoreboard;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("overworld");
    public static final ResourceKey<Level> NETHER = ResourceKey.create("the_nether");

    private final ResourceKey<Level> dimension;
    private final Scoreboard scoreboard = new Scoreboard();
    /** The level's living entities; the stand-in frame draws their armour layers. */
    public final List<LivingEntity> entities = new ArrayList<>();

    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> dimension() { return dimension; }
    public Scoreboard getScoreboard() { return scoreboard; }
}
