/*
 * Sets up the client side: loads settings, registers tooltips, adds three HUD panels after the
 * vanilla layers, and wraps the vanilla effect-icon and scoreboard layers. A key mapping polled
 * after every client tick opens the settings screen. The wrappers read BastonsConfig on each
 * frame, so changed fields apply on the next frame without re-registering.
 */
package dev.synonia.bastonstweaks.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.synonia.bastonstweaks.BastonsTweaks;
import dev.synonia.bastonstweaks.client.config.BastonsConfig;
import dev.synonia.bastonstweaks.client.gui.BastonsConfigScreen;
import dev.synonia.bastonstweaks.client.hud.ArmorHud;
import dev.synonia.bastonstweaks.client.hud.InfoHud;
import dev.synonia.bastonstweaks.client.hud.PotionHud;
import dev.synonia.bastonstweaks.client.tooltip.EnchantmentTooltip;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class BastonsTweaksClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Reads the file, or writes defaults on first run, at startup rather than on the first
		// frame or tick that calls get().
		BastonsConfig.get(); // ensure loaded

		// Tooltips (sharpness / protection)
		EnchantmentTooltip.register();

		// HUD elements. Last layer so our rendering is on top.
		HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(BastonsTweaks.MOD_ID, "info_hud"), new InfoHud());
		HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(BastonsTweaks.MOD_ID, "armor_hud"), new ArmorHud());
		HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(BastonsTweaks.MOD_ID, "potion_hud"), new PotionHud());

		// Replace vanilla mob-effect icons (skipped when the toggle is on; we draw our own).
		HudElementRegistry.replaceElement(VanillaHudElements.MOB_EFFECTS, original -> (extractor, delta) -> {
			// The layer keeps its vanilla slot and only skips drawing while hideVanillaEffects is
			// true, which is checked every frame.
			if (!BastonsConfig.get().hideVanillaEffects) original.extractRenderState(extractor, delta);
		});

		// Replace the scoreboard sidebar: optional hide + scale.
		HudElementRegistry.replaceElement(VanillaHudElements.SCOREBOARD, original -> (extractor, delta) -> {
			BastonsConfig cfg = BastonsConfig.get();
			if (cfg.disableScoreboard) return;
			// Turns the percentage into a factor, so 150 becomes 1.5f. Since 100 / 100f is exactly
			// 1f, the default takes the plain path below with no matrix work.
			float s = cfg.scoreboardScale / 100f;
			if (s == 1f) {
				original.extractRenderState(extractor, delta);
				return;
			}
			// Scale about the sidebar's anchor: drawn near the vertical center, flush to the right edge.
			Minecraft mc = Minecraft.getInstance();
			int px = mc.getWindow().getGuiScaledWidth();
			int py = mc.getWindow().getGuiScaledHeight() / 2;
			// Translate, scale, translate back scales around (px, py). At s = 0.5 and width 480, x
			// = 400 maps to 480 + (400 - 480) * 0.5 = 440, so the sidebar stays flush right. Push
			// and pop keep the transform out of later layers.
			extractor.pose().pushMatrix();
			extractor.pose().translate(px, py);
			extractor.pose().scale(s);
			extractor.pose().translate(-px, -py);
			original.extractRenderState(extractor, delta);
			extractor.pose().popMatrix();
		});

		// Keybind: open settings
		KeyMapping openConfig = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.bastons_tweaks.open_config",
				InputConstants.Type.KEYSYM,
				GLFW.GLFW_KEY_RIGHT_SHIFT,
				KeyMapping.Category.MISC));
		// consumeClick drains queued presses one at a time. The loop empties the queue, so presses
		// made while a screen is open are dropped, not replayed.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (openConfig.consumeClick()) {
				if (client.screen == null) client.setScreen(new BastonsConfigScreen());
			}
		});

		BastonsTweaks.LOGGER.info("Synonia's Tweaks initialised");
	}
}
