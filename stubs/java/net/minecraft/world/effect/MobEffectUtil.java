// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public final class MobEffectUtil {
    /** m:ss of the remaining time, or the infinity text. */
    public static Component formatDuration(MobEffectInstance effect, float scale, float ticksPerSecond) {
        if (effect.isInfiniteDuration()) return Component.translatable("effect.duration.infinite");
        int seconds = (int) (Math.floor(effect.getDuration() * scale) / ticksPerSecond);
        return Component.literal(seconds / 60 + ":" + String.format("%02d", seconds % 60));
    }
}
