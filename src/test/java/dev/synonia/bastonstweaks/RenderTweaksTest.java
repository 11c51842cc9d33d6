/*
 * Checks the render mixins through draw lines recorded by the test client: fire overlay height,
 * pumpkin overlay, lightmap brightness, armour per entity, and hand transforms. Each test first
 * asserts the vanilla result, then changes the shared config and renders again.
 */
package dev.synonia.bastonstweaks;

import static dev.synonia.bastonstweaks.TestClient.line;
import static dev.synonia.bastonstweaks.TestClient.mc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import java.util.List;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderTweaksTest {
    private BastonsConfig cfg;

    @BeforeEach
    void start() throws Exception {
        TestClient.start();
        cfg = BastonsConfig.get();
    }

    /**
     * Renders a new frame for each lookup, so config changes take effect at once.
     */
    private static String drawn(String part) { return line(mc.renderFrame(), part); }

    @Test
    void lowFireLowersTheFireOverlay() {
        // Fire ticks make the first-person fire overlay draw.
        mc.player.setRemainingFireTicks(100);
        assertEquals("fire minecraft:block/fire_1 at 0.00,-0.30,0.00 scale 1.00", drawn("fire"));
        // The default leaves vanilla's -0.30; an offset of 60 adds 60 / 200 = 0.30 more drop,
        // giving -0.60.
        cfg.lowFireOffset = 60;
        assertEquals("fire minecraft:block/fire_1 at 0.00,-0.60,0.00 scale 1.00", drawn("fire"));
    }

    @Test
    void disablePumpkinOverlayHidesOnlyThePumpkinBlur() {
        mc.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.CARVED_PUMPKIN));
        // Freezing adds the powder snow outline, a second overlay that must keep drawing.
        mc.player.setTicksFrozen(70);
        assertNotNull(drawn("textures/misc/pumpkinblur.png"));
        cfg.disablePumpkinOverlay = true;
        assertNull(drawn("textures/misc/pumpkinblur.png"));
        assertNotNull(drawn("textures/misc/powder_snow_outline.png"));
    }

    @Test
    void gammaBrightRaisesTheBrightnessPastTheVanillaMaximum() {
        // At vanilla's maximum gamma, 20 steps give 1 + 20 × 0.15 = 4.00.
        mc.options.gamma().set(1.0);
        assertEquals("lightmap brightness 1.00", drawn("lightmap"));
        cfg.gammaBright = 20;
        assertEquals("lightmap brightness 4.00", drawn("lightmap"));
        // Only the render state changed; the gamma option still holds 1.0.
        assertEquals(1.0, mc.options.gamma().get());
        // Gamma is set back to 0.5 for the tests that follow.
        mc.options.gamma().set(0.5);
    }

    @Test
    void hideEquipmentHidesOwnOrOtherPlayersArmourButNeverMobs() {
        // A plain LivingEntity is not an avatar, so it stands for a mob here.
        RemotePlayer other = new RemotePlayer(mc.level);
        LivingEntity zombie = new LivingEntity(mc.level);
        mc.level.entities.addAll(List.of(other, zombie));
        for (LivingEntity e : mc.level.entities) e.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.DIAMOND_BOOTS));
        // The own and other players' armour draws are told apart by entity id.
        String own = "on player " + mc.player.getId() + " ", others = "on player " + other.getId() + " ";
        assertNotNull(drawn(own));
        assertNotNull(drawn(others));
        cfg.hideOwnArmor = true;
        assertNull(drawn(own));
        assertNotNull(drawn(others));
        cfg.hideOtherArmor = true;
        assertNull(drawn(others));
        // With both options on, a mob's boots still draw.
        assertNotNull(drawn("armor diamond_boots on mob"));
    }

    @Test
    void eachHandsSlidersMoveAndScaleOnlyThatHand() {
        mc.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        mc.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.TORCH));
        // Vanilla's main-hand position for the sword, before any slider changes.
        assertEquals("hand MAIN_HAND diamond_sword at 0.56,-0.52,-0.72 scale 1.00", drawn("MAIN_HAND"));
        cfg.handMainX = 50;
        cfg.handMainY = -10;
        cfg.handMainScale = 200;
        cfg.handOffZ = 30;
        assertEquals("hand MAIN_HAND diamond_sword at 1.62,-1.14,-1.44 scale 2.00", drawn("MAIN_HAND"));
        // Only the off hand's Z is set: -0.72 + 30 / 100 = -0.42; X, Y and scale stay as vanilla
        // has them, so main-hand values do not leak.
        assertEquals("hand OFF_HAND torch at -0.56,-0.52,-0.42 scale 1.00", drawn("OFF_HAND"));
    }
}
