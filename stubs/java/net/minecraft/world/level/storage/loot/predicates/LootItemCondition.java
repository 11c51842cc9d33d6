// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

/** A requirement tested against the context of an effect (the stand-in's context is the damage type). */
public interface LootItemCondition extends Predicate<String> {}
