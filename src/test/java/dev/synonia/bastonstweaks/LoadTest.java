/*
 * Checks that starting the test client runs the mod's setup and writes its properties file, and
 * how load() treats hand-edited values. Both tests use the one config file in the loader's config
 * directory; the second test overwrites it and saves the shared config again before it ends.
 */
package dev.synonia.bastonstweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class LoadTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("bastons_tweaks.properties");

    @Test
    void startRunsTheEntrypointsWeavesBothConfigsAndWritesTheConfig() throws Exception {
        TestClient.start();
        // A registered HUD element, the key mapping and the woven methods each show that one piece
        // of setup took effect.
        assertTrue(HudElementRegistry.ELEMENTS.containsKey(Identifier.fromNamespaceAndPath("bastons_tweaks", "potion_hud")));
        assertEquals("key.bastons_tweaks.open_config", KeyMappingHelper.MOD_MAPPINGS.get(0).getName());
        // A method ending in "$init" on MinecraftServer and a "bastonstweaks$" method on
        // DeathScreen show that both mixin configs were applied.
        assertTrue(Arrays.stream(MinecraftServer.class.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("$init")));
        assertTrue(Arrays.stream(DeathScreen.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("bastonstweaks$")));
        Properties written = new Properties();
        try (Reader r = Files.newBufferedReader(FILE)) {
            written.load(r);
        }
        // One key per saved setting, so adding or removing a setting changes this count.
        assertEquals(52, written.size());
    }

    @Test
    void handEditedValuesAreClampedMaskedOrKeepTheirDefault() throws Exception {
        TestClient.start();
        // Expected results: out-of-range numbers are clamped to 200, 0 and -100; "purple" keeps
        // the default colour; the eight-digit colour keeps its low 24 bits; "#" is accepted; "yes"
        // is not true but "TRUE" is; "lots" keeps 0; and an empty title stays empty.
        Files.writeString(FILE, "hud.info.scale=500\nhud.info.anchor=-3\nhand.main.x=-250\nhud.color.title=purple\n"
                + "hud.color.keys=80FF0000\nhud.color.text=#12ab34\nhud.background=yes\nhud.armor.enabled=TRUE\n"
                + "render.gamma.bright=lots\nhud.info.title=\n");
        BastonsConfig cfg = new BastonsConfig();
        cfg.load();
        // A malformed unicode escape (a Windows path typed as the title) keeps every default.
        Files.writeString(FILE, "hud.info.title=C:\\users\\me\nhud.potion.scale=150\n");
        BastonsConfig unreadable = new BastonsConfig();
        unreadable.load();
        // The scale of 150 appears after the bad title, yet the default 100 stays.
        assertEquals(100, unreadable.potionScale);
        // Put back a whole file for the tests that read it.
        BastonsConfig.get().save();
        assertEquals(200, cfg.infoScale);
        assertEquals(0, cfg.infoAnchor);
        assertEquals(-100, cfg.handMainX);
        assertEquals(0xFFD700, cfg.colorTitle);
        assertEquals(0xFF0000, cfg.colorKeys);
        assertEquals(0x12AB34, cfg.colorText);
        assertEquals(false, cfg.hudBackground);
        assertEquals(true, cfg.armorHudEnabled);
        assertEquals(0, cfg.gammaBright);
        assertEquals("", cfg.infoTitle);
        // A key that is missing from the file keeps its default.
        assertEquals(4, cfg.infoOffsetX);
    }
}
