/*
 * Tests the local player's death chat line and the death screen's location line in a Nether test
 * world. Kill packets are handled on a separate thread, and a client tick follows before anything
 * is checked. The tests change config fields and the static DeathInfo directly.
 */
package dev.synonia.bastonstweaks;

import static dev.synonia.bastonstweaks.TestClient.line;
import static dev.synonia.bastonstweaks.TestClient.mc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;
import dev.synonia.bastonstweaks.client.death.DeathInfo;

import java.util.List;

import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DeathTest {
    private List<Component> chat;

    @BeforeEach
    void dieInTheNether() throws Exception {
        TestClient.start();
        mc.joinWorld(Level.NETHER, null);
        // These coordinates show as -1, 64, 10, so they are floored: rounding would turn -0.5 into
        // 0.
        mc.player.setPos(-0.5, 64, 10.2);
        chat = mc.gui.getChat().messages;
        // Clearing the live message list means the assertions see only the chat from this test's
        // kills.
        chat.clear();
    }

    /** The server's kill packet for {@code playerId}, received on the network thread. */
    private static void kill(int playerId) throws InterruptedException {
        // The packet is handled on a new thread, and join waits for it to finish before the tick
        // runs.
        Thread network = new Thread(() -> mc.getConnection().handlePlayerCombatKill(
                new ClientboundPlayerCombatKillPacket(playerId, Component.literal("Alex was slain"))));
        network.start();
        network.join();
        mc.tick();
    }

    @Test
    void theLocalPlayersDeathSendsOneRedChatLine() throws Exception {
        // An id 1000 above the player's belongs to another entity, so no chat line may appear.
        kill(mc.player.getId() + 1000);
        assertEquals(List.of(), chat);
        kill(mc.player.getId());
        assertEquals(1, chat.size());
        // The time and date vary, so only their digit shape is matched.
        assertTrue(chat.get(0).getString().matches("You died at -1, 64, 10 in the nether at \\d\\d:\\d\\d on \\d{4}-\\d\\d-\\d\\d"));
        // 0xFF5555 is the red the message is expected to carry.
        assertEquals(0xFF5555, chat.get(0).getColor());

        // With death coordinates off, no chat line is added, but DeathInfo still records the new
        // position.
        BastonsConfig.get().deathCoordsEnabled = false;
        mc.player.setPos(7, 70, 8);
        kill(mc.player.getId());
        assertEquals(1, chat.size());
        assertEquals(List.of(7, 70, 8), List.of(DeathInfo.x, DeathInfo.y, DeathInfo.z));
    }

    @Test
    void theDeathScreenShowsTheLastDeathLocation() throws Exception {
        // Start with no recorded death, so the screen's line is absent until the kill.
        DeathInfo.present = false;
        mc.setScreen(new DeathScreen(Component.literal("Alex was slain"), false));
        assertNull(line(mc.renderFrame(), "Death location"));

        // The death screen that is already open stays, and its next frame gains the location line.
        kill(mc.player.getId());
        assertInstanceOf(DeathScreen.class, mc.screen);
        List<String> frame = mc.renderFrame();
        // The last line of the screen's text, centred on x 213.
        assertEquals("text \"Death location: -1, 64, 10 in the nether\" at 93.0,112.0 scale 1.00 color FFFF5555",
                frame.get(frame.size() - 1));
        // Turning the option off removes the line from the very next frame.
        BastonsConfig.get().deathScreenInfo = false;
        assertNull(line(mc.renderFrame(), "Death location"));
    }
}
