// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.effects.AddValue;

/**
 * The protection requirement here matches a single damage type id, unlike the game, where it
 * excludes every damage type in the bypasses_invulnerability tag.
 */
public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = ResourceKey.create("protection");
    public static final ResourceKey<Enchantment> SHARPNESS = ResourceKey.create("sharpness");

    /** The stand-in's enchantment registry, holding each definition's data. */
    public static final Map<ResourceKey<Enchantment>, Holder<Enchantment>> REGISTRY = Map.of(
            PROTECTION, define(PROTECTION, EnchantmentEffectComponents.DAMAGE_PROTECTION, List.of(new ConditionalEffect<>(
                    new AddValue(LevelBasedValue.perLevel(1.0F)), Optional.of(damageType -> !damageType.equals("bypasses_invulnerability"))))),
            SHARPNESS, define(SHARPNESS, EnchantmentEffectComponents.DAMAGE, List.of(new ConditionalEffect<>(
                    new AddValue(LevelBasedValue.perLevel(1.0F, 0.5F)), Optional.empty()))));

    private static Holder<Enchantment> define(ResourceKey<Enchantment> key, DataComponentType<?> component, List<?> effects) {
        Component name = Component.translatable("enchantment.minecraft." + key.identifier().getPath());
        return new Holder.Reference<>(key, new Enchantment(name, Map.of(component, effects)));
    }
}
