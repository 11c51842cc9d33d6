// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record ConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) {}
