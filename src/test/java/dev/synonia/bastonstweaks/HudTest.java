/*
 * Checks the HUD panels by rendering frames in the test client and matching its recorded draw
 * lines, which give text, position, scale and ARGB colour. Each test changes fields of the shared
 * config directly and renders again to see the effect.
 */
package dev.synonia.bastonstweaks;

import static dev.synonia.bastonstweaks.TestClient.key;
import static dev.synonia.bastonstweaks.TestClient.line;
import static dev.synonia.bastonstweaks.TestClient.mc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import java.util.List;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HudTest {
    private BastonsConfig cfg;

    @BeforeEach
    void start() throws Exception {
        TestClient.start();
        cfg = BastonsConfig.get();
    }

    /**
     * Renders a new frame on every call, so a config change made just before it is picked up.
     */
    private static String text(String text) { return line(mc.renderFrame(), "text \"" + text + "\""); }

    @Test
    void infoPanelShowsEachEnabledLineAtItsAnchorScaleAndColours() {
        // The position shows as "-0,5", "64,0" and "10,3": one decimal with a comma, and 10.25
        // becomes 10,3.
        mc.player.setPos(-0.5, 64, 10.25);
        mc.player.setYRot(-225);
        List<String> frame = mc.renderFrame();
        // Each value only has to be drawn somewhere in the frame; here, only the Players label's
        // position is checked.
        for (String value : List.of("FPS", "-0,5", "64,0", "10,3", "1,5 [X-, Z-]", "Singleplayer", "0ms")) {
            assertNotNull(line(frame, "\"" + value + "\""), value);
        }
        assertEquals("text \"Players\" at 10.0,92.0 scale 1.00 color FFFFFFFF", line(frame, "\"Players\""));

        cfg.infoShowFps = false;
        // Anchor 2 aligns the panel with the right edge, as the x values below show.
        cfg.infoAnchor = 2;
        cfg.infoScale = 200;
        cfg.hudBackground = true;
        cfg.colorTitle = 0x123456;
        frame = mc.renderFrame();
        assertNull(line(frame, "\"FPS\""));
        // The widest line, "[IP] Singleplayer", is 102 wide; 204 at 200%, 4 in from the right edge.
        assertEquals("text \"Synonia's Tweaks\" at 219.0,4.0 scale 2.00 color FF123456", line(frame, "Synonia"));
        // The background is 106 units wide at scale 2, so 212 px: 215 + 212 = 427, the right edge
        // the text stays 4 px inside (219 + 204 + 4 = 427); 0x90 is its alpha over black.
        assertEquals("fill 106x90 at 215.0,0.0 scale 2.00 color 90000000", line(frame, "fill"));

        // Joining with this server data makes the panel show the address in place of Singleplayer.
        mc.joinWorld(Level.OVERWORLD, new ServerData("Test", "play.example.org"));
        // Emptying the player info map removes the player's own entry, so ping falls back to "-"
        // and the player count to 0.
        mc.getConnection().playerInfoMap.clear();
        frame = mc.renderFrame();
        assertNotNull(line(frame, "\"play.example.org\""));
        // No tab-list entry of our own: no ping; and no one in the tab list.
        assertNotNull(line(frame, "text \"-\""));
        assertNotNull(line(frame, "text \"0\""));
    }

    @Test
    void armourPanelShowsWornPiecesAndTheHeldItemWithRemainingDurability() {
        // With nothing worn or held, no item is drawn at all.
        assertNull(line(mc.renderFrame(), "item "));
        ItemStack chest = new ItemStack(Items.DIAMOND_CHESTPLATE);
        // The label shows remaining durability: 528 - 28 = 500 for this chestplate, and 363 for
        // the undamaged helmet.
        chest.setDamageValue(28);
        mc.player.setItemSlot(EquipmentSlot.CHEST, chest);
        mc.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
        mc.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.TORCH));
        // Keeps only the item draws and the cyan durability text, so the panel's rows can be
        // compared in order.
        List<String> frame = mc.renderFrame().stream().filter(l -> l.contains("item ") || l.contains("color FF55FFFF")).toList();
        // Rows start at y 4 and are 18 apart, helmet first; durability text sits 22 left of the
        // icon and 4 lower, and the torch gets no number.
        assertEquals(List.of(
                "item diamond_helmet at 407.0,4.0 scale 1.00 color FFFFFFFF",
                "text \"363\" at 385.0,8.0 scale 1.00 color FF55FFFF",
                "item diamond_chestplate at 407.0,22.0 scale 1.00 color FFFFFFFF",
                "text \"500\" at 385.0,26.0 scale 1.00 color FF55FFFF",
                "item torch at 407.0,40.0 scale 1.00 color FFFFFFFF"), frame.subList(frame.size() - 5, frame.size()));
    }

    @Test
    void potionPanelShowsIconNameLevelAndTime() {
        // Amplifier 1 shows as "II", and 2160 ticks as 1:48 (2160 / 20 = 108 s); amplifier 10
        // shows as "11", and 100 ticks as 0:05.
        mc.player.addEffect(new MobEffectInstance(MobEffects.SPEED, 2160, 1));
        // An infinite effect at amplifier 0 shows "∞" and no level.
        mc.player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, MobEffectInstance.INFINITE_DURATION, 0));
        mc.player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 100, 10));
        List<String> frame = mc.renderFrame();
        // The icon sits at x 4; its name starts 20 to the right and 5 lower.
        assertEquals("sprite minecraft:mob_effect/speed 18x18 at 4.0,91.0 scale 1.00 color FFFFFFFF", line(frame, "mob_effect/speed 18"));
        assertEquals("text \"Speed II - 1:48\" at 24.0,96.0 scale 1.00 color FFFFFFFF", line(frame, "Speed"));
        assertNotNull(line(frame, "\"Strength - ∞\""));
        assertNotNull(line(frame, "\"Night Vision 11 - 0:05\""));
    }

    @Test
    void vanillaEffectIconsDrawOnlyWhileNotHidden() {
        // Vanilla's effect icons are hidden by default, so no effect background is drawn until the
        // option is turned off.
        mc.player.addEffect(new MobEffectInstance(MobEffects.SPEED, 200, 0));
        assertNull(line(mc.renderFrame(), "hud/effect_background"));
        cfg.hideVanillaEffects = false;
        assertEquals("sprite minecraft:hud/effect_background 24x24 at 402.0,1.0 scale 1.00 color FFFFFFFF",
                line(mc.renderFrame(), "hud/effect_background"));
    }

    @Test
    void scoreboardIsHiddenOrScaledAboutTheMiddleOfTheRightEdge() {
        Objective objective = new Objective(Component.literal("Kills"));
        objective.scores.put("Alex", 12);
        mc.level.getScoreboard().setDisplayObjective(DisplaySlot.SIDEBAR, objective);
        assertEquals("text \"Alex\" at 384.0,114.0 scale 1.00 color FFAAAAAA", text("Alex"));
        // At 50% the text is scaled about (427, 120): x 384 becomes 427 + (384 - 427) / 2 = 405.5,
        // and y 114 becomes 120 + (114 - 120) / 2 = 117.
        cfg.scoreboardScale = 50;
        assertEquals("text \"Alex\" at 405.5,117.0 scale 0.50 color FFAAAAAA", text("Alex"));
        assertEquals("text \"Kills\" at 408.5,112.5 scale 0.50 color FFFFFFFF", text("Kills"));
        // The info panel's title does not move, so the scale affects only the scoreboard.
        assertEquals("text \"Synonia's Tweaks\" at 4.0,4.0 scale 1.00 color FFFFD700", text("Synonia's Tweaks"));
        cfg.disableScoreboard = true;
        assertNull(text("Alex"));
    }

    /** What the GUI drew this frame (the world's draws carry no colour). */
    private static List<String> hud() { return mc.renderFrame().stream().filter(l -> l.contains(" color ")).toList(); }

    @Test
    void panelsDrawNothingWithF1TheDebugScreenOrNoPlayer() {
        mc.player.addEffect(new MobEffectInstance(MobEffects.SPEED, 200, 0));
        mc.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
        // F1 hides the GUI, and a second press brings it back before F3 is tried.
        key(GLFW.GLFW_KEY_F1);
        assertEquals(List.of(), hud());
        key(GLFW.GLFW_KEY_F1);
        key(GLFW.GLFW_KEY_F3);
        assertEquals(List.of(), hud());
        key(GLFW.GLFW_KEY_F3);
        // With no player, the panels must draw nothing and must not fail.
        mc.player = null;
        assertEquals(List.of(), hud());
    }
}
