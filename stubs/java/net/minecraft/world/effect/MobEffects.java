// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public final class MobEffects {
    public static final Holder<MobEffect> SPEED = register("speed");
    public static final Holder<MobEffect> STRENGTH = register("strength");
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");

    private static Holder<MobEffect> register(String id) {
        return new Holder.Reference<>(ResourceKey.create(id), new MobEffect("effect.minecraft." + id));
    }
}
