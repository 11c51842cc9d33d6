/*
 * Injects a callback at the start of the server's level loading; its empty body leaves loading
 * unchanged.
 */
package dev.synonia.bastonstweaks.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class BastonsTweaksMixin {


    /**
     * HEAD runs this before any loadLevel code, and without cancellable it cannot stop loading.
     */
    @Inject(at = @At("HEAD"), method = "loadLevel")
    private void init(CallbackInfo info) {
    }

}
