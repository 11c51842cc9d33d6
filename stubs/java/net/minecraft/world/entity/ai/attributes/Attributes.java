// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = register("armor");
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage");

    private static Holder<Attribute> register(String id) {
        return new Holder.Reference<>(ResourceKey.create(id), new Attribute("attribute.name." + id));
    }
}
