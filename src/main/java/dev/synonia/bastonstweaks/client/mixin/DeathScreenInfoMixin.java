package dev.synonia.bastonstweaks.client.mixin;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;
import dev.synonia.bastonstweaks.client.death.DeathInfo;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.TextAlignment;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a text line to the death screen showing where the last recorded death happened
 * (coords + dimension), sourced from {@link DeathInfo}.
 * <p>
 * Appended at the very end of {@code DeathScreen.visitText}, centered horizontally at y = 112.
 * Only shown if a death has been recorded.
 */
@Mixin(DeathScreen.class)
public class DeathScreenInfoMixin {

    /**
     * TAIL runs after the vanilla death-screen text has been collected, so this line is added
     * last.
     */
    @Inject(method = "visitText", at = @At("TAIL"))
    private void bastonstweaks$addDeathLocation(ActiveTextCollector output, CallbackInfo ci) {
        // Until a death has been captured there is nothing to show.
        if (!BastonsConfig.get().deathScreenInfo || !DeathInfo.present) return;

        Component line = Component.literal("Death location: " + DeathInfo.x + ", " + DeathInfo.y
                + ", " + DeathInfo.z + " in " + DeathInfo.dimension)
                .withStyle(ChatFormatting.RED);

        // The cast goes through Object because this class is not declared as a Screen.
        Screen screen = (Screen) (Object) this;
        int centerX = screen.width / 2;
        // y = 112 is a fixed position that does not scale with height; width 427 gives centerX
        // 213.
        output.accept(TextAlignment.CENTER, centerX, 112, line);
    }
}
